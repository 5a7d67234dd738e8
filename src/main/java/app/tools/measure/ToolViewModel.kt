/*
 * Base view model for tools. It holds the recording repository, measurement settings and unit
 * factory, and keeps each input's text keyed by tool. Subclasses map identifiers to tools, and may
 * react to a loaded recording or choose a different unit.
 */
package app.tools.measure

import app.brewing.project.ProjectData
import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectDataRepositoryImpl
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.tools.ImportableTool
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.UnitEnum

abstract class ToolViewModel(val recordingRepository: ProjectDataRepositoryImpl, val dataStoreRepository: MeasurementSettingsRepository, val measureUnitsFactory: MeasureUnitFactory): SortingViewModel() {

    var currentMeasurement: ProjectData? = null
    /**
     * A snapshot state map, so Compose redraws an input when a loaded recording or a reset changes
     * its entry.
     */
    val valueCache = SnapshotStateMap<ImportableTool, String>()

    abstract fun findToolByIdentifier(identifier: String): ImportableTool

    open suspend fun onMeasurementSaved(recording: ProjectData, tool: ImportableTool) {}

    open fun getUnitFor(tool: ImportableTool): UnitEnum? {
        return tool.importableUnit
    }
}
