/*
 * Holds the state for the fermentation standard screen: the repository, the sync service, the
 * stored-value flow and the editable text. The top-level helper functions read and write these
 * directly. On creation it launches InitialStandardLoader, which fills the field from the flow's
 * first value.
 */
package app.ui.fermentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.compose.MappingFlowSwitch
import fermentation.FermentationMethodsFactory
import app.measure.core.MeasureUnitFactory
import app.network.SyncService
import logging.LogRepository
import app.viewmodel2.SortingViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WineStandardViewModel @Inject constructor(
    val syncService: SyncService,
    measureUnitsFactory: MeasureUnitFactory,
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    fermentationMethodsFactory: FermentationMethodsFactory,
) : SortingViewModel() {
    val dataStoreRepository: MeasurementSettingsRepository = dataStoreRepository
    /**
     * Starts empty, which keeps Save disabled until the loader or the user puts text in.
     */
    val inputState: MutableState<String> = mutableStateOf("")
    val wineStandardFlow: MappingFlowSwitch = dataStoreRepository.densityCorrectionFlow

    init {
        viewModelScope.launch {
            InitialStandardLoader(inputState, this@WineStandardViewModel)
        }
    }
}
