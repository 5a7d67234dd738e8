package app.batch.detail

import androidx.lifecycle.LiveDataScope
import app.record.RecordSaver.saveChange as prepareForUpdate
import app.result.ResultState
import com.jalrezo.masterapp.enums.ProjectState

/**
 * Marks the loaded project as completed, applies the entered name and number and stores it,
 * emitting loading and then success.
 */
fun saveProject(viewModel: ProjectEditViewModel): suspend LiveDataScope<ResultState<Unit>>.() -> Unit = block@{
    // If no project is loaded yet, nothing is emitted, not even loading.
    val projectWithData = viewModel.projectLiveData.value ?: return@block
    emit(ResultState.loading())
    val project = projectWithData.project
    project.updateState(ProjectState.completed)
    val name = viewModel.nameState.value
    // An empty name is stored as empty (the row's name takes no null); a name of only spaces is kept.
    project.name = if (!name.isNullOrEmpty()) name else ""
    project.number = viewModel.numberState.value
    prepareForUpdate(project)
    viewModel.projectRepository.update(projectWithData.project)
    emit(ResultState.success(Unit))
}
