package measureunits

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ble.coroutines.MeasurementSettingsRepository
import app.network.SyncService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.LogRepository

/**
 * The view model of the unit configuration dialog (DI branch 58), written from its callers
 * (`MeasureUnitClickListener`, `SaveManualValueAction`): the value typed for the unit's configurable
 * parameter, the dispatcher its saves run on, and the repositories a save uses.
 */
class MeasureUnitConfigViewModel(
    val dataStoreRepository: MeasurementSettingsRepository,
    val logRepository: LogRepository,
    val syncService: SyncService,
) : ViewModel() {

    val io: CoroutineDispatcher = Dispatchers.IO

    /** Handed to the link opener as the source of the click. */
    val callbacks: LogRepository get() = logRepository

    private val _manualValue = MutableLiveData<String>()
    val manualValue: LiveData<String> = _manualValue

    fun setManualValue(value: String) {
        _manualValue.value = value
    }
}
