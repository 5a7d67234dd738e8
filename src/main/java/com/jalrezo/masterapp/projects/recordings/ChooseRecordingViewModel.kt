package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import app.brewing.project.ZenmeVanEntity
import app.measure.core.MeasureUnitFactory
import app.repository.MeasureRepository
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepository
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.TiltColor
import fermentation.FermentationMethodsFactory
import kotlinx.coroutines.launch
import tilt.mapToTiltColor
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The recording chooser's view model (DI key 26, built as the first commit's graph builds it), written from
 * ChooseRecordingDialogFragment, its init coroutine, RecordingsEventHandler and ChooseRecordingFragment: the chosen
 * batch, its recordings, the one picked, and the close request.
 */
class ChooseRecordingViewModel(
    val dataStoreRepository: MeasurementSettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val projectRepository: ProjectRepository,
    val projectDataRepository: ProjectDataRepositoryImpl,
    private val instrumentRepository: MeasureRepository,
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

    /** The batch ChooseRecordingFragment lists (its navigation argument). */
    val selectedProject = MutableLiveData<UUID>()

    val projectWithData: LiveData<ProjectWithData> = selectedProject.switchMap { projectRepository.observeProject(it) }

    /** The batch's recordings, loaded by [loadSnapshots]. */
    val snapshots = MutableLiveData<List<ProjectData>>()

    /** The colour of the Tilt the batch follows at its latest recording, as the recordings list shows it. */
    val tiltColor: LiveData<TiltColor?> = projectWithData.switchMap { project ->
        liveData {
            val instrumentId = InstrumentAssociation.activeAt(project.instrumentAssociations.orEmpty(), project.latestProjectData()?.createdAt)?.instrumentId
            emit(instrumentId?.let { instrumentRepository.getInstrument(it) }?.mapToTiltColor())
        }
    }

    fun loadSnapshots(project: ProjectWithData) {
        viewModelScope.launch { snapshots.postValue(projectDataRepository.fetchProjectData(project.project)) }
    }

    /** A tapped recording is the one picked; the chooser closes. */
    fun onRecordingClicked(projectData: ProjectData) {
        selectedRecording.value = projectData
        closeRequest.value = true
    }
}
