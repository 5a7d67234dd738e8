package app.texts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import components.AppText

// Written from its caller (app.style.detail.TextArgsContent kind 1): a label over its text.
object TextRows {
    /** The label [title] in small type over [desc]. */
    @JvmStatic
    @Composable
    fun LabelRow(title: String, desc: String) {
        Column(modifier = Modifier.fillMaxWidth()) {
            AppText(title, style = TextStyleConfig(fontSize = TextSize.tiny))
            AppText(desc)
        }
    }
}
