package com.jalrezo.masterapp.bluetooth.services

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.throwables.AlreadyScanning
import com.jalrezo.masterapp.bluetooth.throwables.BluetoothPermissionMissing
import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.bluetooth.throwables.LocationPermissionMissing
import com.jalrezo.masterapp.constants.Constants.ClLog
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import device.ConnectedDevice

/**
 * Finds the instruments by a Bluetooth LE scan, connects them over GATT and hands every GATT event
 * to the service of the connected [BLEDevice]. One manager serves the whole app; screens follow it
 * through [BluetoothDeviceManagerInterface] callbacks. At most one device per [DeviceGroup] is
 * connected at a time.
 *
 * @param bluetoothServiceListener first listener of every device's service (warnings, errors,
 * battery and update alerts); screens add their own on the device.
 */
@SuppressLint("MissingPermission")
class BluetoothDeviceManager(
    private val context: Context,
    private val bluetoothServiceListener: BluetoothServiceBase.BluetoothServiceListener,
) {
    init {
        // The newer stack's screens send their instrument commands through the running manager (ConnectViewModel).
        current = this
    }

    val callbacks = mutableListOf<BluetoothDeviceManagerInterface>()

    @get:JvmName("connectedDevicesList")
    val connectedDevices = mutableListOf<BLEDevice>()

    /** Devices whose GATT connection is opened but not established yet. */
    private val connectingDevices = mutableListOf<BLEDevice>()

    private val handler = Handler(Looper.getMainLooper())

    private val bluetoothAdapter
        get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    var scanning = false
        private set
    private var singleScanning = false
    private var extendedScan = false
    private var scanDeviceGroup: DeviceGroup? = null
    private var foundDevicesInScan = false

    private val scanSettings: ScanSettings = ScanSettings.Builder()
        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
        .build()

    private val stopScanRunnable = Runnable { stopScan() }

    fun getConnectedDevices(): List<BLEDevice> = connectedDevices

    fun addCallback(callback: BluetoothDeviceManagerInterface) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeCallback(callback: BluetoothDeviceManagerInterface) {
        callbacks.remove(callback)
    }

    /**
     * Scans until the first supported device is found and connects it (used to find a device
     * again after its firmware update).
     */
    fun singleScan(): Result<Unit> = startScan(single = true, extended = false, deviceGroup = null)

    /**
     * Scans for [SCAN_PERIOD] ms ([EXTENDED_SCAN_PERIOD] ms when [extended]) and connects every
     * supported device found, of [deviceGroup] only when one is given. Ends with
     * multiScanFinished and scanStopped.
     */
    fun multiScan(extended: Boolean, deviceGroup: DeviceGroup? = null): Result<Unit> =
        startScan(single = false, extended = extended, deviceGroup = deviceGroup)

    private fun startScan(single: Boolean, extended: Boolean, deviceGroup: DeviceGroup?): Result<Unit> {
        if (scanning) {
            return Result.failure(AlreadyScanning())
        }
        missingPermission()?.let { missing ->
            callbacks.toList().forEach { it.permissionDenied() }
            return Result.failure(missing)
        }
        val adapter = bluetoothAdapter
        if (adapter == null || !adapter.isEnabled) {
            return Result.failure(Failed())
        }
        val scanner = adapter.bluetoothLeScanner ?: return Result.failure(Failed())

        scanning = true
        singleScanning = single
        extendedScan = extended
        scanDeviceGroup = deviceGroup
        foundDevicesInScan = false
        callbacks.toList().forEach { it.scanning() }

        // A null filter list reports every advertiser; scanResultType sorts out the instruments.
        scanner.startScan(deviceGroup?.bluetoothScanFilters, scanSettings, scanCallback)
        if (scanning) {
            handler.postDelayed(stopScanRunnable, if (extended) EXTENDED_SCAN_PERIOD else SCAN_PERIOD)
        }
        return Result.success(Unit)
    }

    fun stopScan() {
        if (!scanning) return
        handler.removeCallbacks(stopScanRunnable)
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        scanning = false
        val wasSingleScan = singleScanning
        singleScanning = false
        callbacks.toList().forEach {
            if (!wasSingleScan) {
                it.multiScanFinished(foundDevicesInScan, extendedScan)
            }
            it.scanStopped()
        }
    }

    private fun missingPermission(): Throwable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (isGranted(Manifest.permission.BLUETOOTH_SCAN) && isGranted(Manifest.permission.BLUETOOTH_CONNECT)) null
            else BluetoothPermissionMissing()
        } else {
            if (isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) null else LocationPermissionMissing()
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            onDeviceFound(result)
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            results.forEach { onDeviceFound(it) }
        }

        override fun onScanFailed(errorCode: Int) {
            Log.v(ClLog.BLUETOOTH_TAG, "Scan failed: $errorCode")
            stopScan()
        }
    }

    private fun onDeviceFound(result: ScanResult) {
        if (!scanning) return
        val device = result.device
        val type = scanResultType(result)
        if (type == BluetoothDeviceType.NONE) return
        scanDeviceGroup?.let { group -> if (type.getDeviceGroup() != group) return }
        if (findBleDevice(device.address) != null) return
        // Only one connected device per device group
        if ((connectedDevices + connectingDevices).any { it.type.getDeviceGroup() == type.getDeviceGroup() }) return

        foundDevicesInScan = true
        connect(device, type, result.scanRecord?.deviceName ?: device.name)
        if (singleScanning) {
            stopScan()
        }
    }

    private fun connect(device: BluetoothDevice, type: BluetoothDeviceType, name: String?) {
        Log.v(ClLog.BLUETOOTH_TAG, "Connecting to $name (${device.address}) as $type")
        val bleDevice = BLEDevice(device, type, this, null, bluetoothServiceListener)
        bleDevice.isInBLMode = name == BluetoothConstants.EasyDens2.BL_MODE_NAME || name == BluetoothConstants.SmartRef.BL_MODE_NAME
        connectingDevices.add(bleDevice)
        bleDevice.gatt = device.connectGatt(context, false, gattCallback)
    }

    private fun findBleDevice(address: String): BLEDevice? =
        connectedDevices.firstOrNull { it.bluetoothDevice.address == address }
            ?: connectingDevices.firstOrNull { it.bluetoothDevice.address == address }

    /** Where the rename menu keeps a device's name: the app's name for the address. */
    val store = ConnectedDevice.Store

    /** The connected device [deviceId] (its address) names, as the rename menu reads it. */
    fun findDevice(deviceId: String): ConnectedDevice? =
        connectedDevices.firstOrNull { it.bluetoothDevice.address == deviceId }?.let {
            ConnectedDevice(ConnectedDevice.Settings(it.deviceInformation.name.orEmpty(), it.bluetoothDevice.address))
        }

    /** Disconnects every device, or only those of [type]. */
    fun disconnectAll(type: BluetoothDeviceType? = null) {
        (connectedDevices + connectingDevices)
            .filter { type == null || it.type == type }
            .forEach { disconnect(it) }
    }

    /** Drops the device's "used" flag and its connection. */
    fun forgetDevice(bleDevice: BLEDevice) {
        bleDevice.forget()
        disconnect(bleDevice)
    }

    fun disconnect(bleDevice: BLEDevice) {
        val wasConnected = connectedDevices.remove(bleDevice)
        connectingDevices.remove(bleDevice)
        bleDevice.gatt?.disconnect()
        bleDevice.gatt?.close()
        bleDevice.service.commandQueue.removeAll()
        bleDevice.service.didDisconnect()
        if (wasConnected) {
            callbacks.toList().forEach { it.onDisconnected(bleDevice) }
        }
    }

    private fun markUsed(type: BluetoothDeviceType) {
        when (type) {
            BluetoothDeviceType.ED1 -> SharedPreferencesUtil.usedEasyDensGenOne = true
            BluetoothDeviceType.ED2 -> SharedPreferencesUtil.usedEasyDensGenTwo = true
            BluetoothDeviceType.SMARTREF1 -> SharedPreferencesUtil.usedSmartRef = true
            BluetoothDeviceType.NONE -> {}
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Handled on the main thread, where the scan results change the device lists too.
            if (Looper.myLooper() != Looper.getMainLooper()) { handler.post { onConnectionStateChange(gatt, status, newState) }; return }
            val bleDevice = findBleDevice(gatt.device.address) ?: return
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                connectingDevices.remove(bleDevice)
                if (!connectedDevices.contains(bleDevice)) {
                    connectedDevices.add(bleDevice)
                }
                bleDevice.gatt = gatt
                markUsed(bleDevice.type)
                bleDevice.service.didConnect()
                callbacks.toList().forEach { it.onConnected(bleDevice) }
                gatt.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                disconnect(bleDevice)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            val bleDevice = findBleDevice(gatt.device.address) ?: return
            if (status != BluetoothGatt.GATT_SUCCESS) return
            gatt.services.forEach { service ->
                service.characteristics.forEach { characteristic ->
                    bleDevice.service.didDiscoverCharacteristic(service.uuid.toString(), characteristic)
                }
            }
        }

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            findBleDevice(gatt.device.address)?.service?.onCharacteristicRead(gatt, characteristic, status)
        }

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            findBleDevice(gatt.device.address)?.service?.onCharacteristicChanged(gatt, characteristic)
        }

        @Deprecated("Deprecated in API 33")
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            // The device took the write: its pending write command is done.
            findBleDevice(gatt.device.address)?.service?.commandQueue
                ?.remove(characteristic.uuid.toString(), BLECommandQeueEnum.WRITE)
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // A descriptor is written to subscribe; its pending notify command is done.
            findBleDevice(gatt.device.address)?.service?.commandQueue
                ?.remove(descriptor.characteristic.uuid.toString(), BLECommandQeueEnum.NOTIFY)
        }
    }

    companion object {
        /** The manager MainActivity runs, once it runs. */
        var current: BluetoothDeviceManager? = null

        const val SCAN_PERIOD = 5_000L
        const val EXTENDED_SCAN_PERIOD = 10_000L

        private const val EASYDENS2_SERVICE_UUID = "41500000-d278-11eb-b8bc-0242ac130003"

        /**
         * The instrument behind an advertisement: by the advertised service, or by the name a
         * device gives in its boot loader mode. An EasyDens 2 with the first generation's service
         * is told by its name, its 8-digit serial number.
         */
        fun scanResultType(result: ScanResult): BluetoothDeviceType {
            val name = result.scanRecord?.deviceName ?: result.device.name
            val uuids = result.scanRecord?.serviceUuids.orEmpty().map { it.uuid.toString().lowercase() }
            return when {
                name == BluetoothConstants.EasyDens2.BL_MODE_NAME || uuids.contains(EASYDENS2_SERVICE_UUID) -> BluetoothDeviceType.ED2
                name == BluetoothConstants.SmartRef.BL_MODE_NAME ||
                    uuids.contains(BluetoothConstants.SmartRef.STR_DEVICE_CONTROL_SERVICE_UUID) ||
                    uuids.contains(BluetoothConstants.SmartRef.STR_SERIAL_NUMBERS_SERVICE_UUID) -> BluetoothDeviceType.SMARTREF1
                uuids.contains(BluetoothConstants.EasyDens1.ED1_UUID_SERVICE_MEASUREMENT.toString()) ->
                    if (name != null && name.length == 8 && name.toIntOrNull() != null) BluetoothDeviceType.ED2 else BluetoothDeviceType.ED1
                else -> BluetoothDeviceType.NONE
            }
        }
    }
}
