/*
 * Builds a support request from the form fields and the gallery photos and reports the outcome
 * through ContactSupportResultCallback. The screen's own view model only holds the form. A second,
 * fragment-scoped app.contactsupport.ContactSupportViewModel, built with the log repository, sends
 * the request and publishes uiState, which setupUI observes to choose the callback's success or
 * error kind.
 */
package com.jalrezo.masterapp.settings.views

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavArgsLazy
import app.contactsupport.SendLogsCoroutine
import app.contactsupport.SupportRequest
import app.result.ResultState
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.photo_gallery.PhotoGalleryFragment
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentContactSupportBinding
import com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel
import settings.ContactSupportFragmentArgs
import settings.ContactSupportResultCallback
import kotlinx.coroutines.launch
import logging.LogRepository
import settings.FragmentArgumentsProvider

/**
 * The contact-support form: name, e-mail, subject and message go to support as a request; with
 * the box checked the app's log (LogRepository) goes with it, sent as the navigation generation sends it
 * (SendLogsCoroutine on app.contactsupport.ContactSupportViewModel, BindingProvider 33).
 */
class ContactSupportFragment :
    BaseFragment<FragmentContactSupportBinding, ContactSupportViewModel>() {

    override val layoutId: Int = R.layout.fragment_contact_support

    /**
     * Parsed lazily and cached on first read, so it is only read after the arguments check in
     * setupUI.
     */
    private val args: ContactSupportFragmentArgs by NavArgsLazy(ContactSupportFragmentArgs::class) {
        FragmentArgumentsProvider(this, 0).invoke() as Bundle
    }

    /**
     * Built by this factory with the app container's log repository.
     */
    private val support by viewModels<app.contactsupport.ContactSupportViewModel> {
        viewModelFactory { initializer { app.contactsupport.ContactSupportViewModel((MasterApp.context as MasterApp).appContainer.logRepository.get() as LogRepository) } }
    }

    override fun setupUI(view: View) {
        // Opened without arguments the subject starts empty.
        if (arguments != null) {
            args.subject?.let { viewModel.formData.subject.value = it }
        }

        binding.closeBtn.setOnClickListener {
            ContactSupportResultCallback(this, 2).invoke()
        }

        binding.submitButton.setOnClickListener {
            hideKeyboard()
            // The pictures picked in the gallery below the form go with the request.
            val gallery = childFragmentManager.findFragmentById(R.id.galleryFragmentContainer) as? PhotoGalleryFragment
            val form = viewModel.formData
            // Null fields become empty strings, analytics sharing is on only when the value is
            // exactly true, and a missing gallery or photo list gives no attachments.
            val request = SupportRequest(form.subject.value.orEmpty(), form.inputText.value.orEmpty(), form.name.value.orEmpty(),
                form.email.value.orEmpty(), form.shareAnalyticsData.value == true, gallery?.viewModel?.photos?.value.orEmpty().map { it.uri })
            // The send runs in the support view model's scope on its io dispatcher, so leaving the
            // view does not cancel it; each tap starts another send.
            support.viewModelScope.launch(support.io, block = SendLogsCoroutine(support, request, emptyList(), requireContext()))
        }

        // Bound to the view's lifecycle; a null result or any status other than success or error
        // leaves the screen as it is.
        support.uiState.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ResultState.Status.SUCCESS -> ContactSupportResultCallback(this, 0).invoke()
                ResultState.Status.ERROR -> ContactSupportResultCallback(this, 1).invoke()
                else -> Unit
            }
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.hideActionBar()
    }

    fun dismiss() {
        mainActivity()?.navigateBack()
    }
}
