@file:JvmName("ToggleButtons")

package feeddetail

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.password.PasswordVisibilityIcon

/**
 * The show/hide button of a password field (app/password/ContentComposable kind 1): an icon button
 * with the eye icon of the toggled state that runs onClick.
 */
@Composable
fun ToggleButton(toggled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick) { PasswordVisibilityIcon(toggled).invoke(currentComposer, 0) }
}
