@file:JvmName("SegmentedControlMenu")

package app.ui2

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A dropdown menu of the items, each shown by its string (or by fallbackText when it has none);
 * picking one reports it and closes the menu.
 */
@Composable
fun <T : ItemSelection> showMenu(
    items: List<T>,
    fallbackText: String?,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    selected: T?,
    onSelected: (T) -> Unit,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = { onExpandedChange(false) }) {
        items.forEach { item ->
            val label = item.stringResId?.let { stringResource(it) } ?: fallbackText.orEmpty()
            DropdownMenuItem(
                text = {
                    Text(label, style = TextStyleConfig(color = if (item == selected) TextColor.ghost else TextColor.primary).textStyle())
                },
                onClick = {
                    onSelected(item)
                    onExpandedChange(false)
                },
            )
        }
    }
}
