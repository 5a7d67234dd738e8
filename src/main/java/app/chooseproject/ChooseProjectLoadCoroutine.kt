/*
 * Supplies the loading block for the view model's project list. It casts the repository to
 * ProjectRepositoryImpl, so any other implementation throws ClassCastException. The outer LiveData
 * then mirrors an inner one built on the repository's io dispatcher.
 */
package app.chooseproject

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.repository.ProjectRepositoryImpl
import app.repository.query
import app.brewing.project.ZenmeVanEntity

class ChooseProjectLoadCoroutine(
    private val viewModel: ChooseProjectViewModel,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // Forwards the repository's query, run on the repository's own dispatcher
        val repository = viewModel.projectRepository as ProjectRepositoryImpl
        // The unchecked cast lets the untyped scope be passed to query, which expects a scope of
        // project entity lists; the element type is not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        scope.emitSource(liveData(repository.io) { repository.query(this as LiveDataScope<List<ZenmeVanEntity>>) })
    }
}
