package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The recording chooser's view model (DI key 26), written from ChooseRecordingDialogFragment, its init coroutine
 * and RecordingsEventHandler: the chosen batch, its recordings, the one picked, and the close request.
 */
class ChooseRecordingViewModel(
    val projectRepository: ProjectRepository,
    val projectDataRepository: ProjectDataRepositoryImpl,
) : SortingViewModel() {

    /** The batch the chooser was opened for. */
    val currentId = MutableLiveData<UUID?>()

    val currentProject = MutableLiveData<ZenmeVanEntity?>()

    /** The recordings loaded for the batch (InitChooseRecordingCoroutine). */
    val recordings = MutableLiveData<List<ProjectData>>()

    /** The recording the user picked. */
    val selectedRecording = MutableLiveData<ProjectData?>()

    /** True while the recordings load. */
    val uiState = MutableStateFlow(true)

    val isChecked = MutableStateFlow(false)

    /** Set to true to close the chooser (RecordingsEventHandler kind 0). */
    val closeRequest = MutableLiveData<Boolean>()

    val event: LiveData<Boolean> get() = closeRequest

    /** The recordings of [list] that belong to the batch [projectId]. */
    fun filterRecordings(list: List<ProjectData>, projectId: UUID): List<ProjectData> =
        list.filter { it.projectId == projectId }

    /** Stores [recording] with the batch [project] and reloads the batch's recordings. */
    suspend fun addRecordingToProject(project: ZenmeVanEntity, recording: ProjectData) {
        projectDataRepository.saveMeasurement(recording.copy(projectId = project.id))
        recordings.postValue(projectDataRepository.fetchProjectData(project))
    }
}
