/*
 * Feeds a liveData builder with the repository's observed project for one batch id, so projectFlow
 * emits every update of that project.
 */
package addbatch.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import app.brewing.project.ProjectWithData
import app.repository.ProjectRepositoryImpl
import java.util.UUID

class BatchQueryCollector(
    private val viewModel: AddBatchViewModel,
    private val batchId: UUID
) {

    suspend operator fun LiveDataScope<ProjectWithData?>.invoke() {
        // This needs the concrete ProjectRepositoryImpl, and any other repository type fails the
        // cast.
        @Suppress("UNCHECKED_CAST") emitSource(viewModel.projectRepository.let { it as ProjectRepositoryImpl }.observeProject(id = batchId) as LiveData<ProjectWithData?>)
    }
}
