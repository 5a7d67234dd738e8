package app.composables

import androidx.lifecycle.ViewModel
import app.ble.coroutines.MeasurementSettingsRepository
import app.measure.core.MeasureUnitFactory
import fermentation.FermentationMethodsFactory

/**
 * The instrument dialog's view model (DI key 50, written from BindingProvider's branch, which names its three
 * dependencies, and its one user, the dialog [show] of `DialogComposable`, which reads none of its members).
 */
class InstrumentViewModel(
    val measureUnitsFactory: MeasureUnitFactory,
    val dataStoreRepository: MeasurementSettingsRepository,
    val fermentationMethodsFactory: FermentationMethodsFactory,
) : ViewModel()
