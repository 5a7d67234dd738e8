/*
 * Saves the typed correction into the currently loaded project and reports the outcome to a
 * LiveData scope as a ResultState.
 */
package zalranex.ui

import androidx.lifecycle.LiveDataScope
import app.result.ResultState
import numberparse.NumberParser

class UpdateProjectContinuation(private val outerViewModel: ZalraNexViewModel) : suspend (LiveDataScope<ResultState<Unit>>) -> Unit {
    /** As promotion/ActionLambda kind 8 builds it (the continuation it is handed is null and not used). */
    constructor(outerViewModel: ZalraNexViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) : this(outerViewModel)

    override suspend fun invoke(scope: LiveDataScope<ResultState<Unit>>) = collect(scope)

    suspend fun collect(scope: LiveDataScope<ResultState<Unit>>) {
        val project = outerViewModel.projectLiveData.value
        // With no project loaded, an error result is emitted and nothing is parsed or written.
        if (project == null) {
            scope.emit(ResultState.error(IllegalArgumentException("Project not found")))
            return
        }
        project.zalraNexFactor = NumberParser.parseDouble(outerViewModel.correctionText.value)
        outerViewModel.projectRepository.update(project)
        // The success result is emitted only after the repository update call has returned.
        scope.emit(ResultState.success(Unit))
    }
}
