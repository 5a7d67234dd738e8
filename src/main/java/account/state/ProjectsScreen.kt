package account.state

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.batches.ProjectListViewModel
import batches.BatchesComposables

/**
 * The project chooser's list (written from its call in `app.callbacks.ComposeLambda` kind 4; in no file): the batches
 * list body over the view model's projects ([isArchive] as BatchesComposables takes it), [onCreateBatch] on the empty
 * list's button; a tapped batch sets [selecting] and goes to [onSelect]. [onBarcode] looks a scanned code up.
 */
@Composable
fun ProjectsScreen(
    viewModel: ProjectListViewModel,
    modifier: Modifier,
    isArchive: Boolean,
    selecting: MutableState<Boolean>,
    onBarcode: (Any?) -> Any,
    onCreateBatch: () -> Unit,
    onSelect: (Any?) -> Any,
) {
    Box(modifier) {
        BatchesComposables(viewModel, isArchive, viewModel.projects, {}, onCreateBatch) {
            selecting.value = true
            onSelect(it)
        }
    }
}
