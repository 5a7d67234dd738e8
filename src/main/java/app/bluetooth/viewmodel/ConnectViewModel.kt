package app.bluetooth.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ble.BluetoothRepository
import app.device.DeviceConnection
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.enums.DeviceGroup
import model.ErrorRecord
import com.jalrezo.masterapp.BlacklistedDevice
import model.FoundDevice
import model.MeasurementBuffer
import app.device.DeviceStatus
import androidx.lifecycle.map
import com.jalrezo.masterapp.enums.MeasurementMode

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
     * connection to the same instrument, made first by a scan when it has none: of every group, as the manager runs
     * one scan at a time and the ABV screen starts both instruments at once); the readings it receives go into the
     * repository's buffer of [device].
     */
    fun startMeasuring(device: DeviceConnection, continuous: Boolean) {
        val ble = commandDeviceOrConnect(device) { startMeasuring(device, continuous) } ?: return
        repository.getMeasurement(device)?.clear()
        val fed = feeding.containsKey(ble)
        feeding[ble] = this to device
        if (!fed) {
            ble.addReceivedMeasurementValuesCallback { raw, temp ->
                val (vm, target) = feeding[ble] ?: return@addReceivedMeasurementValuesCallback
                if (raw != null) vm.repository.onRawValue(target, raw)
                if (temp != null) vm.repository.onTempValue(target, temp)
            }
        }
        ble.startMeasurement(continuous)
    }

    fun stopMeasuring(device: DeviceConnection) {
        repository.stopMeasuring(device)
        commandDevice(device)?.stopMeasurement()
    }

    /**
     * Starts the zero adjustment of [device] (its commands as a measurement's, connected first when needed). Its result
     * comes as the repository's disconnect event with the result's code, as the newer stack's services report it
     * (`notifyDisconnectEvent`), which the measuring screen observes.
     */
    fun adjust(device: DeviceConnection) {
        val ble = commandDeviceOrConnect(device) { adjust(device) } ?: return
        if (adjusting.add(ble)) ble.addZeroAdjustmentCallbacks { repository.notifyDisconnectEvent(device, it) }
        ble.setZeroAdjustment()
    }

    // The ABV screen's view of both instruments (MeasureAbvFragment's device view model, key 18; written from it).
    fun getDevice(group: DeviceGroup): DeviceConnection? = getConnection(group)

    // What the newer forced-update screen reads of the instruments (ClickHandler kind 0, as its `devicesViewModel`).
    val bluetoothRepository: BluetoothRepository get() = repository
    fun connectionFor(address: String): DeviceConnection? = repository.findConnectedDevice(address)
    /** The connected instrument's name for the user, else its address. */
    fun deviceName(context: android.content.Context, address: String): String =
        connectionFor(address)?.type?.getDeviceName(context) ?: address

    /** The readings buffered per instrument. */
    val buffer: DeviceBuffers = DeviceBuffers(this)

    /** An instrument of the ABV screen switched on (measuring, continuously in continuous mode) or off. */
    fun setActive(device: DeviceConnection, active: Boolean) {
        if (active) {
            startMeasuring(device, repository.environment.measurementMode.first() == MeasurementMode.continuous)
        } else {
            stopMeasuring(device)
        }
    }

    /** A reading came from an instrument. */
    val densitymeterDevice: LiveData<DeviceStatus> = repository.measurementView.map { DeviceStatus(it.connection, null) }

    /** An instrument connected. */
    val refractometerDevice: LiveData<DeviceConnection?> = repository.connectEventView.map { record: ErrorRecord? -> record?.connection }

    /** A scan for the instruments runs. */
    val connectionState: LiveData<Boolean?> get() = repository.scanStateView

    /** The connected density meter and refractometer. */
    val densitymeter: LiveData<DeviceConnection?> = repository.connectedDevicesView.map { list -> list.firstOrNull { it.type.deviceGroup == DeviceGroup.easydens } }
    val refractometer: LiveData<DeviceConnection?> = repository.connectedDevicesView.map { list -> list.firstOrNull { it.type.deviceGroup == DeviceGroup.smartref } }

    /**
     * The ABV and ABW of the measurement shown, null while none (written from OnboardingClickListener, which picks its
     * help page by which of them is set; the ABV screen keeps its own texts, so nothing sets them yet).
     */
    val abvValue = MutableLiveData<Double?>()
    val abwValue = MutableLiveData<Double?>()

    /** The instruments' warnings and errors. */
    val calculationLimitReached: LiveData<List<DeviceStatus>> = repository.warningsView.map { list -> list.map { DeviceStatus(it.connection, it.error?.message) } }
    val saveResult: LiveData<List<DeviceStatus>> = repository.deviceErrorsData.map { list -> list.map { DeviceStatus(it.connection, it.error?.message) } }

    class DeviceBuffers(private val viewModel: ConnectViewModel) {
        fun getBuffer(device: DeviceConnection): MeasurementBuffer? = viewModel.repository.getMeasurement(device)
        fun getRawValues(device: DeviceConnection): List<Double> = viewModel.repository.getRawValues(device)
        fun getTemperatures(device: DeviceConnection): List<Double> = viewModel.repository.getTempValues(device)
        fun stopMeasuring(device: DeviceConnection) = viewModel.stopMeasuring(device)
    }

    private companion object {
        /** The instruments fed into a buffer, with the view model and instrument their readings currently go to. */
        val feeding = mutableMapOf<BLEDevice, Pair<ConnectViewModel, DeviceConnection>?>()
    }

    override fun onCleared() {
        super.onCleared()
        for (entry in feeding.entries) if (entry.value?.first === this) entry.setValue(null)
    }

    private val adjusting = mutableSetOf<BLEDevice>()

    private fun commandDevice(device: DeviceConnection): BLEDevice? =
        BluetoothDeviceManager.current?.connectedDevices?.firstOrNull { it.bluetoothDevice.address == device.device.address }

    /** The manager's connection to [device]; without one, null, and a scan of the manager that runs [then] once it has connected it. */
    private fun commandDeviceOrConnect(device: DeviceConnection, then: () -> Unit): BLEDevice? {
        val manager = BluetoothDeviceManager.current ?: return null
        commandDevice(device)?.let { return it }
        manager.addCallback(object : BluetoothDeviceManagerInterface {
            override fun deviceReady(bleDevice: BLEDevice) {
                if (bleDevice.bluetoothDevice.address != device.device.address) return
                // The manager is going through its callbacks: this one goes, and the command follows, after that.
                Handler(Looper.getMainLooper()).post {
                    manager.removeCallback(this)
                    then()
                }
            }
            override fun scanning() {}
            override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) {
                if (!foundDevices) manager.removeCallback(this)
            }
            override fun permissionDenied() = manager.removeCallback(this)
        })
        manager.multiScan(false, null)
        return null
    }
}
