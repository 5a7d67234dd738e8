@file:JvmName("SelectionComposablesKt")

package app.ui.selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The items to pick from, a tapped one handed to [onSelect] (written from its restart lambda, `app.compose.ComposeListAction` kind 1). */
@Composable
fun SelectionList(items: List<Any?>, onSelect: (Any?) -> Unit) {
    Column {
        items.forEach { item ->
            Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(16.dp))
        }
    }
}
