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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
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

/**
 * The batches list screen (written from its body `StatefulContent` and its restart lambda `ProjectContent`): the
 * view model's batches in a pull-to-refresh box ([isArchive] as the list takes it, [onCreateBatch] on the empty
 * list's button, a tapped batch to [onBatchSelected]); while [scanDialogVisible] holds true, the scan dialog, whose
 * code goes to [onBarcodeScanned]. The restart group is opened here so that `ProjectContent` redraws it.
 */
@Composable
@NonRestartableComposable
fun BatchesScreen(
    viewModel: ProjectListViewModel,
    modifier: Modifier = Modifier,
    isArchive: Boolean,
    scanDialogVisible: MutableState<Boolean>,
    onBarcodeScanned: (Any?) -> Any?,
    onCreateBatch: () -> Unit,
    onBatchSelected: (Any?) -> Any?,
) {
    val composer = currentComposer.startRestartGroup(-1409325442)
    StatefulContent(viewModel, modifier, scanDialogVisible, onCreateBatch, isArchive, onBatchSelected, onBarcodeScanned).invoke(composer, 0)
    @Suppress("UNCHECKED_CAST")
    composer.endRestartGroup()?.updateScope(
        ProjectContent(viewModel, modifier, isArchive, scanDialogVisible, onBarcodeScanned, onCreateBatch, onBatchSelected, 0, 0)
            as (Composer, Int) -> Unit,
    )
}
