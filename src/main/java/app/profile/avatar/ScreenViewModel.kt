package app.profile.avatar

import account2.AvatarUploadParams
import account2.AvatarUploadUseCase
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.auth.AuthResult
import app.ble.coroutines.MeasurementSettingsRepository
import app.settings.AvatarSize
import app.viewmodel.settings.cloudEnvironmentFlow
import app.viewmodel2.DataViewModel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The avatar screen's view model (BindingProvider 74; the Kotlin screen calls it AvatarViewModel). Written from its
 * callers: the screen, InitialLoadContinuation (the signed-in user at the first collect), ActionLambda kind 0 and
 * AvatarUriResolver (the save), AvatarStateCollector kind 0 (the upload's results); those three are out of the build
 * (see README), so [save] does their work over the first commit's AvatarUploadUseCase.
 */
class ScreenViewModel(
    val settingsRepository: MeasurementSettingsRepository,
    val uploadAvatar: AvatarUploadUseCase,
) : DataViewModel<ScreenState, ScreenEvent, ScreenEffect>(ScreenState(), ScreenReducer) {

    val effect get() = effects

    /** Signed in, the account's picture as the cloud serves it; signed out, none. */
    override suspend fun initialDataLoad() {
        FirebaseEnvironment.fromSettings(settingsRepository).firebaseAuth.currentUser ?: return
        sendEvent(ScreenEvent.UpdateAvatarUri(defaultImageUri()))
    }

    private suspend fun defaultImageUri(): Uri = AvatarSize.large.uri(settingsRepository.cloudEnvironmentFlow.first())

    /** The gallery's answer: a picked image replaces the shown one; a cancelled pick changes nothing. */
    fun onPickerResult(uri: Uri?) {
        if (uri != null) sendEvent(ScreenEvent.UpdateAvatarUri(uri))
    }

    /** A picture that can't be loaded is no picture: the screen offers to add one. */
    fun onAvatarLoadFailed(uri: Uri?) {
        if (uri != null && uri == state.value.avatarUri) sendEvent(ScreenEvent.UpdateAvatarUri(null))
    }

    /**
     * As ActionLambda kind 0 and AvatarUriResolver: no picture, or the account's own picture, finishes at once; any
     * other is uploaded, and the upload's Success finishes while any failure shows the error alert.
     */
    fun save() {
        val uri = state.value.avatarUri ?: return sendEffect(ScreenEffect.Finish)
        viewModelScope.launch {
            if (uri == defaultImageUri()) {
                sendEffect(ScreenEffect.Finish)
                return@launch
            }
            uploadAvatar(AvatarUploadParams(uri)).collect { result ->
                sendEvent(ScreenEvent.UpdateLoading(result.isLoading()))
                when (result) {
                    is AuthResult.Loading -> Unit
                    is AuthResult.Success -> sendEffect(ScreenEffect.Finish)
                    else -> sendEvent(ScreenEvent.UpdateShowErrorAlert(true))
                }
            }
        }
    }
}
