package tools

import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectDataRepositoryImpl
import app.tools.ImportableTool
import app.tools.settings.ToolSettingsViewModel
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionInputItem
import fermentation.FermentationMethodsFactory

/**
 * The refractometer Brix correction's view model (DI branch 87, the one tool view model built with the fermentation
 * factory): its inputs are the correction's input items, found by name.
 */
class ToolsViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: MeasurementSettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
    measurementSettings: FermentationMethodsFactory,
) : ToolSettingsViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory, measurementSettings) {
    override fun findToolByIdentifier(identifier: String): ImportableTool =
        ToolRefractometerBrixCorrectionInputItem.valueOf(identifier)
}
