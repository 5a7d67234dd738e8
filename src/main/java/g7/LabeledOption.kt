@file:JvmName("LabeledOptionKt")

package g7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * One labelled option (written from its caller, `app.ui2.ContentLambda` kind 0): the label in the given style,
 * shown while [isVisible]; a tap, while [isEnabled], hands the label to [onAction].
 */
@Composable
fun LabeledOption(
    text: String,
    isEnabled: Boolean,
    isVisible: Boolean,
    style: TextStyle,
    modifier: Modifier,
    onAction: (String) -> Unit,
) {
    if (!isVisible) return
    Row(modifier.clickable(enabled = isEnabled) { onAction(text) }) {
        Text(text, style = style)
    }
}
