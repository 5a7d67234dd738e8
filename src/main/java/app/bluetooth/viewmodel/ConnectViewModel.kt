package app.bluetooth.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ble.BluetoothRepository
import app.device.DeviceConnection
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.enums.DeviceGroup
import model.ErrorRecord
import com.jalrezo.masterapp.BlacklistedDevice
import model.FoundDevice

/**
 * MainActivity's view of the connection state of the newer Bluetooth stack: whether the location dialog is
 * to show (the repository's location-disabled flag, reset by the activity once shown) and the blacklist state
 * of the last checked instrument. Written from its callers (MainActivityObserver).
 */
class ConnectViewModel(val repository: BluetoothRepository) : ViewModel() {
    val showLocationDialog: MutableLiveData<Boolean> get() = repository.locationDisabledData

    val blacklistedDevice: LiveData<BlacklistedDevice> get() = repository.blacklistStateView

    /** The instruments the last scan found (the found-devices screen lists them). */
    val foundDevices: LiveData<List<FoundDevice>> get() = repository.foundDevicesView

    // The measuring screen's view of the instruments (MeasureFragment's sensor view model, key 18).
    val connectEvents: LiveData<ErrorRecord> get() = repository.connectEventView
    val disconnectEvents: LiveData<ErrorRecord> get() = repository.disconnectEventView
    val scanStarted: LiveData<Boolean?> get() = repository.scanStartedView
    val scanState: LiveData<Boolean?> get() = repository.scanStateView
    val firmwareStatus: LiveData<DeviceConnection> get() = repository.firmwareStatusView

    /** The connected instrument of [group], if any. */
    fun getConnection(group: DeviceGroup): DeviceConnection? =
        repository.connectedDevices.firstOrNull { it.type.deviceGroup == group }

    /**
     * Starts a measurement on [device]. The instrument commands are the running BluetoothDeviceManager's (its
     * connection to the same instrument); the readings it receives go into the repository's buffer of [device].
     */
    fun startMeasuring(device: DeviceConnection, continuous: Boolean) {
        val ble = commandDevice(device) ?: return
        repository.getMeasurement(device)?.clear()
        if (feeding.add(ble)) {
            ble.addReceivedMeasurementValuesCallback { raw, temp ->
                if (raw != null) repository.onRawValue(device, raw)
                if (temp != null) repository.onTempValue(device, temp)
            }
        }
        ble.startMeasurement(continuous)
    }

    fun stopMeasuring(device: DeviceConnection) {
        repository.stopMeasuring(device)
        commandDevice(device)?.stopMeasurement()
    }

    /** Starts the zero adjustment of [device]. */
    fun adjust(device: DeviceConnection) {
        commandDevice(device)?.setZeroAdjustment()
    }

    private val feeding = mutableSetOf<BLEDevice>()

    private fun commandDevice(device: DeviceConnection): BLEDevice? =
        BluetoothDeviceManager.current?.connectedDevices?.firstOrNull { it.bluetoothDevice.address == device.device.address }
}
