@file:JvmName("ToggleComposables")

package toggles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import feeddetail.ToggleButton

/** The feed's toggle over [state]'s flag; a tap calls [onClick] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 5). */
@Composable
fun StateToggle(state: MutableState<Boolean>, onClick: () -> Unit) {
    ToggleButton(state.value, onClick)
}
