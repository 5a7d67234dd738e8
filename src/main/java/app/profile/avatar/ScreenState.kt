package app.profile.avatar

import android.net.Uri
import app.util.ValuePair
import app.viewmodel2.Reducer

/**
 * The avatar screen's state, events and effects, written from their callers (AvatarSheetContent reads avatarUri,
 * isLoading and showErrorAlert; AvatarScreen and the save finish on ScreenEffect.Finish).
 */
data class ScreenState(
    val avatarUri: Uri? = null,
    val isLoading: Boolean = false,
    val showErrorAlert: Boolean = false,
)

sealed interface ScreenEvent {
    data class UpdateAvatarUri(val uri: Uri?) : ScreenEvent
    data class UpdateLoading(val isLoading: Boolean) : ScreenEvent
    data class UpdateShowErrorAlert(val show: Boolean) : ScreenEvent
}

sealed interface ScreenEffect {
    data object Finish : ScreenEffect
}

/** Each event sets its one field of the state; no event answers an effect. */
object ScreenReducer : Reducer {
    override fun reduce(currentState: Any, action: Any): ValuePair<ScreenState, ScreenEffect?> {
        val state = currentState as ScreenState
        val next = when (val event = action as ScreenEvent) {
            is ScreenEvent.UpdateAvatarUri -> state.copy(avatarUri = event.uri)
            is ScreenEvent.UpdateLoading -> state.copy(isLoading = event.isLoading)
            is ScreenEvent.UpdateShowErrorAlert -> state.copy(showErrorAlert = event.show)
        }
        return ValuePair(next, null)
    }
}
