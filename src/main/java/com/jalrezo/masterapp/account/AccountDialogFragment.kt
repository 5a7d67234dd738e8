package com.jalrezo.masterapp.account

import account.AccountScreen
import account.state.AccountViewModel
import account.state.DifferentUserEffect
import account.state.TooManyDevicesEffect
import androidx.compose.runtime.LaunchedEffect
import com.jalrezo.masterapp.MainActivity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.email.EmailScreen
import app.profile.avatar.AvatarScreen
import app.profile.avatar.ScreenViewModel
import app.resetpassword.ui.ProjectsScreen
import app.resetpassword.ui.ProjectsViewModel
import app.ui.compose.BaseBottomSheetComposeFragment
import app.ui2.SecondaryLabel
import app.ui2.TextButton
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.iap.PaywallReason
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import com.jalrezo.masterapp.account.devices.DevicesViewModel
import com.jalrezo.masterapp.account.devices.RegisteredDevicesScreen
import dimens.Dimensions
import kotlinx.coroutines.launch

/**
 * The account dialog (the graph's accountDialog, arguments isLoggedIn and hasTooManyDevices): the account screen
 * over the AccountViewModel that the graph's view-model factory builds (BindingProvider 55). A device beyond the
 * account's limit is told above it, over the account's registered devices until this one is registered. Another
 * account's sign-in closes it and hands the keep-or-discard question to the activity; a sign-in (e-mail or Google) the
 * account refuses for its device limit closes it and opens it again over the registered devices. Written from its callers (the graph, ActionInvoker kind 4,
 * ViewModelFactoryLambda); it joins the Hilt graph as the decompiled Hilt fragment bases do.
 */
class AccountDialogFragment : BaseBottomSheetComposeFragment<NoViewModel>(), GeneratedComponentManager<Any> {

    override val viewModel: NoViewModel by viewModels()

    val accountViewModel: AccountViewModel by viewModels()

    /** A device beyond the account's limit: the account's registered devices show first (BindingProvider 72). */
    val devicesViewModel: DevicesViewModel by viewModels()
    private var devicesShown by mutableStateOf(true)

    // The password screen's view model reads the e-mail that the e-mail screen hands on (saved-state key email).
    val passwordViewModel: ProjectsViewModel by viewModels()

    /** Signed out, the forgotten password's steps: the e-mail screen, then the password screen for [passwordEmail]. */
    private var emailStep by mutableStateOf(false)
    private var passwordEmail by mutableStateOf<String?>(null)

    /** Signed in, the account screen's change-picture button opens the avatar screen (BindingProvider 74). */
    val avatarViewModel: ScreenViewModel by viewModels()
    private var avatarStep by mutableStateOf(false)

    override val isComposeVisible: Boolean get() = false

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        return contextWrapper ?: FragmentComponentManager.createContextWrapper(super.getContext(), this).also { contextWrapper = it }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @Composable
    override fun ComposeView() {
        // Another account than the stored one signed in: the activity asks to keep or discard the device's data
        // (MainActivityObserver 1), and the dialog closes.
        LaunchedEffect(accountViewModel) {
            accountViewModel.effect.collect {
                if (it == DifferentUserEffect) {
                    (requireActivity() as MainActivity).signInViewModel.differentUserData.value = true
                    findNavController().popBackStack()
                }
                if (it == TooManyDevicesEffect) showRegisteredDevices()
            }
        }
        Column {
            if (arguments?.getBoolean("hasTooManyDevices") == true) {
                SecondaryLabel(stringResource(PaywallReason.deviceLimit.getDescription()), Modifier.padding(Dimensions.edgePadding))
            }
            val email = passwordEmail
            when {
                arguments?.getBoolean("hasTooManyDevices") == true && devicesShown -> RegisteredDevicesScreen(devicesViewModel,
                    onClose = { findNavController().popBackStack() }, onRegistered = { devicesShown = false })
                email != null -> ProjectsScreen(passwordViewModel, onClose = { findNavController().popBackStack() },
                    onSignedIn = { if (it == TooManyDevicesEffect) showRegisteredDevices()
                        else { passwordEmail = null; emailStep = false; accountViewModel.viewModelScope.launch { accountViewModel.initialDataLoad() } } },
                    onBack = { passwordEmail = null }, onOpenSupport = {})
                avatarStep -> AvatarScreen(avatarViewModel, onClose = { avatarStep = false }, onFinish = { avatarStep = false })
                emailStep -> EmailScreen(onClose = { emailStep = false }, onContinueButtonClicked = {
                    (arguments ?: Bundle().also { arguments = it }).putString("email", it)
                    passwordEmail = it
                })
                else -> {
                    AccountScreen(accountViewModel, onClose = { findNavController().popBackStack() }, onChangePhoto = { avatarStep = true })
                    if (accountViewModel.state.collectAsState().value.user == null) {
                        TextButton(stringResource(R.string.forgot_password_button_title), Modifier.padding(Dimensions.edgePadding)) { emailStep = true }
                    }
                }
            }
        }
    }

    /**
     * The account refused this device (beyond its limit): the dialog closes and the activity opens the account's
     * registered devices, as after the restored sign-in (SignInViewModel.tooManyDevices, MainActivityObserver 2).
     */
    private fun showRegisteredDevices() {
        val activity = requireActivity() as MainActivity
        findNavController().popBackStack()
        activity.signInViewModel.tooManyDevicesData.value = true
    }
}
