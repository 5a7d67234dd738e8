/*
 * Deletes the user's checked project data entries through the repository with syncing turned on.
 * It then clears the selection, leaves edit mode and reports progress through the delete LiveData.
 */
package com.jalrezo.masterapp.projects.recordings

import app.repository.ProjectDataRepositoryImpl
import app.result.ResultState

class DeleteCheckedProjectDataCoroutine(
    private val viewModel: RecordingsViewModel
) {
    suspend operator fun invoke() {
        viewModel.delete.postValue(ResultState.loading(Unit))

        if (viewModel.checkedProjectDatas.isEmpty()) return

        // The first entry's projectId stands for the whole batch; a null id returns early.
        val projectId = viewModel.checkedProjectDatas.first().projectId ?: return
        viewModel.handleOgAndFgForCheckedProjectDatas(projectId)

        (viewModel.projectDataRepository as ProjectDataRepositoryImpl)
            .deleteAndSync(ArrayList(viewModel.checkedProjectDatas), true)
        // The repository was given its own ArrayList copy, so clearing the selection here does not
        // empty the list that was passed to it.
        viewModel.checkedProjectDatas.clear()
        viewModel.isEditing.value = false
        viewModel.delete.postValue(ResultState.success(Unit))
    }
}
