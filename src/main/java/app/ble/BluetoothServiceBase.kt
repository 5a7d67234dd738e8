/*
 * Manages one connected BLE device, looked up by address on every call, by turning discovered GATT
 * characteristics into queued read, notify and write commands and handling what comes back.
 * discoverCharacteristic stores the characteristic handles and enqueues commands on commandQueue,
 * and onCharacteristicRead removes each finished READ before updating the device info, logs and
 * repositories. The serial number and board serial arrive as separate reads; whichever arrives
 * second lets deriveKey build a 16-byte key and store it for the address. LED intensity and
 * stand-by time are then read and written encrypted with that key. Subclasses supply onInit and
 * the other abstract hooks, and override matchesType to enable the device-control handling.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Bundle
import android.util.Log
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceDeviceControl
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.extensions.toShort
import app.ble.coroutines.blockingFirst
import app.collections.decrypt
import app.collections.encrypt
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.AnalyticsLogger
import app.ble.queue.CommandQueue
import app.device.DeviceConnection
import app.device.DeviceNotification
import logging.LogRepository
import app.repository.RoomDaoWrapper
import app.ble.notify.BleNotifyAction
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Holds per-device state for one address; each method fetches the current DeviceConnection again
 * and quietly does nothing if the device is no longer connected.
 */
abstract class BluetoothServiceBase(
    val deviceAddress: String,
    val bluetoothProvider: BluetoothRepository,
    val analytics:    AnalyticsLogger,
    val logRepository: LogRepository,
    val deviceRepository: RoomDaoWrapper,
    val dataStoreRepository: MeasurementSettingsRepository
) {
    /**
     * Every read, write and notify request goes through this queue; onCharacteristicRead removes a
     * READ entry by UUID once its result arrives.
     */
    val commandQueue = CommandQueue()

    /**
     * Each handle stays null until discoverCharacteristic sees the matching UUID, so the read and
     * set methods below do nothing before discovery.
     */
    var deviceControlPointCharacteristic: BluetoothGattCharacteristic? = null
    var statusLedCharacteristic: BluetoothGattCharacteristic? = null
    var standByTimeCharacteristic: BluetoothGattCharacteristic? = null
    var boardSerialCharacteristic: BluetoothGattCharacteristic? = null
    var serialNumberCharacteristic: BluetoothGattCharacteristic? = null
    var batteryLevelCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Raw 8-byte serial and board serial; deriveKey needs both before it can produce a key.
     */
    var receivedSerialBytes: ByteArray? = null
    var boardSerialBytes: ByteArray? = null

    /**
     * Guards start so onInit is launched at most once per instance; reset does not clear it.
     */
    var started = false
    /**
     * SupervisorJob keeps one failing launched save from cancelling the other coroutines in this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Number of extra battery re-reads allowed when an ED1 device reports 0; each re-enqueue uses
     * one.
     */
    var batteryRetries = 3

    /**
     * If no connected device is found, started stays false, so a later call can still start.
     */
    open fun start() {
        val device = getDevice() ?: return
        if (!started) {
            started = true
            scope.launch {
                // onInit runs on the IO dispatcher half a second after the first successful start,
                // not on the caller's thread.
                delay(500)
                onInit()
            }
        }
    }

    /**
     * Marks the device not ready and drops pending commands; the stored characteristic handles and
     * the started flag are kept.
     */
    open fun reset() {
        getDevice()?.ready = false
        commandQueue.items?.clear()
    }

    /**
     * Called once per discovered characteristic together with its service UUID; the UUID checks
     * below are independent ifs, so one characteristic can be queued by more than one branch.
     */
    open fun discoverCharacteristic(
        characteristic: BluetoothGattCharacteristic,
        serviceUuid: String
    ) {
        val device = getDevice() ?: return
        val uuidStr = characteristic.uuid.toString()
        Log.v("LOG_BLE", "Found characteristic: $uuidStr")

        val commonReadUuids = listOf(
            "00002a19-0000-1000-8000-00805f9b34fb", // Battery Level
            "00002a25-0000-1000-8000-00805f9b34fb", // Serial Number
            "00002a27-0000-1000-8000-00805f9b34fb", // Hardware Revision
            "00002a26-0000-1000-8000-00805f9b34fb", // Firmware Revision
            "00002a28-0000-1000-8000-00805f9b34fb", // Software Revision
            "00002a24-0000-1000-8000-00805f9b34fb"  // Model Name
        )
        // The UUID is lowercased before the list lookup, while the battery check below compares it
        // exactly as given.
        if (commonReadUuids.contains(uuidStr.lowercase(Locale.ROOT))) {
            commandQueue.enqueue(uuidStr, BLECommandQeueEnum.READ, ReadCharacteristicAction(device, characteristic, 1))
            // Kept so a zero battery reading can be re-read in onCharacteristicRead.
            if (uuidStr == "00002a19-0000-1000-8000-00805f9b34fb") batteryLevelCharacteristic = characteristic
        }

        // Device Control Service
        if (serviceUuid.equals("41500100-a812-11eb-bcbc-0242ac130002", true)) {
            // In the base class matchesType always returns false, so none of these branches run
            // unless a subclass overrides it.
            if (matchesType(uuidStr, BluetoothServiceDeviceControl.deviceState) ||
                matchesType(uuidStr, BluetoothServiceDeviceControl.deviceError) ||
                matchesType(uuidStr, BluetoothServiceDeviceControl.deviceWarning)) {
                // State, error and warning characteristics are subscribed; their values arrive
                // through onNotification.
                commandQueue.enqueue(uuidStr, BLECommandQeueEnum.NOTIFY, BleNotifyAction(characteristic, device, uuidStr, this))
            } else if (matchesType(uuidStr, BluetoothServiceDeviceControl.deviceControlPoint)) {
                deviceControlPointCharacteristic = characteristic
            } else if (matchesType(uuidStr, BluetoothServiceDeviceControl.statusLed)) {
                statusLedCharacteristic = characteristic
                // The read is queued right away because the handle was just stored;
                // readLedIntensity needs statusLedCharacteristic to be set.
                readLedIntensity()
            } else if (matchesType(uuidStr, BluetoothServiceDeviceControl.standByTime)) {
                standByTimeCharacteristic = characteristic
                readStandByTime()
            }
        }

        // Device Information Service
        if (serviceUuid.equals("41500000-a812-11eb-bcbc-0242ac130002", true)) {
            // Two UUIDs are accepted for the board serial; onCharacteristicRead handles both under
            // one branch.
            if (uuidStr.equals("00000002-0000-1000-8000-00805f9b34fb", true) ||
                uuidStr.equals("41500002-a812-11eb-bcbc-0242ac130002", true)) {
                boardSerialCharacteristic = characteristic
                getDevice()?.apply {
                    val text = "${bluetoothDevice.name}, Get Board Serial Number called"
                    logRepository.log(text, LogLevel.debug, TAG, deviceType)
                    this@BluetoothServiceBase.boardSerialCharacteristic?.let {
                        commandQueue.enqueue(
                            it.uuid.toString(),
                            BLECommandQeueEnum.READ,
                            ReadCharacteristicAction(this, it, 5)
                        )
                    }
                }
            }
            // Under this service the serial number UUID is queued here as well as by the common
            // list above, with a different last argument.
            if (uuidStr.equals("00002a25-0000-1000-8000-00805f9b34fb", true)) {
                serialNumberCharacteristic = characteristic
                getDevice()?.apply {
                    val text = "${bluetoothDevice.name}, Get Serial Number called"
                    logRepository.log(text, LogLevel.debug, TAG, deviceType)
                    this@BluetoothServiceBase.serialNumberCharacteristic?.let {
                        commandQueue.enqueue(
                            it.uuid.toString(),
                            BLECommandQeueEnum.READ,
                            ReadCharacteristicAction(this, it, 2)
                        )
                    }
                }
            }
        }
    }

    /**
     * Subclasses map a characteristic UUID to a device-control role; the default matches nothing.
     */
    open fun matchesType(uuid: String?, type: BluetoothServiceDeviceControl) = false

    fun getDevice(): DeviceConnection? = bluetoothProvider.findConnectedDevice(deviceAddress)

    /**
     * Looks up the stored key for the device address, blocking until the first value arrives; if
     * there is no key or encryption returns null, nothing is queued.
     */
    fun writeEncrypted(characteristic: BluetoothGattCharacteristic, bytes: ByteArray) {
        val device = getDevice() ?: return
        val address = device.bluetoothDevice.address
        val key = blockingFirst(dataStoreRepository.encryptionKey(address)) as ByteArray?
        if (key != null) {
            val encrypted = bytes.encrypt(key, logRepository)
            if (encrypted != null) {
                // The task gets both the plain bytes and the encrypted ones along with the key.
                val task = EncryptedWriteTask(this, bytes, key, characteristic, device, encrypted)
                commandQueue.enqueue(characteristic.uuid.toString(), BLECommandQeueEnum.WRITE, task)
            }
        }
    }

    /**
     * Inside apply, this is the nullable device, so the early return leaves the whole method when
     * no device is connected.
     */
    open fun readLedIntensity() {
        getDevice().apply {
            if (this == null) return
            logRepository.log("Get Led Intensity called", LogLevel.debug, TAG, this.deviceType)
            this@BluetoothServiceBase.statusLedCharacteristic?.let {
                commandQueue.enqueue(it.uuid.toString(), BLECommandQeueEnum.READ, ReadCharacteristicAction(this, it, 4))
            }
        }
    }

    /**
     * Same pattern as readLedIntensity, but for the stand-by time characteristic and with its own
     * read tag.
     */
    open fun readStandByTime() {
        getDevice().apply {
            if (this == null) return
            logRepository.log("${this.bluetoothDevice.name}, Get Stand By Time called", LogLevel.debug, TAG, this.deviceType)
            this@BluetoothServiceBase.standByTimeCharacteristic?.let {
                commandQueue.enqueue(it.uuid.toString(), BLECommandQeueEnum.READ, ReadCharacteristicAction(this, it, 3))
            }
        }
    }

    abstract fun onInit()
    abstract fun onDisconnect()
    abstract fun setActive(active: Boolean)
    open fun onReady() {}
    abstract fun onDataReady()
    open fun onStateNotification(value: ByteArray?) {}
    open fun onWarningNotification(value: ByteArray?) {}
    open fun onErrorNotification(value: ByteArray?) {}
    open fun triggerError(bitValue: Int) {}
    open fun triggerWarning(bitValue: Int) {}

    /**
     * Ignored for ED1 devices and for null input; otherwise the bytes are decoded with the
     * platform default charset.
     */
    open fun handleSerialNumber(serialBytes: ByteArray?) {
        val device = getDevice() ?: return
        if (serialBytes != null && device.deviceType != DeviceType.ED1) {
            val serial = String(serialBytes)
            // A name saved earlier for this serial replaces the device's display name; a null
            // result leaves the current name.
            val savedName = blockingFirst(dataStoreRepository.deviceName(serial)) as String?
            if (savedName != null) device.info.name = savedName
            logRepository.log("${device.bluetoothDevice.name}, Serial number received: $serial", LogLevel.debug, TAG, device.deviceType)
            Log.v("LOG_BLE", "Received Serial Number: $serial")
            device.info.serialNumber = serial
            receivedSerialBytes = serialBytes
            // Works only if the board serial has already been read; if not, the board serial
            // branch in onCharacteristicRead will call deriveKey later.
            deriveKey()
            scope.launch { dataStoreRepository.saveSerialNumber(device.bluetoothDevice.address, serial) }
        }
    }

    /**
     * The first matching role wins, and UUIDs with no matching role are ignored.
     */
    open fun onNotification(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, value: ByteArray) {
        characteristic?.uuid?.toString()?.let { uuid ->
            when {
                matchesType(uuid, BluetoothServiceDeviceControl.deviceState)   -> onStateNotification(value)
                matchesType(uuid, BluetoothServiceDeviceControl.deviceWarning) -> onWarningNotification(value)
                matchesType(uuid, BluetoothServiceDeviceControl.deviceError)   -> onErrorNotification(value)
            }
        }
    }

    /**
     * Removing the READ command first lets the queue move on even when the value below is empty or
     * handled by no branch.
     */
    open fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        value: ByteArray,
        status: Int
    ) {
        val uuid = characteristic?.uuid?.toString()
        if (uuid != null) commandQueue.removeCommand(uuid, BLECommandQeueEnum.READ)
        logRepository.log("Read characteristic $uuid", LogLevel.debug, "BluetoothServiceBase::onCharacteristicRead", getDevice()?.deviceType)

        when (uuid) {
            "00002a19-0000-1000-8000-00805f9b34fb" -> { // Battery
                getDevice()?.apply {
                    if (value.isNotEmpty()) {
                        Log.v("LOG_BLE", "Received Battery Level: ${value[0].toInt()}")
                        logRepository.log("${bluetoothDevice.name}, Received Battery: ${value[0]}", LogLevel.debug, TAG, deviceType)
                        // A 0 reading from an ED1 device is read again while retries remain, so it
                        // never updates info.battery.
                        if (value[0] == 0.toByte() && deviceType == DeviceType.ED1 && batteryRetries > 0) {
                            batteryLevelCharacteristic?.let {
                                commandQueue.enqueue(it.uuid.toString(), BLECommandQeueEnum.READ, ReadCharacteristicAction(this, it, 0))
                                batteryRetries--
                            }
                        } else if (value[0] > 0) {
                            // Bytes are signed, so only readings 1 to 127 reach here, capped at
                            // 100: 120 becomes 100 and 45 stays 45.
                            val newBattery = minOf(100, value[0].toInt())
                            info.battery = newBattery
                            getDevice()?.let { current ->
                                var deviceBatteryLevel = newBattery
                                // A stored level above -1 replaces the reported one
                                val overrideLevel = (blockingFirst(dataStoreRepository.batteryLevelOverride) as Number).toInt()
                                if (overrideLevel > -1) deviceBatteryLevel = overrideLevel
                                val address = current.bluetoothDevice.address
                                // The level last saved for this address, compared below to see
                                // whether a threshold was just crossed.
                                val deviceBatteryLevel2 = (blockingFirst(dataStoreRepository.lastBatteryLevel(address)) as Number).toInt()
                                val context = MasterApp.appContext()
                                var notification = ""
                                var showT1 = false
                                // Only the first matching threshold is used. With a saved 15 and a
                                // new 8, the 5 check fails and 8 <= 10 with 15 > 10 shows a
                                // warning; with a saved 8 and a new 7 no branch matches, so
                                // nothing repeats. A saved -1 also triggers the warning.
                                when {
                                    deviceBatteryLevel <= 5 && (deviceBatteryLevel2 > 5 || deviceBatteryLevel2 == -1) -> {
                                        showT1 = true
                                        notification = context.getString(R.string.low_battery_xx_of_battery_remaining).format(deviceBatteryLevel)
                                    }
                                    deviceBatteryLevel <= 10 && (deviceBatteryLevel2 > 10 || deviceBatteryLevel2 == -1) -> {
                                        showT1 = true
                                        notification = context.getString(R.string.low_battery_xx_of_battery_remaining).format(deviceBatteryLevel)
                                    }
                                    deviceBatteryLevel <= 20 && (deviceBatteryLevel2 > 20 || deviceBatteryLevel2 == -1) -> {
                                        showT1 = true
                                        notification = context.getString(R.string.low_battery_xx_of_battery_remaining).format(deviceBatteryLevel)
                                    }
                                }
                                // The effective level, including any override, is saved on every
                                // reading, so the next reading compares against it.
                                scope.launch { dataStoreRepository.saveLastBatteryLevel(current.bluetoothDevice.address, deviceBatteryLevel) }
                                if (showT1) {
                                    bluetoothProvider.notification.postValue(DeviceNotification(deviceAddress, notification))
                                    // The notification value is cleared after 500 ms so observers
                                    // see it as a one-off event.
                                    bluetoothProvider.handler.postDelayed({ bluetoothProvider.notification.postValue(null) }, 500L)
                                }
                            }
                        }
                    }
                }
            }
            "00002a25-0000-1000-8000-00805f9b34fb" -> handleSerialNumber(value) // Serial
            "00002a27-0000-1000-8000-00805f9b34fb" -> { // Hardware
                getDevice()?.apply {
                    // Bytes are decoded as a string with the default charset and stored without
                    // trimming.
                    val hardwareRevision = String(value)
                    logRepository.log("${bluetoothDevice.name}, Hardware Revision received: $hardwareRevision", LogLevel.debug, TAG, deviceType)
                    Log.v("LOG_BLE", "Received Hardware Revision: $hardwareRevision")
                    info.hardwareVersion = hardwareRevision
                }
            }
            "00002a28-0000-1000-8000-00805f9b34fb" -> { // Software
                getDevice()?.apply {
                    val text = "${bluetoothDevice.name}, Software Revision received: ${String(value)}"
                    logRepository.log(text, LogLevel.debug, TAG, deviceType)
                    Log.v("LOG_BLE", "Received Software Revision: ${String(value)}")
                    info.softwareVersion = String(value)
                    // Each software revision read logs an on_connect analytics event with the
                    // firmware version and device type.
                    val event = Bundle().apply {
                        putString("firmware_version", String(value))
                        putString("device_type", deviceType.deviceName(MasterApp.appContext()))
                    }
                    analytics.logEvent(event, "on_connect")
                    // Both saves run asynchronously, so the revision and device record may be
                    // written after this method returns.
                    scope.launch { dataStoreRepository.saveSoftwareRevision(this@apply.bluetoothDevice.address, String(value)) }
                    scope.launch { deviceRepository.saveDevice(this@apply) }
                }
            }
            "00002a26-0000-1000-8000-00805f9b34fb" -> { // Firmware
                getDevice()?.apply {
                    // ED1 firmware readings are logged nowhere and leave firmwareVersion
                    // unchanged.
                    if (deviceType != DeviceType.ED1) {
                        val fw = String(value)
                        logRepository.log("${bluetoothDevice.name}, Firmware Revision received: $fw", LogLevel.debug, TAG, deviceType)
                        Log.v("LOG_BLE", "Received Firmware Revision: $fw")
                        info.firmwareVersion = fw
                    }
                }
            }
            "00002a24-0000-1000-8000-00805f9b34fb" -> { // Model
                getDevice()?.apply {
                    var modelName = String(value)
                    Log.v("LOG_BLE", "Received Model Name: $modelName")
                    logRepository.log("${bluetoothDevice.name}, Model name received: $modelName", LogLevel.debug, TAG, deviceType)
                    // For the three listed types the reported model name is replaced with a fixed
                    // label; other types keep what the device sent.
                    when (deviceType) {
                        DeviceType.ED1       -> modelName = "EasyDens Gen. 1"
                        DeviceType.ED2       -> modelName = "EasyDens Gen. 2"
                        DeviceType.SMARTREF1 -> modelName = "SmartRef"
                        else -> {}
                    }
                    info.modelName = modelName
                }
            }
            "00000002-0000-1000-8000-00805f9b34fb", "41500002-a812-11eb-bcbc-0242ac130002" -> { // Board Serial
                getDevice()?.apply {
                    val boardSerial = String(value)
                    logRepository.log("${bluetoothDevice.name}, Board serial number received: $boardSerial", LogLevel.debug, TAG, deviceType)
                    Log.v("LOG_BLE", "Received Board Serial Nr: $boardSerial")
                    info.assemblySerialNumber = boardSerial
                    // The raw bytes are kept for key derivation; the string form is for display
                    // only.
                    boardSerialBytes = value
                    deriveKey()
                }
            }
            else -> {
                // Reaches here only for UUIDs not listed above; both checks below depend on a
                // subclass's matchesType.
                if (uuid != null) {
                    if (matchesType(uuid, BluetoothServiceDeviceControl.statusLed)) {
                        getDevice()?.apply {
                            Log.v("LOG_BLE", "Received LED Bytes: $value")
                            // If no key is stored yet, for example because deriveKey has not run,
                            // the reading is dropped.
                            val key = blockingFirst(dataStoreRepository.encryptionKey(bluetoothDevice.address)) as ByteArray?
                            if (key != null) {
                                val decrypted = value.decrypt(key, logRepository)
                                if (decrypted != null) {
                                    // Only the first decrypted byte is used, so a byte above 127
                                    // becomes a negative intensity.
                                    val intensity = decrypted.firstOrNull()
                                    if (intensity != null) {
                                        logRepository.log("${bluetoothDevice.name}, Received LED Intensity: $intensity", LogLevel.debug, TAG, deviceType)
                                        info.ledIntensity = intensity.toInt()
                                    }
                                }
                            }
                        }
                    }
                    if (matchesType(uuid, BluetoothServiceDeviceControl.standByTime)) {
                        getDevice()?.apply {
                            Log.v("LOG_BLE", "Received Stand By Time Bytes: $value")
                            val key = blockingFirst(dataStoreRepository.encryptionKey(bluetoothDevice.address)) as ByteArray?
                            if (key != null) {
                                val decrypted = value.decrypt(key, logRepository)
                                if (decrypted != null) {
                                    // The decrypted bytes are turned into a short by the toShort
                                    // extension and stored as an Int.
                                    val standByTime = decrypted.toShort()
                                    if (decrypted.isNotEmpty()) {
                                        logRepository.log("${bluetoothDevice.name}, Received Stand By Time: $standByTime", LogLevel.debug, TAG, deviceType)
                                        info.standByTime = standByTime.toInt()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns without storing anything unless both serials are present and exactly 8 bytes long,
     * so it is safe to call after each of the two reads.
     */
    fun deriveKey() {
        val device = getDevice() ?: return
        val serial = receivedSerialBytes
        val board  = boardSerialBytes
        if (serial == null || board == null) return
        if (serial.size != 8 || board.size != 8) return

        // Pairs bytes at the same index: serial byte 0x41 with board byte 0x30 gives 0x71.
        val keyBytes = buildList { for (i in serial.indices) add((serial[i].toInt() xor board[i].toInt()).toByte()) }
        // Fixed key bytes around the XOR of both serial numbers
        val key = mutableListOf<Byte>(0x00, 0x00, 0x00)
        // The final key is 3 leading bytes, the 8 XOR bytes and 5 trailing bytes, 16 in all.
        key.addAll(keyBytes)
        key.addAll(listOf<Byte>(0x00, 0x00, 0x00, 0x00, 0x00))
        Log.v("LOG_BLE", "Final key derived")
        // Blocks the calling thread until the key is saved for this address, rather than launching
        // the save.
        runBlocking {
            dataStoreRepository.saveEncryptionKey(device.bluetoothDevice.address, key.toByteArray())
        }
    }

    /**
     * Only the low 8 bits of value are sent, so 300 becomes 44; nothing is written if the LED
     * handle or the stored key is missing or encryption fails.
     */
    open fun setLedIntensity(value: Int) {
        getDevice().apply {
            if (this == null) return
            logRepository.log("Set Led Intensity called with $value", LogLevel.debug, TAG, this.deviceType)
            statusLedCharacteristic?.let { char ->
                val intensities = byteArrayOf(value.toByte())
                val address = this.bluetoothDevice.address
                (blockingFirst(dataStoreRepository.encryptionKey(address)) as ByteArray?)?.let { key ->
                    intensities.encrypt(key, logRepository)?.let { bytes ->
                        commandQueue.enqueue(char.uuid.toString(), BLECommandQeueEnum.WRITE, WriteCharacteristicAction(char, bytes, this, this@BluetoothServiceBase, 0))
                    }
                }
            }
        }
    }

    open fun onLedIntensityChanged(value: Int) {}

    /**
     * Only the low 16 bits of value are kept; 600 is 0x0258 and is sent as bytes 0x58, 0x02 before
     * encryption.
     */
    open fun setStandByTime(value: Int) {
        getDevice().apply {
            if (this == null) return
            logRepository.log("${bluetoothDevice.name}, Set Stand By Time called with value: $value", LogLevel.debug, TAG, deviceType)
            standByTimeCharacteristic?.let { char ->
                val buf = java.nio.ByteBuffer.allocate(2).apply { order(java.nio.ByteOrder.LITTLE_ENDIAN) }
                buf.putShort(value.toShort())
                val bytes = buf.array()
                val address = this.bluetoothDevice.address
                (blockingFirst(dataStoreRepository.encryptionKey(address)) as ByteArray?)?.let { key ->
                    bytes.encrypt(key, logRepository)?.let { encrypted ->
                        commandQueue.enqueue(char.uuid.toString(), BLECommandQeueEnum.WRITE, WriteCharacteristicAction(char, encrypted, this, this@BluetoothServiceBase, 1))
                    }
                }
            }
        }
    }

    /**
     * Default does nothing; subclasses can override it to react when the stand-by time changes.
     */
    open fun onStandByTimeChanged(value: Int) {}

    companion object {
        /**
         * Used as the log tag for most repository log calls in this class.
         */
        private const val TAG = "BluetoothServiceBase"
    }
}
