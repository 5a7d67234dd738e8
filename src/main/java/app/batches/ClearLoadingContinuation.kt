package app.batches

import androidx.compose.runtime.MutableState
import app.repository.ProjectRepositoryImpl

internal suspend fun clearLoading(viewModel: ProjectListViewModel, loadingState: MutableState<Boolean>) {
    // Throws ClassCastException for any other repository type.
    val repo = viewModel.projectRepository as ProjectRepositoryImpl
    repo.syncProjects()
    // Reached only if the sync returns normally; if it throws, loading stays true.
    loadingState.value = false
}
