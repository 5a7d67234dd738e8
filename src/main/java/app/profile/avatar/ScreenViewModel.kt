package app.profile.avatar

import account2.AvatarUploadUseCase
import android.net.Uri
import app.ble.coroutines.MeasurementSettingsRepository
import app.settings.AvatarSize
import app.viewmodel.settings.cloudEnvironmentFlow
import app.viewmodel2.DataViewModel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import kotlinx.coroutines.flow.first

/**
 * The avatar screen's view model (BindingProvider 74; the Kotlin screen calls it AvatarViewModel). Written from its
 * callers: the screen, InitialLoadContinuation (the signed-in user at the first collect), ActionLambda kind 0 and
 * AvatarUriResolver (the save), AvatarStateCollector kind 0 (the upload's results).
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

    /** The first commit's save (ActionLambda kind 0, AvatarUriResolver, AvatarStateCollector kind 0). */
    fun save() {
        ActionLambda(this, 0).invoke()
    }
}
