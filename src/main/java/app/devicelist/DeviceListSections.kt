package app.devicelist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Written from its one call in app/compose/ComposeLambda2.kt (no other file holds it).
/** The listed devices; a tap hands the device to [onItemClick]. */
@Composable
fun DeviceListSection(items: List<*>, onItemClick: (Any?) -> Unit) {
    Column {
        for (item in items) Text(item.toString(), Modifier.clickable { onItemClick(item) })
    }
}

/** The further devices below the list: a tap on one opens it, its info button hands it to [onInfo]. */
@Composable
fun DeviceListFooter(items: List<*>, onItemClick: (Any?) -> Unit, onInfo: (Any?) -> Unit) {
    Column {
        for (item in items) {
            Row {
                Text(item.toString(), Modifier.weight(1f).clickable { onItemClick(item) })
                IconButton(onClick = { onInfo(item) }) { Icon(Icons.Filled.Info, null) }
            }
        }
    }
}
