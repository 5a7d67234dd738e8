package chart

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * A recording's measured value in its row (written from its caller RecordingComposablesKt, which passes the
 * value formatted already, at the resolution the settings give): the value on one line.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun RecordingChart(
    measuredValue: String,
    showMeasureDifference: Boolean,
    measuringSensorSupportsHighResolution: Boolean,
    textStyle: TextStyle,
    modifier: Modifier?,
    color: Color?,
) {
    Text(measuredValue, modifier = modifier ?: Modifier, style = textStyle, color = color ?: Color.Unspecified, maxLines = 1)
}
