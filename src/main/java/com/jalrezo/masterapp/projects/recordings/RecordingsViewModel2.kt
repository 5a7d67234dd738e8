/*
 * Holds the recordings screen's state as flows tied to viewModelScope. currentDate and
 * selectedProject drive the derived recentRecordings and filteredRecordings, which are recomputed
 * when either changes and kept only while they are collected. Three graph series start empty and
 * are filled by UnitConversionCollector. Helper classes read the mutable fields deviceType and
 * projectId, so these must be set before syncMeasurement or SelectedProjectRefreshJob runs.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.viewModelScope
import app.bytes.addDays
import app.ble.coroutines.MeasurementSettingsRepository
import app.chart.TimeValues
import app.repository.ProjectRepository
import app.graph.GraphDataSeries
import app.measure.core.MeasureUnitFactory
import app.measurement.model.InstrumentMeasurementsList
import app.repository.BatchValuesRepository
import app.repository.ProjectDataRepository
import app.repository.ProjectDataRepositoryImpl as RecordingRepository
import app.settings.ProjectDetails
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.ixvevio.core.model.DoubleValues
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import java.util.Date

class RecordingsViewModel2(
    val projectRepository: ProjectRepository,
    val recordingRepository: RecordingRepository,
    val dataSource: ProjectDataRepository,
    val settingsRepository: BatchValuesRepository,
    val dataStoreRepository: MeasurementSettingsRepository,
    measureUnitsFactory: MeasureUnitFactory
) : SortingViewModel() {

    /**
     * While this is null, DeviceRecordingSync neither looks up nor inserts a recording.
     */
    internal var deviceType: DeviceType? = null
    var startTimestamp: Long? = null
    var endTimestamp: Long? = null
    /**
     * SelectedProjectRefreshJob uses this as the key to look up the device project.
     */
    internal var projectId: String = ""

    /**
     * Replacing this value re-emits both recentRecordings and filteredRecordings.
     */
    val currentDate =
        MutableStateFlow(Date())
    val isRefreshing = MutableStateFlow(false)

    @OptIn(ExperimentalCoroutinesApi::class)
    val recentRecordings = currentDate
        .flatMapLatest {
            // flatMapLatest cancels the previous inner flow when a new date arrives, so only the
            // newest week-ago date is emitted.
            flow<Date> { RecentDateCollector(this@RecordingsViewModel2).collect(this) }
        }
        .stateIn(
            scope = viewModelScope,
            initialValue = Date().addDays(-7),
            started = SharingStarted.WhileSubscribed(),
        )

    /**
     * Starts as null and is later set by SelectedProjectRefreshJob, which uses
     * ProjectDetails.EMPTY when no device project exists.
     */
    val selectedProject = MutableStateFlow<ProjectDetails?>(null)

    /**
     * Both sources are state flows that already hold values, so the first combined emission pairs
     * a null project with the current date unless a project was set earlier.
     */
    val filteredRecordings: StateFlow<InstrumentMeasurementsList> =
        selectedProject
            .combine(currentDate) { project, date ->
                settingsRepository.getRecordings(project, date)
            }
            .stateIn(
                scope = viewModelScope,
                initialValue = InstrumentMeasurementsList(listOf()),
                started = SharingStarted.WhileSubscribed()
            )

    val isFirstLoad = MutableStateFlow(true)

    val isDeleting = MutableStateFlow(false)

    /**
     * Empty arrays with resolution 0 mark the graphs as unfilled until UnitConversionCollector
     * replaces values, unit, name and resolution.
     */
    val specificGravityState = MutableStateFlow(
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            unit = null,
            seriesName = R.string.not_defined,
            resolution = 0
        )
    )
    val temperatureState = MutableStateFlow(
        GraphDataSeries(
            values = DoubleValues(DoubleArray(0)),
            unit = null,
            seriesName = R.string.not_defined,
            resolution = 0
        )
    )
    val temperatureSummaryState = MutableStateFlow(
        GraphDataSeries(
            values = TimeValues(),
            unit = null,
            seriesName = R.string.date_and_time,
            resolution = 0
        )
    )

    /** Keeps the instrument's [measurement] as a recording of [project] (DeviceRecordingSync), then [onFinished]. */
    suspend fun syncMeasurement(measurement: app.measurement.model.InstrumentMeasurementObject, project: app.brewing.project.ProjectWithData, onFinished: () -> Unit) {
        DeviceRecordingSync(this, measurement, project, onFinished).run()
    }
}
