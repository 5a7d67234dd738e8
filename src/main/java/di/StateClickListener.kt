package di

import androidx.compose.runtime.MutableState

/**
 * The OK button's click listener of the alerts' OK slots (`OkAlertSlotWithState`, kind 2, and
 * `OkAlertSlotWithCallback`, kind 3), written from them: the state is the alert's shown flag, and OK closes the alert.
 */
class StateClickListener(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
