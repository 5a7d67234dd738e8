package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The filled list beside the empty placeholder (written from its caller, `ScreenLambda` kind 1): a row an item. */
object ListComposables {
    @Composable
    fun ItemList(items: List<*>) {
        Column {
            for (item in items) {
                Text(item.toString(), Modifier.fillMaxWidth().padding(16.dp))
            }
        }
    }
}
