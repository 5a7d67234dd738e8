@file:JvmName("ListComposables")

package lists

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A plain list and its row, written from their restart lambdas (`app/callbacks/ManageDevicesComposable` kinds 3
 * and 4; the composables are in no file).
 */
@Composable
fun ItemList(items: List<ListItem>) {
    Column {
        for (item in items) {
            ItemRow(item)
        }
    }
}

@Composable
fun ItemRow(item: ListItem) {
    Text(item.title, Modifier.fillMaxWidth().padding(16.dp))
}
