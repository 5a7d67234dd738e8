@file:JvmName("GraphComposables")

package app.graph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The graph screen's list (R8 merged it into `kotlin.collections.A_2.e`; written from its restart lambda,
 * `ScreenContentLambda` kind 7): the items inside [contentPadding], shown while [visible], a tapped one handed to [onItemClick].
 */
@Composable
fun GraphList(visible: Boolean, items: List<Any?>, contentPadding: PaddingValues, onItemClick: (Any?) -> Unit) {
    if (!visible) return
    LazyColumn(contentPadding = contentPadding) {
        items(items) { item -> Text(item.toString(), Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp)) }
    }
}
