package ui

import androidx.compose.runtime.Composable
import app.ui2.ClickableLabel
import app.ui2.TextColor
import app.ui2.TextSize
import app.ui2.TextStyleConfig

/** A recording row's label title (OG, FG or the label's name), written from its caller RecordingComposablesKt. */
@Composable
fun ShowTitle(title: String) {
    ClickableLabel(title, style = TextStyleConfig(fontSize = TextSize.tiny, color = TextColor.secondary), maxLines = 1)
}
