@file:JvmName("DialogHost")

package app.bytes

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

/**
 * Shows [content] in a dialog while [visible]; dismissing it runs [onDismiss]. Written in its plainest form from its
 * restart lambda (emailinput/ComposeLambda kind 2); its first-commit body is in no file.
 */
@Composable
fun show(modifier: Modifier = Modifier, visible: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    if (visible) {
        Dialog(onDismissRequest = onDismiss) { Box(modifier) { content() } }
    }
}
