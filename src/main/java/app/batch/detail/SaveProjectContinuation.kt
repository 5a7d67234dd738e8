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
    // An empty note is stored as null; a note of only spaces is kept. The sheet's name and number are the batch's notes and rating.
    project.description = if (!name.isNullOrEmpty()) name else null
    project.rating = viewModel.numberState.value
    prepareForUpdate(project)
    viewModel.projectRepository.update(projectWithData.project)
    emit(ResultState.success(Unit))
}
