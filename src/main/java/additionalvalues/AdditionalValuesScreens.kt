@file:JvmName("AdditionalValuesScreens")

package additionalvalues

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.measure4.LabelEntry
import app.ui.recording.AdditionalValuesScreenScope

/** A label to pick for the additional values, checked when selected; a tap calls [onClick] (written plain from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 22). */
@Composable
fun AdditionalValuesScreen(scope: AdditionalValuesScreenScope, entry: LabelEntry, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = entry.selected, onCheckedChange = { onClick() })
        Text(entry.label.name ?: "")
    }
}
