/*
 * Holds the state behind a batch's detail screen. Setting projectIdLiveData drives a chain: the id
 * is switched to the repository's observed project, and the batch name and first-reading date are
 * switched off that project. The suspend actions and the CSV export read
 * projectDetailsLiveData.value at call time, so until the chain has delivered a project they
 * return early or export a null project. The MutableStateFlow fields are public chart and
 * selection state, each starting from a fixed default.
 */
package app.batch.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import android.content.Context
import app.brewing.project.ProjectCsvExporter
import app.result.ResultState
import app.ui.measure.CsvExport
import com.jalrezo.masterapp.data.model.local.Recording
import androidx.lifecycle.switchMap
import chart.DateTimeValues
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.ixvevio.core.model.DoubleValues
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ble.coroutines.MeasurementSettingsRepository
import fermentation.FermentationMethodsFactory
import app.graph.GraphDataSeries
import app.graph.GraphFilter
import app.graph.GraphFilters
import app.graph.GraphMode
import app.graph.GraphModes
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import app.brewing.project.ProjectWithData
import app.repository.BatchValuesRepository
import app.repository.CalibrationRepository
import app.repository.MeasureRepository
import app.repository.ProjectDataRepositoryImpl
import app.repository.RecipeRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import logging.LogRepository
import app.repository.ProjectRepository
import app.measure.core.MeasureUnitFactory
import app.viewmodel2.SortingViewModel
import app.measure.core.resolution
import app.brewing.project.ProjectData

@HiltViewModel
class BatchDetailViewModel @Inject constructor(
    val dataStoreRepository: MeasurementSettingsRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
    val measureUnitsFactory: MeasureUnitFactory,
    val logRepository: LogRepository,
    val projectRepository: ProjectRepository,
    val deviceRepository: ProjectDataRepositoryImpl,
    val readingRepository: RecordingCustomValueRepositoryImpl,
    val measurementRepository: RecipeRepositoryImpl,
    val calibrationRepository: CalibrationRepository,
    val sensorRepository: MeasureRepository,
    val batchValuesRepository: BatchValuesRepository
) : SortingViewModel() {

    var dataLoaded = false

    /**
     * Each new id swaps the observed project source below for a fresh one.
     */
    val projectIdLiveData: MutableLiveData<UUID> = MutableLiveData()
    val projectDetailsLiveData: LiveData<ProjectWithData?> =
        projectIdLiveData.switchMap {
            // Generics are erased, so this cast only widens the declared element type to nullable
            // and checks nothing at runtime.
            @Suppress("UNCHECKED_CAST") (projectRepository.observeProject(it) as LiveData<ProjectWithData?>)
        }
    val batchNameLiveData: LiveData<String?> = projectDetailsLiveData.switchMap { project ->
        MutableLiveData(project?.project?.name)
    }
    /**
     * Each emitted project gives a fresh LiveData holding the createdAt of its first data entry;
     * empty data or a null project gives null.
     */
    val batchDateLiveData: LiveData<Long?> = projectDetailsLiveData.switchMap { project ->
        MutableLiveData(project?.data?.firstOrNull()?.createdAt)
    }

    suspend fun syncNonApDevices() {
        val projectDetails = projectDetailsLiveData.value ?: return
        val projectId = projectDetails.project.id
        for (deviceType in DeviceType.entries) {
            // AP devices are left alone; every other type gets one call for this project, in enum
            // declaration order.
            if (!deviceType.isApDevice()) {
                deviceRepository.deleteCustomValues(projectId, deviceType.type, emptyList())
            }
        }
    }

    suspend fun saveBatchValue(
        batchValueId: String?, deviceType: DeviceType?
    ) {
        // Each step returns silently on a missing piece (no id, no stored value, no loaded
        // project, no device type, no timestamp, or a null save result), so addBatchValue runs
        // only when all are present.
        val calibratedValueId = batchValueId ?: return
        val calibratedValue = sensorRepository.dao.getById(calibratedValueId) ?: return
        val projectId = projectDetailsLiveData.value?.project?.id ?: return
        // measurementId carries the project's originalGravityId and alcoholId its finalGravityId;
        // either may be null and is passed on as it is.
        val measurementId = projectDetailsLiveData.value?.project?.originalGravityId
        val alcoholId = projectDetailsLiveData.value?.project?.finalGravityId
        val deviceTypeLong = deviceType?.type ?: return
        val timestamp = batchValuesRepository.getTimestamp(
            measurementId, alcoholId, projectId, calibratedValue.id
        ) ?: return
        // Without an alcohol value there is no reference time to pass on
        val alcoholTime = if (alcoholId == null) null else deviceRepository.get(alcoholId)?.createdAt
        val batchValue = batchValuesRepository.saveValue(
            calibratedValue.id, calibratedValueId, timestamp, alcoholTime
        ) ?: return
        deviceRepository.addBatchValue(batchValue, projectId, deviceTypeLong, measurementId, alcoholId)
    }

    /** Makes [reading] the batch's final gravity (written from BatchDetailFragment.onShowCompletionScreen). */
    suspend fun setFinalGravity(reading: ProjectData) {
        // With no loaded project the reading is not written; the flag passed is always true here.
        val project = projectDetailsLiveData.value?.project ?: return
        projectRepository.updateFinalGravity(project, reading, true)
    }

    /** The instrument tapped on the detail's instrument card (written from BatchDetailFragment.CompInstrument). */
    val selectedInstrument = MutableStateFlow<com.jalrezo.masterapp.data.model.remote.Instrument?>(null)

    fun selectInstrument(instrument: com.jalrezo.masterapp.data.model.remote.Instrument?) {
        selectedInstrument.value = instrument
    }

    val selectedUnitFlow: MutableStateFlow<MeasureUnitFactory?> = MutableStateFlow(null)

    /**
     * Temperature is both the only offered mode and the selected one; for gravity, every
     * GraphFilter is offered with auto selected.
     */
    val temperatureFlow = MutableStateFlow(
        GraphModes(setOf(GraphMode.temperature), GraphMode.temperature)
    )
    val gravityFlow = MutableStateFlow(
        GraphFilters(GraphFilter.entries.toSet(), GraphFilter.auto)
    )
    /**
     * The gravity series start with no values, the not_defined label and a resolution of 0.
     */
    val originalGravityFlow: MutableStateFlow<GraphDataSeries> =
        MutableStateFlow(GraphDataSeries(DoubleValues(DoubleArray(0)), null, R.string.not_defined, 0))
    val finalGravityFlow: MutableStateFlow<GraphDataSeries> =
        MutableStateFlow(GraphDataSeries(DoubleValues(DoubleArray(0)), null, R.string.not_defined, 0))
    /**
     * Unlike the gravity series, this one starts with the percentage_v_v and abv strings and takes
     * its resolution from UnitEnum.alcoholVolume.
     */
    val alcoholFlow: MutableStateFlow<GraphDataSeries> =
        MutableStateFlow(
            GraphDataSeries(
                DoubleValues(DoubleArray(0)),
                R.string.percentage_v_v,
                R.string.abv,
                UnitEnum.alcoholVolume.resolution
            )
        )
    val dateFlow: MutableStateFlow<GraphDataSeries> =
        MutableStateFlow(GraphDataSeries(DateTimeValues(), null, R.string.date_and_time, 0))

    /**
     * The batch's readings as the CSV table its export writes (written from its caller, the detail menu's export, whose
     * observer is BatchDetailCallback kind 0): loading first, then the table, or null when there is nothing to export.
     * The additional-value columns are the kinds the batch's recordings carry.
     */
    fun exportCsv(context: Context): LiveData<ResultState<CsvExport>> = liveData(io) {
        // Observers get the loading state before any recording is read.
        emit(ResultState.loading())
        val project = projectDetailsLiveData.value
        // A data entry with no stored Recording is still wrapped with no additional values, so the
        // list has one recording per data entry; a null project gives an empty list.
        val recordings = project?.data.orEmpty().map {
            deviceRepository.projectDataDao.getRecording(it.id) ?: Recording(it, emptyList(), null)
        }
        // Keeps the first type seen per apiName and skips values with a null type; recordings
        // carrying [A, B] and [B, C] give columns A, B, C.
        val types = recordings.flatMap { recording -> recording.additionalValues.mapNotNull { it.type } }.distinctBy { it.apiName }
        // The project is passed on even when null.
        emit(ResultState.success(ProjectCsvExporter.buildCsvRows(project, context, recordings, types, measureUnitsFactory,
            fermentationMethodsFactory, dataStoreRepository)))
    }
}
