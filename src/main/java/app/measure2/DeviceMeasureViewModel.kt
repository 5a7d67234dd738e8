package app.measure2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.auth.AuthResult
import app.ble.BluetoothRepository
import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.measureflow.IntPayload
import app.measureflow.MeasureFlowProvider
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.transform
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class DeviceMeasureViewModel(
    savedStateHandle: SavedStateHandle,
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    measureFlowProvider: MeasureFlowProvider,
    val bluetoothProvider: BluetoothRepository,
) : SortingViewModel() {
    init {
        JalreZoApp.currentApp
    }

    val connectionState = bluetoothProvider.scanStateView
    /**
     * Any non-success result becomes 0, so observers always get an Int. A failed reading therefore
     * looks the same as a real zero.
     */
    val measureResults = measureFlowProvider.invoke(Unit).transform { result ->
        emit(
            if (result is AuthResult.Success) {
                when (val result = result.data) {
                    is IntPayload -> result.value
                }
            } else {
                0
            }
        )
    }.asLiveData(io)
    /**
     * Exposes only the first connected device, or null when the list is empty.
     * distinctUntilChanged drops repeats of the same device.
     */
    val deviceState = bluetoothProvider.connectedDevicesView.map {
        if (it.isEmpty()) {
            null
        } else {
            it[0]
        }
    }.distinctUntilChanged()

    /** Each instrument that connected (a connection event without an error; the event is cleared to null after it); the connect screen moves on. */
    val connectedEvents = bluetoothProvider.connectEventView.asFlow().filterNotNull().filter { it.error == null }

    /** Scans for the instruments in range; when the scan ends the found-devices dialog lists them. */
    fun connect() {
        bluetoothProvider.startScan(false, null)
    }
}
