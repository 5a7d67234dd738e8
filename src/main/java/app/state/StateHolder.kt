package app.state

import androidx.compose.runtime.MutableState

/** A holder of a state that `SettingsNavigationLambda` kind 19 puts back to [InitialState] (written from that call). */
interface StateHolder {
    val state: MutableState<Any?>
}

/** The state a [StateHolder] starts from. */
object InitialState
