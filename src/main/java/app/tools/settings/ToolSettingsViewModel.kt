package app.tools.settings

import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectDataRepositoryImpl
import app.tools.measure.ToolViewModel
import fermentation.FermentationMethodsFactory

/**
 * A tool's view model that also calculates by the app's fermentation settings: [measurementSettings] builds the
 * formulas (written from its caller, the Brix correction's Done).
 */
abstract class ToolSettingsViewModel(
    recordingRepository: ProjectDataRepositoryImpl,
    dataStoreRepository: MeasurementSettingsRepository,
    measureUnitsFactory: MeasureUnitFactory,
    val measurementSettings: FermentationMethodsFactory,
) : ToolViewModel(recordingRepository, dataStoreRepository, measureUnitsFactory)
