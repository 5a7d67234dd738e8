/*
 * Shows the instrument's URL or its id, under a label that depends on the type.
 */
package app.instruments

import androidx.compose.runtime.Composable
import app.brewing.project.Device2
import components.LabeledText
import com.jalrezo.masterapp.R

@Composable
fun InstrumentUrlItem(instrument: Device2) {
    // Types with usesUri get the URL label and other types the id label; the text is a single
    // composable showing ColorUrl.
    LabeledText(
        labelId = if (instrument.type.usesUri) R.string.instrument_url_uppercase else R.string.id,
        text = listOf<@Composable () -> Unit>({ ColorUrl(instrument) })
    )
}
