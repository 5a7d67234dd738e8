package app.instruments

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.CaptionLabel
import app.ui2.SecondaryLabel

/**
 * A read-only field of the instrument settings: its name as a caption over the value it shows. Written from
 * its callers (ColorImpressionContent, NameFieldContent).
 */
@Composable
fun TextInputField(hint: String, text: String) {
    Column {
        SecondaryLabel(hint)
        CaptionLabel(text = text, modifier = Modifier)
    }
}
