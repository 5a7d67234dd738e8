package app.profile.status

import androidx.annotation.StringRes

/**
 * The status screen's state and events, written from the first commit's reducer (CompositeHandler's other kinds):
 * each event sets its one field (the shown state, closing, the error's string resource).
 */
data class StatusScreenState(
    val state: Any? = null,
    val isClosing: Boolean = false,
    @StringRes val errorRes: Int? = null,
)

sealed interface StatusScreenEvent
data class StateChanged(val value: Any?) : StatusScreenEvent
data class ClosingChanged(val value: Boolean) : StatusScreenEvent
data class ErrorChanged(@StringRes val value: Int?) : StatusScreenEvent
