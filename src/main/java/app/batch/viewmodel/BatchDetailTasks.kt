package app.batch.viewmodel

import app.batch.detail.BatchDetailViewModel
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timing.Clock

// The batch detail's tasks that FragmentActionLambda kinds 19, 20 and 21 launch in the view model's scope (written
// from those calls; the continuation they are handed is null and not used). The recordings and the deletion
// wait for the batch to be loaded (nothing before).

/** Fetches the batch's recordings from the cloud into the database, which the detail's project LiveData shows. */
class FetchRecordingsTask(private val viewModel: BatchDetailViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val project = viewModel.projectDetailsLiveData.value?.project ?: return
        viewModel.deviceRepository.fetchApiModels(project)
    }
}

/** Fetches the recipes from the cloud, so the batch's recipe shows as last saved there. */
class UpdateRecipeTask(private val viewModel: BatchDetailViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.measurementRepository.loadRecipes()
    }
}

/** Marks the batch deleted (its row stays, with the deletion time, for the sync to report) and stores it. */
class UpdateProjectDeletedTask(private val viewModel: BatchDetailViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val project = viewModel.projectDetailsLiveData.value?.project ?: return
        project.deletedAt = Clock.now()
        project.syncState = SyncState.deleted
        viewModel.projectRepository.update(project)
    }
}
