package residualsugar

import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectDataRepositoryImpl
import app.tools.ImportableTool
import app.tools.measure.ToolViewModel
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarInputItem

/**
 * The residual sugar tool's view model (DI branch 88, written from ToolResidualSugarFragment): its inputs are the
 * tool's input items, found by name, in the value cache.
 */
class Project(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: MeasurementSettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
) : ToolViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory) {
    override fun findToolByIdentifier(identifier: String): ImportableTool =
        ToolResidualSugarInputItem.valueOf(identifier)

    /** Reset: every input emptied. */
    fun reset() {
        valueCache.clear()
    }
}
