package app.resetpassword.ui

import app.profile.avatar.AvatarStateCollector

import account.state.TooManyDevicesEffect
import account2.AuthDependencies
import account2.DeviceUnauthorized
import account2.LoginParams2
import account2.ResetPasswordParams
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import auth.SignUpUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** What the password screen shows: the e-mail from the e-mail screen, the typed password and the alerts. */
data class PasswordScreenState(
    val email: String,
    val password: String = "",
    val isPasswordVisible: Boolean = false,
    val isLoading: Boolean = false,
    val showDifferentUserAlert: Boolean = false,
    val showErrorAlert: Boolean = false,
    val showPasswordResetSuccessAlert: Boolean = false,
    /** The signed-in account's picture (FetchAvatarTask). */
    val avatarUri: Uri? = null,
) : ResetPasswordState()

/** The user is signed in; the screen closes. */
object SignedInEffect

/**
 * The password screen's view model (the callers name it ProjectsViewModel): signs in with the e-mail given by the
 * e-mail screen (saved-state key `email`), registering it when it has no account, and sends a password-reset
 * e-mail. Written from its callers (SendEventAction, the close buttons, BindingProvider); FragmentActionLambda
 * kinds 12-17 call it ChooseRecordingViewModel and launch its tasks (PasswordScreenTasks.kt).
 */
class ProjectsViewModel(
    savedStateHandle: SavedStateHandle,
    val signUpUseCase: SignUpUseCase,
    private val resetPasswordUseCase: AuthDependencies,
    val dataStoreRepository: MeasurementSettingsRepository,
) : ViewModel() {
    internal val mutableState = MutableStateFlow(PasswordScreenState(savedStateHandle.get<String>("email").orEmpty()))
    val state: StateFlow<PasswordScreenState> = mutableState.asStateFlow()

    private val effects = Channel<Any>(Channel.BUFFERED)
    val effect: Flow<Any> = effects.receiveAsFlow()

    fun sendEvent(event: ResetPasswordEvent) {
        mutableState.update {
            when (event) {
                is TogglePasswordVisibility -> it.copy(isPasswordVisible = !it.isPasswordVisible)
                is UpdateLoadingEvent -> it.copy(isLoading = event.isLoading)
                is UpdateShowDifferentUserAlertEvent -> it.copy(showDifferentUserAlert = event.isVisible)
                is UpdateShowErrorAlertEvent -> it.copy(showErrorAlert = event.isVisible)
                is UpdateShowPasswordResetSuccessAlertEvent -> it.copy(showPasswordResetSuccessAlert = event.isVisible)
                else -> it
            }
        }
    }

    fun onPasswordChanged(password: String) {
        mutableState.update { it.copy(password = password) }
    }

    fun signIn() {
        val current = state.value
        viewModelScope.launch {
            signUpUseCase(LoginParams2(current.email, current.password)).collect { result ->
                sendEvent(UpdateLoadingEvent(result.isLoading()))
                when (result) {
                    AuthResult.Loading -> {}
                    is AuthResult.Success -> effects.send(SignedInEffect)
                    // The account refused this device (beyond its limit): the dialog opens its registered devices.
                    AuthResult.Error(DeviceUnauthorized) -> effects.send(TooManyDevicesEffect)
                    else -> sendEvent(UpdateShowErrorAlertEvent(true))
                }
            }
        }
    }

    fun resetPassword() {
        viewModelScope.launch {
            resetPasswordUseCase(ResetPasswordParams(state.value.email)).collect(AvatarStateCollector(this@ProjectsViewModel, 3))
        }
    }
}
