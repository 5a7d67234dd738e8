@file:JvmName("ToggleContent")

package toggle

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Content shown only while it is switched on (written from its caller app/ui/recording/RecordingValueLambda kind 2). */
@Composable
fun display(enabled: Boolean, content: ComposableLambda) {
    AnimatedVisibility(visible = enabled) { content.invoke(currentComposer, 0) }
}
