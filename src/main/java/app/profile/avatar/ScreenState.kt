package app.profile.avatar

import android.graphics.Bitmap
import android.net.Uri
import app.util.CompositeHandler
import app.util.ValuePair
import app.viewmodel2.Reducer

/**
 * The avatar screen's state, events and effects, written from their callers (AvatarSheetContent reads avatarUri,
 * isLoading and showErrorAlert; AvatarScreen and the save finish on ScreenEffect.Finish; the first commit's reducer,
 * CompositeHandler kind 7, copies in the pending bitmap and uri, isLoading and isSaving).
 */
data class ScreenState(
    val avatarUri: Uri? = null,
    val isLoading: Boolean = false,
    val showErrorAlert: Boolean = false,
    val pendingAvatarBitmap: Bitmap? = null,
    val pendingAvatarUri: Uri? = null,
    val isSaving: Boolean = false,
)

/** The events CompositeHandler kind 7 reduces: each sets its one field of the state. */
sealed interface AvatarScreenEvent : ScreenEvent
data class AvatarBitmapChanged(val value: Bitmap?) : AvatarScreenEvent
data class AvatarUriChanged(val value: Uri?) : AvatarScreenEvent
data class AvatarLoadingChanged(val value: Boolean) : AvatarScreenEvent
data class AvatarSavingChanged(val value: Boolean) : AvatarScreenEvent

sealed interface ScreenEvent {
    data class UpdateAvatarUri(val uri: Uri?) : ScreenEvent
    data class UpdateShowErrorAlert(val show: Boolean) : ScreenEvent
}

sealed interface ScreenEffect {
    data object Finish : ScreenEffect
}

/**
 * The avatar events go to the first commit's reducer (CompositeHandler kind 7); the two the screen adds (the shown
 * uri, the error alert) set their one field. No event answers an effect.
 */
object ScreenReducer : Reducer {
    private val avatarReducer = CompositeHandler(7)

    override fun reduce(currentState: Any, action: Any): ValuePair<*, *> {
        val state = currentState as ScreenState
        val next = when (val event = action as ScreenEvent) {
            is AvatarScreenEvent -> return avatarReducer.reduce(currentState, event)
            is ScreenEvent.UpdateAvatarUri -> state.copy(avatarUri = event.uri)
            is ScreenEvent.UpdateShowErrorAlert -> state.copy(showErrorAlert = event.show)
        }
        return ValuePair(next, null)
    }
}
