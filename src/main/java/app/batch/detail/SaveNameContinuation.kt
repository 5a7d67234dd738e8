package app.batch.detail

import androidx.lifecycle.LiveDataScope
import app.result.ResultState

/** Stores the entered name on the loaded project and emits success. */
fun saveName(viewModel: NameEditViewModel): suspend LiveDataScope<ResultState<Unit>>.() -> Unit = block@{
    // If no project is loaded, nothing is emitted. Unlike saveProject, no loading state is sent.
    val project = viewModel.projectLiveData.value ?: return@block
    val enteredName = viewModel.nameState.value
    // An empty name is stored as null; a name of only spaces is kept.
    project.description = if (!enteredName.isNullOrEmpty()) enteredName else null
    viewModel.repository.update(project)
    emit(ResultState.success(Unit))
}
