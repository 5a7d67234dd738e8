package batches

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.batches.BatchesSlotContent
import app.batches.ProjectListViewModel
import app.batches.clearLoading
import app.brewing.project.ProjectWithData
import kotlinx.coroutines.launch

/**
 * Written from its caller (BatchesFragment) and its decompiled body (`app.batches.StatefulContent`): the
 * projects of [items] in a pull-to-refresh box (a pull syncs them with the cloud); while the view model's
 * expandedState is set, the barcode scan dialog, whose code goes to [onBatchClicked].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BatchesComposables(
    viewModel: ProjectListViewModel,
    isArchive: Boolean,
    items: LiveData<Any?>,
    onBatchClicked: (Any?) -> Unit,
    onCreateBatch: () -> Unit,
    onBatchSelectedFromList: (Any?) -> Unit,
) {
    val projects = remember(items) { mutableStateOf<List<ProjectWithData>?>(null) }
    DisposableEffect(items) {
        @Suppress("UNCHECKED_CAST")
        val observer = Observer<Any?> { projects.value = it as List<ProjectWithData>? }
        items.observeForever(observer)
        onDispose { items.removeObserver(observer) }
    }
    val refreshing = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = {
            refreshing.value = true
            scope.launch { clearLoading(viewModel, refreshing) }
        },
    ) {
        remember(projects, onCreateBatch, isArchive, viewModel, onBatchSelectedFromList) {
            BatchesSlotContent(projects, onCreateBatch, isArchive, viewModel, onBatchSelectedFromList)
        }()
    }
}
