/*
 * Backs a brewing project's recordings screen. Setting projectId through init drives three chained
 * flows: recordings observes the project's data, currentProject observes the project itself, and
 * tiltColor takes the instrument from the current project's association. Because each flow uses
 * flatMapLatest, changing projectId cancels the previous project's observation. The selection in
 * checkedProjectDatas feeds archive and updateProjectId, and both free the project's OG/FG
 * references before recordings leave it. instrumentAggregate is written by the tiltColor pipeline
 * and by updateInstrumentPolling.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.TiltColor
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.ProjectWithData
import fermentation.FermentationMethodsFactory
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.brewing.project.ZenmeVanEntity
import app.repository.BatchValuesRepository
import app.repository.MeasureRepository
import app.repository.ProjectDataRepositoryImpl
import app.result.ResultState
import app.repository.ProjectRepository
import tilt.mapToTiltColor
import app.measure.core.MeasureUnitFactory
import app.viewmodel2.SortingViewModel
import java.util.UUID

class RecordingsViewModel(
    val dataStoreRepository: MeasurementSettingsRepository,
    val measureUnitsFactory: MeasureUnitFactory,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    internal val projectRepository: ProjectRepository,
    internal val projectDataRepository: ProjectDataRepositoryImpl,
    internal val instrumentRepository: MeasureRepository,
    private val instrumentMeasurementsRepository: BatchValuesRepository
) : SortingViewModel() {

    /**
     * Stays null until init, and while it is null none of the derived flows emit.
     */
    var projectId = MutableStateFlow<UUID?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    var recordings: StateFlow<List<ProjectData>?> = projectId
        .flatMapLatest { id ->
            if (id == null) {
                return@flatMapLatest emptyFlow()
            }
            val project = projectRepository.get(id)
            if (project != null) {
                projectDataRepository.observeProjectData(project).asFlow()
            } else {
                emptyFlow()
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * WhileSubscribed(0) stops observing the project as soon as the last collector leaves.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val currentProject: StateFlow<ProjectWithData?> = projectId
        .flatMapLatest { id ->
            if (id != null) {
                projectRepository.observeProject(id).asFlow()
            } else {
                emptyFlow()
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), null)

    // Resolves the instrument associated with the latest recording and emits its tilt color.
    @OptIn(ExperimentalCoroutinesApi::class)
    var tiltColor: StateFlow<TiltColor?> = currentProject
        .flatMapLatest { project ->
            val association = InstrumentAssociation.activeAt(
                project?.instrumentAssociations.orEmpty(),
                project?.latestProjectData()?.createdAt
            ) ?: return@flatMapLatest emptyFlow<TiltColor?>()
            // An association without an instrument id also yields no colour, so the state keeps
            // its last value.
            val deviceId = association.instrumentId
                ?: return@flatMapLatest emptyFlow<TiltColor?>()

            val instrument = instrumentRepository.getInstrument(deviceId)
            val type = instrument?.type ?: InstrumentType.NONE

            // This side effect runs each time currentProject emits and a device id resolves. An
            // unknown instrument sets the type back to NONE.
            instrumentAggregate.value = type

            // The instrument is read again when this flow is collected, so the colour reflects the
            // stored instrument at that moment.
            flow {
                val current = instrumentRepository.getInstrument(deviceId)
                emit(current?.mapToTiltColor())
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val delete = MutableLiveData<ResultState<Unit>>()

    /**
     * A Compose snapshot list holding the user's selection. archive and updateProjectId act on
     * whatever it holds when they run.
     */
    val checkedProjectDatas = mutableStateListOf<ProjectData>()

    val isEditing = mutableStateOf(false)

    val showMenu = MutableStateFlow(false)

    /**
     * Starts as NONE. The last writer wins, whether that is tiltColor's pipeline or
     * updateInstrumentPolling.
     */
    val instrumentAggregate = MutableStateFlow(InstrumentType.NONE)

    fun init(projectId: UUID) {
        this.projectId.value = projectId

        viewModelScope.launch {
            // The filter sheet's monitoring reading starts as the kind of the instrument the batch follows.
            launch { LoadInstrumentCoroutine(this@RecordingsViewModel, projectId)() }
        }
    }

    fun archive() {
        // The checked recordings are deleted (and the deletion synced) by
        // DeleteCheckedProjectDataCoroutine, which first frees the project's OG/FG from them.
        viewModelScope.launch(io) { DeleteCheckedProjectDataCoroutine(this@RecordingsViewModel)() }
    }

    /**
     * Example: if the checked ids include the OG id, OG and FG are both cleared and the state
     * becomes planned, even when the FG recording is unchecked. If only the FG id matches, FG is
     * cleared and the state becomes fermenting. The project is saved even when neither matches,
     * and nothing happens if it is not found.
     */
    internal suspend fun handleOgAndFgForCheckedProjectDatas(oldProjectId: UUID) {
        val checkedDatasIds = checkedProjectDatas.map { it.id }
        projectRepository.get(oldProjectId)?.let { oldProject ->
            if (checkedDatasIds.contains(oldProject.originalGravityId)) {
                oldProject.originalGravityId = null
                oldProject.finalGravityId = null
                oldProject.state = ProjectState.planned
            } else if (checkedDatasIds.contains(oldProject.finalGravityId)) {
                oldProject.finalGravityId = null
                oldProject.state = ProjectState.fermenting
            }
            projectRepository.update(oldProject)
        }
    }

    fun updateInstrumentMeasurements(type: InstrumentType) {
        viewModelScope.launch(io) {
            instrumentRepository.saveInstrumentType(type)
        }
    }

    /**
     * The aggregate is set synchronously so the UI updates before the polling change is launched.
     */
    fun updateInstrumentPolling(type: InstrumentType) {
        instrumentAggregate.value = type

        viewModelScope.launch {
            instrumentMeasurementsRepository.updatePolling(type)
        }
    }

    /**
     * Runs only once the returned LiveData is observed. OG/FG are freed on the current project
     * first, and only then are the recordings reassigned.
     */
    fun updateProjectId(projectId: UUID): LiveData<ResultState<ZenmeVanEntity>> = liveData(io) {
        this@RecordingsViewModel.projectId.value?.let { handleOgAndFgForCheckedProjectDatas(it) }
        // toList copies only the list, so the checked ProjectData objects themselves get the new
        // projectId.
        val moved = checkedProjectDatas.toList().onEach { it.projectId = projectId }
        projectDataRepository.updateAndSync(moved, true)
        // This emits only after the move completes, with the project the recordings moved to.
        emit(ResultState.success(projectRepository.get(projectId)))
    }

    companion object {
        /** The recordings' empty text (written from its restart lambda, `app.compose.ComposeIntAction` kind 12). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun RecordingsContent() {
            // Shows the string resource for a project that has no recordings.
            components.AppText(androidx.compose.ui.res.stringResource(com.jalrezo.masterapp.R.string.project_detail_no_recordings))
        }
    }
}
