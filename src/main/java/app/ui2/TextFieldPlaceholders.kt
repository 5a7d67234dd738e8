/*
 * Stacks a placeholder label and a BasicTextField in one Box so the placeholder shows only while
 * the field is empty. The text comes in as a State owned by the caller. Edits go out through
 * onValueChange, and the field shows whatever that state holds next, so the caller must write the
 * new value back for typing to appear. Both rows read the style's alignment, so the placeholder
 * and the input line up at the same edge.
 */
package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R

@Composable
@JvmName("PlaceholderTextField")
fun PlaceholderTextField(
    text: State<String?>,
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    placeholder: String,
    enabled: Boolean = true,
    style: StyleProvider = TextStyleConfig(type = TextType.input),
    singleLine: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValueChange: (String) -> Unit,
) {
    // Single-line fields center their content vertically, while multi-line fields start at the top
    // so the placeholder sits on the first line.
    Box(modifier, contentAlignment = if (singleLine) Alignment.CenterStart else Alignment.TopStart) {
        // The placeholder fades out as soon as the field holds any text
        Row(
            Modifier.alpha(
                animateFloatAsState(
                    if (text.value.isNullOrEmpty()) 1f else 0f,
                    tween(durationMillis = 100, easing = LinearEasing),
                ).value
            )
        ) {
            // End-aligned styles push the content to the end of the row
            if (style.textStyle().textAlign == TextAlign.End) {
                Spacer(Modifier.weight(1f))
            }
            // The placeholder always uses the placeholder text type; the style parameter affects
            // it only through the alignment check above.
            ClickableLabel(placeholder, style = TextStyleConfig(type = TextType.placeholder))
        }
        Row {
            // Repeats the placeholder's end-alignment check so the input starts where the
            // placeholder text did.
            if (style.textStyle().textAlign == TextAlign.End) {
                Spacer(Modifier.weight(1f))
            }
            // A null state value shows as an empty field. The remembered change handler forwards a
            // value only when it differs from the state's current string.
            BasicTextField(
                value = text.value ?: "",
                textStyle = style.textStyle(),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                cursorBrush = SolidColor(colorResource(R.color.fontGhostSmallButton)),
                onValueChange = remember(onValueChange, text) {
                    { newValue: String -> if (newValue != text.value) onValueChange(newValue) }
                },
                modifier = textFieldModifier,
                enabled = enabled,
                singleLine = singleLine,
            )
        }
    }
}
