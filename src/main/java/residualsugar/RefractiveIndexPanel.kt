/*
 * Draws a full-width column whose first row holds a semi-bold small title and, optionally, an info
 * button, with the caller's composable content placed below that row at the default spacing.
 */
package residualsugar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.DefaultSpacing
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.TextWeight

/**
 * A titled group of a tool's inputs (written from ToolResidualSugarFragment, its caller): the title, an info button
 * when [onInfoClick] is given, then [content].
 */
@Composable
fun RefractiveIndexPanel(title: String, onInfoClick: (() -> Unit)?, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(DefaultSpacing)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, style = TextStyleConfig(fontWeight = TextWeight.semiBold, fontSize = TextSize.small).toTextStyle())
            // With no info callback the button is left out entirely, so the row holds only the
            // title.
            if (onInfoClick != null) IconButton(onClick = onInfoClick) { Icon(Icons.Filled.Info, contentDescription = null) }
        }
        // The content is composed after the header row, so whatever the caller draws sits beneath
        // the title.
        content()
    }
}
