/*
 * Manages one connected BLE device's GATT traffic: it sorts discovered characteristics, queues
 * reads, writes and notification setups on a shared command queue, and turns read results into
 * fields of the device's deviceInformation. Control values such as LED intensity and stand-by time
 * are encrypted before writing and decrypted after reading with a per-device key. That key is
 * derived here once both the serial number and the board serial number have been read. Discovery
 * drives the flow: didDiscoverCharacteristic queues reads, onCharacteristicRead removes the
 * finished READ entry and dispatches by UUID, and onCharacteristicChanged routes notifications. A
 * software revision read can start a one-time firmware lookup that asks the listeners to force an
 * update, which update then performs through the Nordic DFU library.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.os.bundleOf
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.DeviceInformation.STR_BATTERY_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.DeviceInformation.STR_FIRMWARE_REV_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.DeviceInformation.STR_HARDWARE_REV_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.DeviceInformation.STR_MODEL_NR_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.DeviceInformation.STR_SERIAL_NR_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.DeviceInformation.STR_SOFTWARE_REV_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SerialNumbers.STR_BOARD_SERIAL_NUMBER_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SerialNumbers.STR_BOARD_SERIAL_NUMBER_CHAR_UUID_2
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SerialNumbers.STR_SERIAL_NUMBER_CHAR_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.STR_DEVICE_CONTROL_SERVICE_UUID
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.SmartRef.STR_SERIAL_NUMBERS_SERVICE_UUID
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.constants.Constants.ClLog
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.extensions.notify
import com.jalrezo.masterapp.extensions.toByteArray
import com.jalrezo.masterapp.extensions.toShort
import com.jalrezo.masterapp.extensions.versionSum
import com.jalrezo.masterapp.firebase.models.FirmwareVersion
import com.jalrezo.masterapp.firebase.services.FirmwareVersionService
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.utils.Analytics
import com.jalrezo.masterapp.utils.CryptoUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/**
 * Base for device services. Many operations here are open no-ops, and equalsDeviceControlUuid
 * returns false, so device-control behaviour depends on how those members are overridden. The
 * listener passed to the constructor becomes the first entry of bluetoothServiceListeners.
 */
open class BluetoothServiceBase(var bleDevice: BLEDevice, bluetoothServiceListener: BluetoothServiceListener) {

    /**
     * Every GATT operation in this class is added here as an entry keyed by characteristic UUID
     * string and command type, with a block holding the actual gatt call. onCharacteristicRead
     * removes READ entries by the same key, so the UUID string given to add must equal
     * char.uuid.toString().
     */
    var commandQueue = BLECommandQueue()

    /**
     * Set by didDiscoverCharacteristic. While one of these is null, the get/set methods that use
     * it queue nothing.
     */
    var deviceControlPointChar: BluetoothGattCharacteristic? = null
    var deviceControlLEDChar: BluetoothGattCharacteristic? = null
    var deviceControlStandByTimeChar: BluetoothGattCharacteristic? = null

    var deviceBoardSerialNumberChar: BluetoothGattCharacteristic? = null
    var deviceSerialNumberChar: BluetoothGattCharacteristic? = null

    var batteryChar: BluetoothGattCharacteristic? = null

    /**
     * Raw bytes of the two serial numbers, kept so setDeviceEncryptionKey can XOR them. Each stays
     * null until its read arrives.
     */
    var serialNumber: ByteArray? = null
    var boardSerialNumber: ByteArray? = null

    /**
     * Guards checkForUpdate so the firmware lookup runs at most once per instance. didDisconnect
     * does not reset it.
     */
    var checkedForUpdate = false

    /**
     * Battery alerts and forced-update prompts are sent to every listener in this list.
     */
    var bluetoothServiceListeners: MutableList<BluetoothServiceListener> = mutableListOf()

    init {
        bluetoothServiceListeners.add(bluetoothServiceListener)
    }

    /**
     * Encrypts with the key stored for this device's address and queues a WRITE. If no key is
     * stored yet or encryption returns null, the command is dropped without notice. The encrypted
     * bytes are computed now but are placed on the characteristic only when the queued block runs.
     */
    fun encryptAndSendCommand(bytes: ByteArray, characteristic: BluetoothGattCharacteristic) {
        SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(bleDevice.bluetoothDevice.address)?.let { key ->
            CryptoUtil.encrypt(data = bytes, key = key)?.let { encrypted ->
                commandQueue.add(characteristicUUID = characteristic.uuid.toString(), queueCommand = BLECommandQeueEnum.WRITE) {
                    characteristic.value = encrypted
                    bleDevice.gatt?.writeCharacteristic(characteristic)
                }
            }
        }
    }

    /**
     * Only marks the device as not ready; discovered characteristics, serial numbers and
     * checkedForUpdate stay set on this instance.
     */
    open fun didDisconnect() {
        bleDevice.deviceReady = false
    }

    /**
     * This and the following operations do nothing in this class, so calling them on a plain
     * BluetoothServiceBase has no effect. checkForUpdate calls stopMeasurement before prompting
     * for an update.
     */
    open fun startMeasurement(continuous: Boolean = false) {

    }

    open fun stopMeasurement() {

    }

    open fun getState() {

    }

    open fun setZeroAdjustment() {

    }

    open fun getZeroAdjustment() {

    }

    open fun getErrorDetails() {

    }

    open fun clearError() {

    }

    open fun resetToFactorySettings() {

    }

    open fun triggerError(error: Int) {

    }

    open fun triggerWarning(warning: Int) {

    }

    open fun getLedIntensity() {
        // The log insert runs on GlobalScope and is not awaited, so it may finish after the read
        // below is queued. The same pattern recurs throughout this class.
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Get Led Intensity called")
        }
        deviceControlLEDChar?.let {
            // The reply arrives in onCharacteristicRead, which passes it to handleLEDReceived for
            // decryption.
            commandQueue.add(characteristicUUID = it.uuid.toString(), queueCommand = BLECommandQeueEnum.READ) {
                bleDevice.gatt?.readCharacteristic(it)
            }
        }
    }

    open fun setLedIntensity(value: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Set Led Intensity called with " + value)
        }
        deviceControlLEDChar?.let { characteristic ->
            var byte: Byte = value.toByte()
            var dataToWrite = byteArrayOf(byte)
            // Same encrypt-then-queue path as encryptAndSendCommand; without a stored key nothing
            // is sent.
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(bleDevice.bluetoothDevice.address)?.let {
                CryptoUtil.encrypt(data = dataToWrite, key = it)?.let {
                    commandQueue.add(characteristicUUID = characteristic.uuid.toString(), queueCommand = BLECommandQeueEnum.WRITE) {
                        characteristic.value = it
                        bleDevice.gatt?.writeCharacteristic(characteristic)
                    }
                }
            }
        }
    }

    open fun getStandByTime() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Get Stand By Time called")
        }
        deviceControlStandByTimeChar?.let {
            commandQueue.add(characteristicUUID = it.uuid.toString(), queueCommand = BLECommandQeueEnum.READ) {
                bleDevice.gatt?.readCharacteristic(it)
            }
        }
    }

    open fun setStandByTime(value: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Set Stand By Time called with value: " + value)
        }
        deviceControlStandByTimeChar?.let { characteristic ->
            var short: Short = value.toShort()
            var dataToWrite = short.toByteArray()

            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(bleDevice.bluetoothDevice.address)?.let {
                CryptoUtil.encrypt(data = dataToWrite, key = it)?.let {
                    commandQueue.add(characteristicUUID = characteristic.uuid.toString(), queueCommand = BLECommandQeueEnum.WRITE) {
                        characteristic.value = it
                        bleDevice.gatt?.writeCharacteristic(characteristic)
                    }
                }
            }
        }
    }

    /**
     * The reply goes to handleBoardSerialNumberReceived, which may complete the encryption key.
     */
    open fun getBoardSerialNumber_2() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Get Board Serial Number called")
        }
        deviceBoardSerialNumberChar?.let {
            commandQueue.add(characteristicUUID = it.uuid.toString(), queueCommand = BLECommandQeueEnum.READ) {
                bleDevice.gatt?.readCharacteristic(it)
            }
        }
    }

    open fun getSerialNumber_2() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Get Serial Number called")
        }

        deviceSerialNumberChar?.let {
            commandQueue.add(characteristicUUID = it.uuid.toString(), queueCommand = BLECommandQeueEnum.READ) {
                bleDevice.gatt?.readCharacteristic(it)
            }
        }
    }

    /**
     * Called once per discovered characteristic together with its service UUID. The three groups
     * of checks below are independent, so one characteristic can match more than one group.
     */
    open fun didDiscoverCharacteristic(serviceUuid: String, characteristic: BluetoothGattCharacteristic) {
        var charUUID = characteristic.uuid.toString()

        // Device information and battery characteristics are read once on discovery. The
        // comparisons ignore case because UUID.toString produces lowercase hex.
        if (charUUID.equals(STR_BATTERY_CHAR_UUID, true) ||
            charUUID.equals(STR_SERIAL_NR_CHAR_UUID, true) ||
            charUUID.equals(STR_HARDWARE_REV_CHAR_UUID, true) ||
            charUUID.equals(STR_FIRMWARE_REV_CHAR_UUID, true) ||
            charUUID.equals(STR_SOFTWARE_REV_CHAR_UUID, true) ||
            charUUID.equals(STR_MODEL_NR_CHAR_UUID, true)
        ) {
            commandQueue.add(characteristicUUID = charUUID, queueCommand = BLECommandQeueEnum.READ) {
                bleDevice.gatt?.readCharacteristic(characteristic)
            }

            // Only the battery characteristic is kept, so that handleBatteryReceived can queue a
            // re-read.
            if (charUUID == STR_BATTERY_CHAR_UUID) {
                batteryChar = characteristic
            }
        }

        // In this class equalsDeviceControlUuid always returns false, so these branches match only
        // where an override maps the UUIDs.
        if (serviceUuid.equals(STR_DEVICE_CONTROL_SERVICE_UUID, true)) {
            if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceState) || equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceError) || equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceWarning)) {
                // State, error and warning values are delivered as notifications to
                // onCharacteristicChanged rather than read.
                commandQueue.add(characteristicUUID = charUUID, queueCommand = BLECommandQeueEnum.NOTIFY) {
                    // The device's answer to the descriptor write (onDescriptorWrite) ends the command; without a write it ends here
                    if (!characteristic.notify(bleDevice.gatt)) commandQueue.remove(charUUID, BLECommandQeueEnum.NOTIFY)
                }
            } else if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceControlPoint)) {
                deviceControlPointChar = characteristic
            } else if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.statusLed)) {
                // LED intensity and stand-by time are read right after discovery. If the
                // encryption key is not stored yet, their handlers find no key and drop the reply.
                deviceControlLEDChar = characteristic
                getLedIntensity()
            } else if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.standByTime)) {
                deviceControlStandByTimeChar = characteristic
                getStandByTime()
            }
        }

        if (serviceUuid.equals(STR_SERIAL_NUMBERS_SERVICE_UUID, true)) {
            // Either of the two board serial UUIDs is accepted, and both are handled the same way.
            if (charUUID.equals(STR_BOARD_SERIAL_NUMBER_CHAR_UUID, true) || charUUID.equals(
                    STR_BOARD_SERIAL_NUMBER_CHAR_UUID_2, true
                )
            ) {
                deviceBoardSerialNumberChar = characteristic

                getBoardSerialNumber_2()
            }

            if (charUUID.equals(STR_SERIAL_NUMBER_CHAR_UUID, true)) {
                deviceSerialNumberChar = characteristic


                getSerialNumber_2()
            }
        }
    }

    open fun didConnect() {

    }

    /**
     * Maps a characteristic UUID string to a device-control role; this version matches nothing.
     */
    open fun equalsDeviceControlUuid(uuid: String, type: BluetoothServiceDeviceControl): Boolean {
        return false
    }

    /**
     * Removes the finished READ entry first, then dispatches by UUID. The checks are separate ifs,
     * so every matching handler runs.
     */
    open fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
        characteristic?.let { char ->
            val charUUID = char.uuid.toString()
            // The key must match the one used in add, i.e. the UUID's toString, or the READ entry
            // is not found.
            commandQueue.remove(char.uuid.toString(), BLECommandQeueEnum.READ)

            if (charUUID.equals(STR_BATTERY_CHAR_UUID, true)) {
                handleBatteryReceived(char.value)
            }

            if (charUUID.equals(STR_SERIAL_NR_CHAR_UUID, true)) {
                handleSerialNumberReceived(characteristic.value)
            }

            if (charUUID.equals(STR_HARDWARE_REV_CHAR_UUID, true)) {
                handleHardwareRevisionReceived(char.value)
            }

            if (charUUID.equals(STR_SOFTWARE_REV_CHAR_UUID, true)) {
                handleSofwareRevisionReceived(char.value)
            }

            if (charUUID.equals(STR_FIRMWARE_REV_CHAR_UUID, true)) {
                handleFirmwareRevisionReceived(char.value)
            }

            if (charUUID.equals(STR_MODEL_NR_CHAR_UUID, true)) {
                handleModelNameReceived(char.value)
            }

            if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.statusLed)) {

                handleLEDReceived(char.value)
            }

            if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.standByTime)) {
                handleStandByTimeReceived(char.value)
            }

            if (charUUID.equals(STR_BOARD_SERIAL_NUMBER_CHAR_UUID, true) || charUUID.equals(
                    STR_BOARD_SERIAL_NUMBER_CHAR_UUID_2, true
                )
            ) {

                handleBoardSerialNumberReceived(char.value)
            }
        }
    }

    /**
     * Notifications enabled in didDiscoverCharacteristic arrive here. The first matching role
     * wins, and all three handlers are empty in this class.
     */
    open fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        characteristic?.let { char ->
            var charUUID = char.uuid.toString()

            if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceState)) {
                handleDeviceState(char.value)
            } else if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceWarning)) {
                handleDeviceWarning(char.value)
            } else if (equalsDeviceControlUuid(charUUID, BluetoothServiceDeviceControl.deviceError)) {
                handleDeviceError(char.value)
            }
        }
    }

    /**
     * Reads the first byte as a percentage. Byte is signed, so a raw 0xC8 (200) becomes -56 and is
     * clamped to 0 below, while values from 101 to 127 are clamped to 100. An empty array is
     * ignored.
     */
    open fun handleBatteryReceived(bytes: ByteArray?) {
        bytes?.let {
            if (bytes.isEmpty()) {
                return@let
            }

            Log.v(ClLog.BLUETOOTH_TAG, "Received Battery Level: " + bytes[0])
            var batteryLevel = bytes[0].toInt()

            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Received Battery: " + batteryLevel)
            }

            // An ED1 reporting 0 is read again instead of being stored. The return leaves the
            // whole function, so neither the clamp nor the warning runs for that reply. If
            // batteryChar is null, the 0 is simply dropped.
            if (batteryLevel == 0 && bleDevice.type == BluetoothDeviceType.ED1) {
                // Read the battery level again
                batteryChar?.let {
                    commandQueue.add(characteristicUUID = it.uuid.toString(), queueCommand = BLECommandQeueEnum.READ) {
                        bleDevice.gatt?.readCharacteristic(it)
                    }
                }
                return
            }

            if (batteryLevel > 100) {
                batteryLevel = 100
            }
            if (batteryLevel < 0) {
                batteryLevel = 0
            }

            bleDevice.deviceInformation.battery = batteryLevel
            handleBatteryWarning(batteryLevel)
        }
    }

    /**
     * Shows a low-battery alert only when the level first falls to or below 20, 10 or 5 since the
     * last stored level. Example: stored 25, now 18 alerts (18 <= 20, 25 > 20); 18 is stored, so
     * 17 gives none; then 9 alerts again because 17 > 10. A stored -1 counts as no earlier value.
     */
    fun handleBatteryWarning(battery: Int) {
        var debugBatteryValue = SharedPreferencesUtil.debugBatteryValue
        var batteryLevel = battery
        // A debug value of 0 or more replaces the real level, both for the check and for the
        // stored value.
        if (debugBatteryValue > -1) {
            batteryLevel = debugBatteryValue
        }

        val lastShownBatteryWarning = SharedPreferencesUtil.getLastShownBatteryWarning(bleDevice.bluetoothDevice.address)
        var batteryLevelWarning = ""
        var showWarningMessage = false

        // The else-if chain gives at most one alert per reading: a drop from 25 to 4 meets the
        // first condition and alerts once. All three branches build the same message.
        if (batteryLevel <= 5 && (lastShownBatteryWarning > 5 || lastShownBatteryWarning == -1)) {
            batteryLevelWarning = String.format(MasterApp.context.getString(R.string.low_battery_xx_of_battery_remaining), batteryLevel)
            showWarningMessage = true
        } else if (batteryLevel <= 10 && (lastShownBatteryWarning > 10 || lastShownBatteryWarning == -1)) {
            batteryLevelWarning = String.format(MasterApp.context.getString(R.string.low_battery_xx_of_battery_remaining), batteryLevel)
            showWarningMessage = true
        } else if (batteryLevel <= 20 && (lastShownBatteryWarning > 20 || lastShownBatteryWarning == -1)) {
            batteryLevelWarning = String.format(MasterApp.context.getString(R.string.low_battery_xx_of_battery_remaining), batteryLevel)
            showWarningMessage = true
        }

        // The level is stored on every call, whether or not an alert is shown. A rising level
        // raises the stored value, so a later fall can alert again.
        SharedPreferencesUtil.setLastShownBatteryWarning(bleDevice.bluetoothDevice.address, batteryLevel)

        if (showWarningMessage) {
            bluetoothServiceListeners.forEach {
                it.showBatteryAlert(bleDevice, batteryLevelWarning)
            }
        }
    }

    /**
     * ED1 devices skip this entirely, so their serialNumber stays null here and this path cannot
     * complete the encryption key.
     */
    open fun handleSerialNumberReceived(bytes: ByteArray?) {
        bytes?.let {
            if (bleDevice.type != BluetoothDeviceType.ED1) {
                // String(bytes) decodes with the platform default charset, which is UTF-8 on
                // Android.
                val serialNumber = String(bytes)

                GlobalScope.launch {
                    RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Serial number received: " + serialNumber)
                }

                Log.v(ClLog.BLUETOOTH_TAG, "Received Serial Number: $serialNumber")

                bleDevice.deviceInformation.serialNumber = serialNumber

                this.serialNumber = bytes
                // Whichever of the serial number and board serial number arrives second completes
                // the key. The first call finds the other value still null and does nothing.
                setDeviceEncryptionKey()
            }
        }
    }

    open fun handleHardwareRevisionReceived(bytes: ByteArray?) {
        bytes?.let {
            val hardwareRevision = String(bytes)

            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Hardware Revision received: " + hardwareRevision)
            }

            Log.v(ClLog.BLUETOOTH_TAG, "Received Hardware Revision: $hardwareRevision")
            bleDevice.deviceInformation.hardwareVersion = hardwareRevision
        }
    }

    /**
     * ED1 firmware revisions are ignored and not stored.
     */
    open fun handleFirmwareRevisionReceived(bytes: ByteArray?) {
        bytes?.let {
            if (bleDevice.type != BluetoothDeviceType.ED1) {
                val firmwareRevision = String(bytes)

                GlobalScope.launch {
                    RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Firmware Revision received: " + firmwareRevision)
                }

                Log.v(ClLog.BLUETOOTH_TAG, "Received Firmware Revision: $firmwareRevision")
                bleDevice.deviceInformation.firmwareVersion = firmwareRevision
            }
        }
    }

    /**
     * Besides storing the revision, this logs an on_connect analytics event with the revision and
     * the device type name, so every software revision read counts as one event.
     */
    open fun handleSofwareRevisionReceived(bytes: ByteArray?) {
        bytes?.let {
            val softwareRevision = String(bytes)

            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Software Revision received: " + softwareRevision)
            }

            Log.v(ClLog.BLUETOOTH_TAG, "Received Software Revision: $softwareRevision")
            bleDevice.deviceInformation.softwareVersion = softwareRevision

            Analytics.logEvent(
                context = MasterApp.context,
                event = "on_connect",
                parameters = bundleOf("firmware_version" to softwareRevision, "device_type" to bleDevice.type.deviceName(MasterApp.context))
            )

            // Only ED2 and SMARTREF1 are checked for newer firmware; checkForUpdate itself limits
            // this to one lookup.
            if (bleDevice.type == BluetoothDeviceType.ED2 || bleDevice.type == BluetoothDeviceType.SMARTREF1) {
                checkForUpdate(softwareRevision, bleDevice.type)
            }
        }
    }

    open fun handleModelNameReceived(bytes: ByteArray?) {
        bytes?.let {
            val modelName = String(bytes)
            Log.v(ClLog.BLUETOOTH_TAG, "Received Model Name: $modelName")

            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Model name received: " + modelName)
            }

            // Known device types get a fixed display name; the string read from the device is used
            // only for other types.
            if (bleDevice.type == BluetoothDeviceType.ED1) {
                bleDevice.deviceInformation.modelName = "EasyDens Gen. 1"
            } else if (bleDevice.type == BluetoothDeviceType.ED2) {
                bleDevice.deviceInformation.modelName = "EasyDens Gen. 2"
            } else if (bleDevice.type == BluetoothDeviceType.SMARTREF1) {
                bleDevice.deviceInformation.modelName = "SmartRef"
            } else {
                bleDevice.deviceInformation.modelName = modelName
            }
        }
    }

    /**
     * The reply is encrypted. It is decrypted with the stored key, and its first byte is taken as
     * the intensity. No key, a failed decryption or an empty result leaves ledIntensity unchanged.
     * Byte is signed, so a decrypted 0xFF becomes -1.
     */
    open fun handleLEDReceived(bytes: ByteArray?) {
        bytes?.let { value ->
            Log.v(ClLog.BLUETOOTH_TAG, "Received LED Bytes: $value")
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(bleDevice.bluetoothDevice.address)?.let {
                CryptoUtil.decrypt(data = value, key = it)?.let {
                    it.getOrNull(0)?.let {
                        val ledIntensity = it.toInt()

                        GlobalScope.launch {
                            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Received LED Intensity: " + ledIntensity)
                        }

                        bleDevice.deviceInformation.ledIntensity = ledIntensity
                    }
                }
            }
        }
    }

    /**
     * Decrypts with the stored key and converts the result with the toShort extension. The value
     * is stored only when the decrypted array is non-empty; without a key nothing changes.
     */
    open fun handleStandByTimeReceived(bytes: ByteArray?) {
        bytes?.let { value ->
            Log.v(ClLog.BLUETOOTH_TAG, "Received Stand By Time Bytes: $value")
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(bleDevice.bluetoothDevice.address)?.let {
                CryptoUtil.decrypt(data = value, key = it)?.let {
                    val standByTime = it.toShort()
                    if (it.size > 0) {
                        GlobalScope.launch {
                            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Received Stand By Time: " + standByTime)
                        }
                        bleDevice.deviceInformation.standByTime = standByTime.toInt()
                    }
                }
            }
        }
    }

    /**
     * Unlike the serial number, this is stored for every device type, and its raw bytes feed the
     * encryption key.
     */
    open fun handleBoardSerialNumberReceived(bytes: ByteArray?) {
        bytes?.let {
            val boardSerialNumber = String(bytes)

            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", Board serial number received: " + boardSerialNumber)
            }

            Log.v(ClLog.BLUETOOTH_TAG, "Received Board Serial Nr: $boardSerialNumber")
            bleDevice.deviceInformation.assemblySerialNumber = boardSerialNumber

            this.boardSerialNumber = bytes
            setDeviceEncryptionKey()
        }
    }

    open fun handleDeviceError(bytes: ByteArray?) {
    }

    open fun handleDeviceWarning(bytes: ByteArray?) {
    }

    open fun handleDeviceState(bytes: ByteArray?) {
    }

    /**
     * Builds a 16-byte key only when both numbers are exactly 8 bytes long: 3 zero bytes, then the
     * 8 bytes of serial XOR board serial, then 5 zero bytes. Example: a serial byte 0x41 and a
     * board byte 0x30 give 0x71 at key index 3. The key is stored per device address, where the
     * encrypt and decrypt calls look it up.
     */
    open fun setDeviceEncryptionKey() {
        serialNumber?.let { serialNumber ->
            boardSerialNumber?.let { boardSerialNumber ->
                if (serialNumber.size == 8 && boardSerialNumber.size == 8) {
                    var xoredBytes = mutableListOf<Byte>()
                    for (index in 0 until serialNumber.size) {
                        var number = serialNumber[index]
                        var number2 = boardSerialNumber[index]
                        // xor is defined on Int, so each byte is widened and then narrowed back.
                        // The result always fits in 8 bits.
                        xoredBytes.add((number.toInt() xor number2.toInt()).toByte())
                    }

                    var key = mutableListOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte())
                    key.addAll(xoredBytes.toList())
                    key.addAll(mutableListOf(0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte(), 0x00.toByte()))

                    Log.v(ClLog.BLUETOOTH_TAG, "Final key created")
                    SharedPreferencesUtil.setBluetoothDeviceEncryptionKey(bleDevice.bluetoothDevice.address, key.toByteArray())
                }
            }
        }
    }

    /**
     * Starts a firmware update from the zip at path. Without gatt or a device address nothing
     * happens, and the callback is never registered. The progress listener is registered before
     * start so that events from the starting service reach it.
     */
    open fun update(path: Uri, callback: DfuProgressListenerAdapter) {
        bleDevice.gatt?.device?.address?.let { mDeviceAddress ->
            val starter = DfuServiceInitiator(mDeviceAddress)
                .setDeviceName(mDeviceAddress)
                .setKeepBond(false)
            starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            starter.setZip(path)

            DfuServiceListenerHelper.registerProgressListener(MasterApp.context, callback)
            starter.start(MasterApp.context, DfuService::class.java)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                DfuServiceInitiator.createDfuNotificationChannel(MasterApp.context)
            }
        }
    }

    /////////////////////
    /// Version check ///
    /////////////////////

    private fun checkForUpdate(softwareRevision: String, deviceType: BluetoothDeviceType) {
        // The flag is set before the asynchronous request, so a second revision read during the
        // lookup does not start another one. A failed request is not retried.
        if (checkedForUpdate) return

        checkedForUpdate = true

        FirmwareVersionService.getAllFirmwareVersions(deviceType) {
            if (it.isSuccessful) {
                it.result?.let { result ->
                    result.documents?.let { documents ->
                        var versions = mutableListOf<FirmwareVersion>()
                        // Keeps only versions whose versionSum is greater than the current
                        // revision's; a missing software_version counts as 0.
                        for (document in documents) {
                            val firmwareVersion = FirmwareVersion(document.id, document.data)
                            val version = softwareRevision.versionSum()
                            if (version < firmwareVersion.software_version?.versionSum() ?: 0) {
                                versions.add(firmwareVersion)
                            }
                        }

                        // The list is sorted ascending, so firstOrNull picks the smallest newer
                        // version, not the newest. With sums 10, 12 and 15 and a current sum of 9,
                        // the prompt offers 10.
                        if (versions.size > 1) {
                            // Sort versions ascending
                            versions.sortWith(Comparator { a, b ->
                                compareValues(
                                    a.software_version?.versionSum() ?: 0,
                                    b.software_version?.versionSum() ?: 0
                                )
                            })
                        }

                        // A version without software_file_url is not offered. When one is offered,
                        // measurement is stopped before each listener is asked to force the
                        // update.
                        versions.firstOrNull()?.let { firmwareVersion ->
                            firmwareVersion.software_file_url?.let {
                                stopMeasurement()
                                bluetoothServiceListeners.forEach { listener ->
                                    listener.showForceDeviceUpdate(bleDevice, firmwareVersion)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Callbacks that display device messages. Each message kind takes either a String or a string
     * resource id, and a message is hidden by the same id or text.
     */
    interface BluetoothServiceListener {
        fun showErrorMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean = false)

        fun showErrorMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean = false)

        fun showWarningMessage(bleDevice: BLEDevice, code: Int, message: String, sticky: Boolean = false)

        fun showWarningMessage(bleDevice: BLEDevice, code: Int, messageId: Int, sticky: Boolean = false)

        fun showBatteryAlert(bleDevice: BLEDevice, message: String)

        fun showForceDeviceUpdate(bleDevice: BLEDevice, firmwareVersion: FirmwareVersion)

        fun hideMessage(bleDevice: BLEDevice, messageId: Int)

        fun hideMessage(bleDevice: BLEDevice, message: String)
    }
}
