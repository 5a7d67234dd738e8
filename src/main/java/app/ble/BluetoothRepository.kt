/*
 * Manages Bluetooth LE instruments: it checks permissions and the Bluetooth and location settings,
 * runs scans, opens GATT connections, and keeps per-address measurement buffers, warnings and
 * error records. Results reach the UI through MutableLiveData fields, most paired with a read-only
 * LiveData view, and are published with postValue so that any thread may call in. One-shot events
 * (connect, disconnect, firmware update) are cleared after a delay by a ClearLiveDataAction
 * scheduled through CoroutineDelay. Scans and connections must first pass ensurePermissions, and a
 * scan refused for settings or permissions is remembered in pendingScanRequest. ScanResultCallback
 * and GattCallbackHandler are given this instance and report back into it.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import app.error.CodedFailure
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.firmware.FirmwareVersionService
import app.repository.RoomDaoWrapper
import com.jalrezo.masterapp.BlacklistedDevice
import com.jalrezo.masterapp.BlacklistedDeviceInfo
import com.jalrezo.masterapp.BlacklistingState
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.firebase.FirebaseEnvironment
import firmware.FirmwareVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.tasks.await
import logging.LogRepository
import app.device.DeviceConnection
import app.device.DeviceNotification
import model.ErrorRecord
import model.FoundDevice
import model.MeasurementBuffer
import model.MeasurementUpdate
import scan.ScanInProgressException
import scheduling.CoroutineDelay
import com.jalrezo.masterapp.extensions.versionSum

/**
 * checkFirmwareUpdate uses environment to fetch release lists, while checkBlacklistedDevice takes
 * its settings as a parameter instead.
 */
class BluetoothRepository(
    val context: Context,
    val deviceStore: AnalyticsLogger,
    val logger: LogRepository,
    val preferences: RoomDaoWrapper,
    val environment: MeasurementSettingsRepository,
) {
    /**
     * Reports every matching advertisement, scans at the highest duty cycle, and declares a match
     * after few sightings, so instruments show up as soon as possible at the cost of battery.
     */
    val scanSettings: ScanSettings =
        ScanSettings.Builder()
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE)
            .build()
    /**
     * SupervisorJob keeps one failing child, such as a delayed clearing action, from cancelling
     * the other coroutines of this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * foundDevices, warnings and blacklist are posted to their LiveData as the same list instance,
     * so observers hold this very list and see later changes through it.
     */
    val foundDevices = mutableListOf<FoundDevice>()
    val connectedDevices = mutableListOf<DeviceConnection>()
    /**
     * Keyed by device address. When there is no entry, onRawValue and onTempValue drop the value
     * and the getters return empty lists.
     */
    val measurementsByAddress = mutableMapOf<String, MeasurementBuffer>()
    /**
     * Keyed by device address. stopMeasuring calls stop only when an entry exists.
     */
    val sessionsByAddress = mutableMapOf<String, MeasuringSession>()
    val blacklist = mutableListOf<String>()
    val warnings = mutableListOf<ErrorRecord>()
    val connectedDevicesData = MutableLiveData<List<DeviceConnection>>()
    val connectedDevicesView: LiveData<List<DeviceConnection>> get() = connectedDevicesData
    val foundDevicesData = MutableLiveData<List<FoundDevice>>()
    val foundDevicesView: LiveData<List<FoundDevice>> get() = foundDevicesData
    val blacklistStateData = MutableLiveData<BlacklistedDevice>()
    val blacklistStateView: LiveData<BlacklistedDevice> get() = blacklistStateData
    val missingLocationPermissions = MutableLiveData<List<String>>()
    val locationDisabledData = MutableLiveData<Boolean>()
    val missingBluetoothPermissions = MutableLiveData<List<String>>()
    /**
     * null until ensurePermissions finds the adapter switched off with all Bluetooth permissions
     * granted, at which point it posts false.
     */
    val bluetoothEnabledData = MutableLiveData<Boolean?>(null)
    val bluetoothEnabledView: LiveData<Boolean?> get() = bluetoothEnabledData
    val scanInProgressData = MutableLiveData<Pair<Boolean, Boolean>>()
    val scanInProgressView: LiveData<Pair<Boolean, Boolean>> get() = scanInProgressData
    /**
     * True once a scan has started. startScan refuses a new scan while it reads true.
     */
    val scanStateData = MutableLiveData<Boolean?>(null)
    val scanStateView: LiveData<Boolean?> get() = scanStateData
    val scanStartedData = MutableLiveData<Boolean?>(null)
    val scanStartedView: LiveData<Boolean?> get() = scanStartedData
    val statusData = MutableLiveData<String>()
    val statusView: LiveData<String> get() = statusData
    val firmwareStatusData = MutableLiveData<DeviceConnection>()
    val firmwareStatusView: LiveData<DeviceConnection> get() = firmwareStatusData
    val disconnectEventData = MutableLiveData<ErrorRecord>()
    val disconnectEventView: LiveData<ErrorRecord> get() = disconnectEventData
    val connectEventData = MutableLiveData<ErrorRecord>()
    val connectEventView: LiveData<ErrorRecord> get() = connectEventData
    val firmwareUpdateData = MutableLiveData<FirmwareVersion>()
    val firmwareUpdateView: LiveData<FirmwareVersion> get() = firmwareUpdateData
    val deviceGroupData = MutableLiveData<DeviceConnection?>()
    val deviceGroupView: LiveData<DeviceConnection?> get() = deviceGroupData
    val connectFailedData = MutableLiveData<DeviceConnection?>()
    val connectFailedView: LiveData<DeviceConnection?> get() = connectFailedData
    val measurementData = MutableLiveData<MeasurementUpdate>()
    val measurementView: LiveData<MeasurementUpdate> get() = measurementData
    val blacklistedAddressesData = MutableLiveData<List<String>>()
    val blacklistedAddressesView: LiveData<List<String>> get() = blacklistedAddressesData
    val warningsData = MutableLiveData<List<ErrorRecord>>()
    val warningsView: LiveData<List<ErrorRecord>> get() = warningsData
    /** The errors the instruments reported, one per address and code (the services' error list). */
    val deviceErrors = mutableListOf<ErrorRecord>()
    /**
     * Receives copies made with toList, unlike warningsData, which is given the live list.
     */
    val deviceErrorsData = MutableLiveData<List<ErrorRecord>>()
    /** A notice for the user about one instrument (low battery), withdrawn 500 ms later. */
    val notification = MutableLiveData<DeviceNotification?>()
    /** A refractometer that measured by itself (auto measurement). */
    val autoMeasurementData = MutableLiveData<DeviceConnection>()
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /**
     * null on hardware without Bluetooth, which is why every use goes through a safe call.
     */
    val bluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * Set from startScan's shouldScan. connectDevice opens connections only while this is true.
     */
    var scanning = false
    /**
     * Holds the arguments of the last scan that startScan refused for location or permissions. A
     * scan that starts clears it.
     */
    var pendingScanRequest: Pair<Boolean, DeviceGroup?>? = null

    /** Whether the start scans again (ClearLiveDataAction 2, 250 ms after construction): once an instrument was ever connected. */
    val rescanFlags: Flow<Boolean> = flow { emit(SharedPreferencesUtil.userWasConnectedOnce) }

    /**
     * A single callback instance of each kind serves every scan and every connection, so both must
     * tell devices apart by address.
     */
    val scanCallback = ScanResultCallback(this)
    val gattCallback = GattCallbackHandler(this)

    /**
     * Runs ClearLiveDataAction 2 on the IO scope 250 ms after construction.
     */
    init {
        CoroutineDelay.launchAfter(
            scope,
            250,
            ClearLiveDataAction(this, 2),
        )
    }

    /**
     * Linear search by address. Returns null for an instrument that is not in connectedDevices.
     */
    fun findConnectedDevice(address: String): DeviceConnection? =
        connectedDevices.find { bleDevice ->
            bleDevice.device.address == address
        }

    fun notifyConnectEvent(
        bleDevice: DeviceConnection,
        status: ErrorCodeInterface?,
    ) {
        connectEventData.postValue(ErrorRecord(bleDevice, status))
        // Cleared on the main thread, so the clearing never comes before the event has been delivered there.
        CoroutineDelay.launchAfter(
            CoroutineScope(Dispatchers.Main),
            500,
            ClearLiveDataAction(this, 1),
        )
    }

    /**
     * Checks permissions first and connects only while a scan flagged as scanning is active. A
     * request outside a scan returns without effect.
     */
    fun connectDevice(
        device: BluetoothDevice,
        deviceGroup: DeviceGroup?,
    ) {
        if (ensurePermissions().not()) {
            return
        }

        if (scanning) {
            // Used only for logging. It is null when the device is not among the found devices.
            val type = foundDevices.find { it.device.address == device.address }?.type

            logger.log("Connecting to device: ${device.name}", LogLevel.debug, "BluetoothRepository", type)
            // An instrument connected already (looked up by its address) is announced again instead, so the
            // screen that asked for it goes on.
            findConnectedDevice(device.address)?.let { notifyConnectEvent(it, null); return }

            // deviceGroup is compared as given. For example, with a group-A instrument already
            // connected, another group-A request returns, while a group-B request goes on. A null
            // group matches instruments whose group is null.
            if (connectedDevices.isNotEmpty()) {
                val firstExistingDevice =
                    connectedDevices.firstOrNull {
                        it.type.deviceGroup == deviceGroup
                    }
                // Only one connected device per device group
                if (firstExistingDevice != null) {
                    return
                }
            }

            // autoConnect false makes a single direct attempt. Its results arrive at the shared
            // gattCallback.
            device.connectGatt(context, false, gattCallback)
        }
    }

    /**
     * Checks in this order: location setting, permissions, scan already running. Each refusal
     * returns a failed Result, and only the first two store the request in pendingScanRequest.
     */
    @SuppressLint("MissingPermission")
    @JvmName("startScan")
    fun startScan(
        shouldScan: Boolean,
        deviceGroup: DeviceGroup?,
    ): Result<Unit> {
        // From API 28 the LocationManager flag is read. Older systems read the secure
        // LOCATION_MODE setting, which is treated as off when it is absent.
        val locationEnabled =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                locationManager.isLocationEnabled
            } else {
                val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
                mode != Settings.Secure.LOCATION_MODE_OFF
            }
        // From Android 12 on, a switched-off location setting does not block the scan.
        if (!locationEnabled && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S) {
            locationDisabledData.postValue(true)
            pendingScanRequest = Pair(shouldScan, deviceGroup)
            return Result.failure(CodedFailure(3))
        }
        if (ensurePermissions().not()) {
            pendingScanRequest = Pair(shouldScan, deviceGroup)
            return Result.failure(CodedFailure(2))
        }

        // postValue delivers asynchronously, so this value may lag behind a start made just
        // before.
        if (scanStateView.value == true) {
            return Result.failure(ScanInProgressException())
        }
        scanStateData.postValue(true)

        scanStartedData.postValue(true)
        // The list is emptied and posted before scanning, so observers start from an empty result.
        foundDevices.clear()
        foundDevicesData.postValue(foundDevices)

        pendingScanRequest = null
        scanning = shouldScan

        // A null group passes null filters, so the scan is unfiltered. A null adapter or scanner
        // skips the scan but still returns success below.
        bluetoothAdapter?.bluetoothLeScanner?.startScan(deviceGroup?.bluetoothScanFilters, scanSettings, scanCallback)

        // After 5 s, StopMultiScanAction ends the scan and receives shouldScan.
        CoroutineDelay.launchAfter(scope, 5_000, StopMultiScanAction(this, shouldScan))
        return Result.success(Unit)
    }

    /**
     * Does nothing for an instrument not in connectedDevices or one without a gatt. Disconnection
     * completes asynchronously through the GATT callback.
     */
    @SuppressLint("MissingPermission")
    fun disconnectDevice(bleDevice: DeviceConnection) {
        if (ensurePermissions().not()) {
            return
        }
        logger.log("Disconnecting from device: ${bleDevice.device.address}", LogLevel.debug, "disconnect(bleDevice)", bleDevice.type)
        if (connectedDevices.contains(bleDevice)) {
            bleDevice.gatt?.disconnect()
        }
    }

    fun removeWarning(address: String, warningId: ErrorCodeInterface?) {
        val currentList = warnings
        // Removes every warning matching both the address and the warning code (every warning of the
        // address when none is given). Other warnings for the same device stay.
        currentList.removeAll { it.connection.device.address == address && (warningId == null || it.error?.code == warningId.code) }
        // Posts the same list instance even when nothing was removed.
        warningsData.postValue(currentList)
    }

    /**
     * Copies the buffer's values into a new list, so the caller can change it without touching the
     * buffer. Without a buffer it returns an empty list.
     */
    fun getRawValues(connection: DeviceConnection): MutableList<Double> =
        getMeasurement(connection)?.rawValues()?.toMutableList() ?: ArrayList<Double>()

    fun getTempValues(connection: DeviceConnection): MutableList<Double> =
        getMeasurement(connection)?.tempValues()?.toMutableList() ?: ArrayList<Double>()

    fun getMeasurement(connection: DeviceConnection): MeasurementBuffer? =
        measurementsByAddress[connection.device.address]

    /**
     * Empties the buffer but leaves it in the map, so later values are still collected.
     */
    fun clearMeasurements(connection: DeviceConnection) {
        val measurements = getMeasurement(connection)
        measurements?.clear()
    }

    private fun getMeasuringSession(connection: DeviceConnection): MeasuringSession? =
        sessionsByAddress[connection.device.address]

    fun onRawValue(
        connection: DeviceConnection,
        value: Double,
    ) {
        val measurements = getMeasurement(connection)
        // Posts only when the buffer reports true for the added value. A false result or a missing
        // buffer means nothing is published.
        if (measurements?.addRawValue(value) == true) {
            postMeasurement(connection)
        }
    }

    fun onTempValue(
        connection: DeviceConnection,
        value: Double,
    ) {
        val measurements = getMeasurement(connection)
        if (measurements?.addTempValue(value) == true) {
            postMeasurement(connection)
        }
    }

    /**
     * Publishes the first raw and temperature values. For example, raw [12.3, 12.1] and temp []
     * give abv 12.3 and temp null.
     */
    fun postMeasurement(connection: DeviceConnection) {
        val measurements = getMeasurement(connection) ?: return
        val abv = measurements.rawValues().firstOrNull()
        val temp = measurements.tempValues().firstOrNull()
        measurementData.postValue(
            MeasurementUpdate(
                abv = abv,
                temp = temp,
                connection = connection,
            ),
        )
    }

    /**
     * Ignored for an address that is not connected. A warning is identified by its address and
     * code, so a repeat of address X with code 7 adds nothing but still re-posts the list to
     * observers.
     */
    fun addWarning(address: String, warning: ErrorCodeInterface) {
        val device = findConnectedDevice(address) ?: return
        val currentList = warnings
        val alreadyExists =
            currentList.any {
                (it.connection.device.address == address) && (it.error?.code == warning.code)
            }
        if (alreadyExists) {
            warningsData.postValue(currentList)
            return
        }

        currentList.add(ErrorRecord(device, warning))
        warningsData.postValue(currentList)
    }

    /**
     * Returns true only when the Bluetooth permissions are granted, the adapter is not reported as
     * off, and, before Android 12, a location permission is held. Each failure posts what is
     * missing and returns false.
     */
    fun ensurePermissions(): Boolean {
        val permissions: Array<String> =
            if (android.os.Build.VERSION.SDK_INT >= 31) {
                arrayOf(
                    android.Manifest.permission.BLUETOOTH_SCAN,
                    android.Manifest.permission.BLUETOOTH_CONNECT,
                )
            } else {
                arrayOf(
                    android.Manifest.permission.BLUETOOTH,
                    android.Manifest.permission.BLUETOOTH_ADMIN,
                )
            }

        // This local shadows the LiveData field of the same name, which is why the post below goes
        // through this.
        val missingBluetoothPermissions = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        // A disabled adapter is reported only once permissions are complete. A null adapter does
        // not compare equal to false and passes this check.
        if (bluetoothAdapter?.isEnabled == false && missingBluetoothPermissions.isEmpty()) {
            bluetoothEnabledData.postValue(bluetoothAdapter?.isEnabled)
            Log.v("BLUETOOTH", "bluetooth not enabled. Start request.")
            return false
        }

        if (missingBluetoothPermissions.isNotEmpty()) {
            this.missingBluetoothPermissions.postValue(missingBluetoothPermissions)
            Log.v("BLUETOOTH", "bluetooth not enabled. Start request.")
            return false
        }

        // Either coarse or fine location is enough. From Android 12 on, this check is skipped
        // entirely.
        val hasLocationPermission =
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ||
                context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || context.checkSelfPermission(
                android.Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        if (!hasLocationPermission) {
            // Both location permissions are requested even if one of them is already granted.
            missingLocationPermissions.postValue(
                listOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                ),
            )
            Log.v("PERMISSION", "gps not enabled. Start request.")
            return false
        }
        return true
    }

    suspend fun checkBlacklistedDevice(
        device: DeviceConnection,
        settings: MeasurementSettingsRepository,
    ) {
        try {
            // Reads the whole device-info collection and picks the device-call-in document by id.
            // When that document is missing, nothing is posted.
            val firestore = FirebaseEnvironment.fromSettings(settings).firestore
            val collection = firestore.collection("device-info")
            val snapshot = collection.get().await()
            val deviceInfo =
                snapshot.documents.find { it.id == "device-call-in" }
                    ?.toObject(BlacklistedDeviceInfo::class.java) ?: return
            // The blocked list is tested first, so a serial number found in both lists counts as
            // blocked.
            val state =
                when {
                    deviceInfo.blockedSerialNumbers.contains(device.info.serialNumber) -> BlacklistingState.blocked
                    deviceInfo.warnedSerialNumbers.contains(device.info.serialNumber) -> BlacklistingState.warned
                    else -> BlacklistingState.none
                }
            blacklistStateData.postValue(
                BlacklistedDevice(
                    address = device.device.address,
                    state = state,
                    info = deviceInfo,
                ),
            )
            // Every outcome is posted, including none, but only blocked or warned ones are logged.
            if (state != BlacklistingState.none) {
                logger.log("${device.device.address} show alert blacklisted serial number", LogLevel.warning, "BluetoothRepository", device.type)
            }
        } catch (_: Throwable) {
        }
    }

    suspend fun checkFirmwareUpdate(device: DeviceConnection) {
        try {
            // Without a reported firmware version the DFU flag decides whether any release counts as newer
            val currentVersion =
                device.info.softwareVersion?.versionSum() ?: if (device.isDfuMode) 0 else 99999999
            // Releases without a software version count as 0 both when picking the latest and when
            // comparing.
            val versions = FirmwareVersionService.fetchFirmwareVersions(device.type, environment)
            val latest = versions.maxByOrNull { it.software_version?.versionSum() ?: 0 }
            val latestVersion = latest?.software_version?.versionSum() ?: 0

            // For example, a DFU-mode instrument with no version starts at 0, so any release whose
            // sum is above 0 triggers the update, and measuring stops before it is announced.
            if (latest != null && currentVersion < latestVersion) {
                stopMeasuring(device)

                firmwareUpdateData.postValue(FirmwareVersion(deviceAddress = device.device.address, versionData = latest))
                // Clears the firmware-update event (action 5) 500 ms later.
                CoroutineDelay.launchAfter(
                    scope,
                    500,
                    ClearLiveDataAction(this, 5),
                )
            }
        } catch (error: Exception) {
            logger.log("Failed to getAllFirmwareVersions: ${error.localizedMessage}", LogLevel.debug, "BluetoothRepository", device.type)
            // For an instrument in DFU mode, a failed fetch is reported as a connect failure.
            // Otherwise it is only logged.
            if (device.isDfuMode) {
                connectFailedData.postValue(device)
            }
        }
    }

    /**
     * Java callers see this as getDeviceErrorList. It returns the live list, not a copy.
     */
    @JvmName("getDeviceErrorList")
    fun getBlacklist(): MutableList<ErrorRecord> = deviceErrors

    fun setBlacklist(errors: List<ErrorRecord>) {
        // The identity check matters because clearing the same list that is passed in would empty
        // it before addAll copied it.
        if (errors !== deviceErrors) deviceErrors.apply { clear(); addAll(errors) }
        deviceErrorsData.postValue(deviceErrors.toList())
    }

    fun onAutoMeasurement(connection: DeviceConnection) {
        autoMeasurementData.postValue(connection)
    }

    /** Drops the instrument's connection so that it is connected afresh. */
    fun resetDevice(connection: DeviceConnection) {
        // Marks the connection not ready before closing. Nulling gatt afterwards turns later gatt
        // calls on this connection into no-ops.
        connection.ready = false
        connection.gatt?.disconnect()
        connection.gatt?.close()
        connection.gatt = null
    }

    fun removeFromBlacklist(address: String) {
        // The instrument's reported errors go with it
        if (deviceErrors.removeAll { it.connection.device.address == address }) deviceErrorsData.postValue(deviceErrors.toList())
        val localList = blacklist
        localList.removeAll { s -> s == address }
        // Posts the same list instance, whether or not the address was present.
        blacklistedAddressesData.postValue(localList)
    }

    fun stopMeasuring(bleDevice: DeviceConnection) {
        logger.log("Stop Measurement", LogLevel.debug, "stopMeasuring(bleDevice)", bleDevice.type)
        // Without a session for the address, this only logs.
        getMeasuringSession(bleDevice)?.stop()
    }

    fun notifyDisconnectEvent(
        bleDevice: DeviceConnection,
        status: ErrorCodeInterface?,
    ) {
        // Unlike the connect event, this clearing (action 6) runs on the IO scope rather than the
        // main dispatcher.
        disconnectEventData.postValue(ErrorRecord(bleDevice, status))
        CoroutineDelay.launchAfter(
            scope,
            500,
            ClearLiveDataAction(this, 6),
        )
    }

    /**
     * Matches by address rather than object identity. For an address not in connectedDevices,
     * nothing is posted.
     */
    fun removeConnectedDevice(bleDevice: DeviceConnection) {
        val connectedDevicesList = connectedDevices
        if (connectedDevicesList.none { it.device.address == bleDevice.device.address }) {
            return
        }

        connectedDevicesData.postValue(connectedDevicesList)
    }
}
