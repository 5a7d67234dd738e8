package com.jalrezo.masterapp.settings.views

import android.os.Bundle
import android.view.View
import androidx.navigation.NavArgsLazy
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.photo_gallery.PhotoGalleryFragment
import com.jalrezo.masterapp.base.Resource
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.databinding.FragmentContactSupportBinding
import com.jalrezo.masterapp.settings.viewmodels.ContactSupportViewModel
import settings.ContactSupportFragmentArgs
import settings.ContactSupportResultCallback
import settings.FragmentArgumentsProvider

/**
 * The contact-support form: name, e-mail, subject and message go to support as a request; with
 * the box checked the app's logs and the connected device's details go with it.
 */
class ContactSupportFragment :
    BaseFragment<FragmentContactSupportBinding, ContactSupportViewModel>() {

    override val layoutId: Int = R.layout.fragment_contact_support

    private val args: ContactSupportFragmentArgs by NavArgsLazy(ContactSupportFragmentArgs::class) {
        FragmentArgumentsProvider(this, 0).invoke() as Bundle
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
            val bleDevice = mainActivity()?.bluetoothDeviceManager?.getConnectedDevices()?.firstOrNull()
            // The pictures picked in the gallery below the form go with the request.
            val gallery = childFragmentManager.findFragmentById(R.id.galleryFragmentContainer) as? PhotoGalleryFragment
            viewModel.submitRequest(bleDevice, gallery?.viewModel?.photos?.value.orEmpty().map { it.uri })
        }

        viewModel.submitResult.observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> ContactSupportResultCallback(this, 0).invoke()
                Resource.Status.ERROR -> ContactSupportResultCallback(this, 1).invoke()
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
