package app.chooseproject

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.data.db.dao.ProjectDataDaoImpl
import app.repository.ProjectQueryContinuation

class ChooseProjectLoadCoroutine(
    private val viewModel: ChooseProjectViewModel,
) : suspend (LiveDataScope<Any?>) -> Unit {
    /**
     * The cast throws ClassCastException if the view model holds any other ProjectRepository
     * implementation.
     */
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // Forwards the repository's query, run on the repository's own dispatcher
        val repository = viewModel.projectRepository as ProjectDataDaoImpl
        scope.emitSource(liveData(repository.io, block = ProjectQueryContinuation(repository)))
    }
}
