package com.jalrezo.masterapp.projects.recordings

import java.util.UUID

/** Loads the batch [id] and its recordings into the chooser's [viewModel], written from its call. */
class InitChooseRecordingCoroutine(val id: UUID, val viewModel: ChooseRecordingViewModel) {
    suspend fun invoke() {
        val project = viewModel.projectRepository.get(id)
        viewModel.currentProject.postValue(project)
        viewModel.recordings.postValue(project?.let { viewModel.projectDataRepository.fetchProjectData(it) }.orEmpty())
        viewModel.uiState.value = false
    }
}
