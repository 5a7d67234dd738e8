@file:JvmName("ScreenContentHolder")

package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures

/** The screen's [content] in a box whose taps hand their offset to [onTap] (written plain from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 14). */
@Composable
fun ScreenContent(modifier: Modifier, onTap: (Any?) -> Unit, content: @Composable () -> Unit) {
    Box(modifier.pointerInput(onTap) { detectTapGestures { onTap(it) } }) { content() }
}
