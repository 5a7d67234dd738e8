@file:JvmName("Dialogs")

package app.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Written from its one call (the batches list's scan dialog, `StatefulContent`): [content] in a dialog over the
 * screen; a tap outside or Back runs [onDismissRequest]; [fullWidth] drops the platform's default dialog width.
 */
@Composable
fun show(modifier: Modifier = Modifier, fullWidth: Boolean = false, onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = !fullWidth)) {
        Surface(modifier) { content() }
    }
}
