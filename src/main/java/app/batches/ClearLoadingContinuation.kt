package app.batches

import androidx.compose.runtime.MutableState
import app.repository.ProjectRepositoryImpl

internal suspend fun clearLoading(viewModel: ProjectListViewModel, loadingState: MutableState<Boolean>) {
    // Throws ClassCastException for any other repository type.
    val repo = viewModel.projectRepository as ProjectRepositoryImpl
    try {
        repo.syncProjects()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        // A failed sync leaves the current list in place.
    } finally {
        // Reached whether the sync returns normally or throws.
        loadingState.value = false
    }
}

/** The refresh as the block promotion/ActionLambda kind 1 launches: syncs the batches, then clears [loadingState]. */
class ClearLoadingContinuation(
    private val viewModel: ProjectListViewModel,
    private val loadingState: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearLoading(viewModel, loadingState)
}
