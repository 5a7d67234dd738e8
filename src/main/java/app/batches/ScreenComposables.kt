@file:JvmName("ScreenComposables")

package app.batches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ble.queue.CommandQueue
import app.ui.viewmodel.FakeViewModel

/** The batch list (written from its restart lambda, `DispatchingContent` kind 0): a tapped batch goes to [onClick]. */
@Composable
fun BatchList(isLoading: Boolean, batches: List<Any?>, viewModel: FakeViewModel, commandQueue: CommandQueue, onClick: (Any?) -> Unit) {
    if (isLoading) {
        CircularProgressIndicator()
        return
    }
    LazyColumn {
        items(batches) { batch ->
            Text(batch.toString(), Modifier.fillMaxWidth().clickable { onClick(batch) }.padding(16.dp))
        }
    }
}
