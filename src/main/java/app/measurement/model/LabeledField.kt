package app.measurement.model

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A labelled switch (R8 merged it into `ItemDao`; written from its restart lambda, `app.password.ComposableSlot`'s last
 * kind): a tap on the row calls [onClick], the info icon [onInfoClick], the switch hands its new state to [onCheckedChange].
 */
@Composable
fun LabeledField(
    label: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
    onInfoClick: () -> Unit,
    onClick: () -> Unit,
) {
    Row(modifier.clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        IconButton(onClick = onInfoClick) { Icon(Icons.Filled.Info, contentDescription = null) }
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
