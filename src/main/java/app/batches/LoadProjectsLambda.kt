package app.batches

import kotlinx.coroutines.CoroutineScope

/**
 * Written from its caller (ProjectListViewModel's init): fetches the projects changed in the cloud when
 * the list opens, as its pull to refresh does; nothing when signed out.
 */
class LoadProjectsLambda(private val viewModel: ProjectListViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.projectRepository.syncProjects()
    }
}
