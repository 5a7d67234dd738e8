package app.ui.fermentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Written from its one caller (`app.batches.BatchesSlotContent`, kind 1): the formula selector's list
 * item, its title as a row that opens or closes the selector.
 */
object FermentationScreens {
    @Composable
    fun formulaSelectorInput(
        title: String,
        fullscreenEnabled: Boolean,
        callback: (Any?) -> Unit,
        onSave: () -> Unit,
        onExpandToggle: () -> Unit,
    ) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onExpandToggle).padding(16.dp)) {
            Text(text = title)
        }
    }

    /** A titled switch row (written from its restart lambda, `app.batches.DispatchingContent` kind 2). */
    @JvmStatic
    @Composable
    fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onSave: () -> Unit, onExpandToggle: () -> Unit) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onExpandToggle).padding(16.dp)) {
            Text(text = title, modifier = Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = onCheckedChange)
        }
    }
}
