/*
 * Drives one Bluetooth LE measuring device. As characteristics are discovered it subscribes to
 * temperature, parameter and OS reply values, starts a heartbeat write loop, and schedules a run
 * of startup OS commands. Every GATT read, write and subscription goes through the inherited
 * commandQueue, and Handler posts on the main looper set the timing between steps. Values arriving
 * through onCharacteristicChanged or onCharacteristicRead are decoded as little-endian floats or
 * as OS reply frames. The first temperature plus the first parameter mark the device ready, and
 * later values reach resultsHandler only while the user is measuring. Mutable flags shared by
 * these handlers track connection, fallback polling, zero adjustment and factory reset progress.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1.ED1_UUID_CHARACTERISTIC_HEARTBEAT
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1.ED1_UUID_CHARACTERISTIC_OS_COMMAND
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1.ED1_UUID_CHARACTERISTIC_OS_REPLY
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1.ED1_UUID_CHARACTERISTIC_PARAMETER
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens1.ED1_UUID_CHARACTERISTIC_TEMPERATURE
import com.jalrezo.masterapp.bluetooth.constants.ED1OsCommand
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum.NOTIFY
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum.READ
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum.WRITE
import com.jalrezo.masterapp.constants.Constants.ClLog
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.error_codes.ED1ErrorCodes
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.extensions.toHex
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EasyDens1Service : BluetoothServiceBase {

    /**
     * Gates every read and write helper and the heartbeat loop; didConnect sets it and
     * didDisconnect clears it.
     */
    var connected = false
    /**
     * Sent as the heartbeat value and then incremented, so the first heartbeat writes 0, the next
     * writes 1, and so on.
     */
    var heartbeatCount = 0
    /**
     * Limits deviceReady callbacks to one per connection. The manager callback clears it on
     * disconnect while receivedTemperature and receivedParameter stay true, so after a reconnect
     * the first value of either kind fires deviceReady again.
     */
    var deviceReadyNotified = false

    /**
     * Set by the first value of each kind, whether it came from a notification or a read; the 5
     * second fallback timer checks them only once.
     */
    var receivedTemperature = false
    var receivedParameter = false
    // Set by notifications only (reads set the two above too); with a disconnect they end the fallback reads
    var notifiedTemperature = false
    var notifiedParameter = false
    /**
     * Set in didDisconnect and never cleared in this class, so after one disconnect the fallback
     * polling loops stay stopped.
     */
    var disconnected = false

    /**
     * Stored during discovery for the fallback readers, readOsReply and writeCommand; while one is
     * null, the matching read or write is skipped without any error.
     */
    var temperatureCharacteristic: BluetoothGattCharacteristic? = null
    var parameterCharacteristic: BluetoothGattCharacteristic? = null
    var osReplyCharacteristic: BluetoothGattCharacteristic? = null
    var osCommandCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Only while true are incoming values stored in resultsHandler; values still count toward
     * readiness either way.
     */
    var userIsMeasuring = false
    /**
     * Together with finishedZeroAdjustment, lets the 5 second check in setZeroAdjustment tell
     * whether a reply has already arrived.
     */
    var startedZeroAdjustment = false
    var finishedZeroAdjustment = false
    /**
     * True while a factory reset is in flight; it blocks a second reset and makes the OS reply
     * handler count SET_TEMPERATURE_UNIT and SET_MODE replies into resetToFactorySettingsCounter.
     */
    var resetToFactorySettings = false
    var resetToFactorySettingsCounter = 0

    constructor(
        bleDevice: BLEDevice,
        bluetoothServiceListener: BluetoothServiceListener
    ) : super(bleDevice, bluetoothServiceListener) {
        // The fallback timer starts here, so its 5 seconds count from construction rather than
        // from connection or discovery.
        checkIfMeasurementsReceivedByNotify()
        // Registers for manager events so that a disconnect can clear deviceReadyNotified.
        this.bleDevice.manager.addCallback(bluetoothDeviceManagerInterface)
    }

    /**
     * Only onDisconnected has an effect; all other manager events are ignored by this service.
     */
    var bluetoothDeviceManagerInterface: BluetoothDeviceManagerInterface =
        object : BluetoothDeviceManagerInterface {
            override fun onDisconnected(bleDevice: BLEDevice) {
                deviceReadyNotified = false
            }

            override fun onConnected(bleDevice: BLEDevice) {
            }

            override fun deviceReady(bleDevice: BLEDevice) {
            }

            override fun scanning() {
            }

            override fun multiScanFinished(
                foundDevices: Boolean,
                wasExtendedScan: Boolean
            ) {
            }

            override fun scanStopped() {
            }
            override fun permissionDenied() {
            }
        }

    override fun didConnect() {
        super.didConnect()
        Log.v(ClLog.BLUETOOTH_TAG, "ED 1 connect")
        connected = true
    }

    override fun didDisconnect() {
        super.didDisconnect()
        Log.v(ClLog.BLUETOOTH_TAG, "ED 1 disconnect")
        // Pending queued operations are discarded so none of them is issued after the link has
        // dropped.
        commandQueue.removeAll()
        connected = false
        disconnected = true
    }

    // Falls back to reading the values if no notifications arrived within 5 seconds
    fun checkIfMeasurementsReceivedByNotify() {
        // After 5 seconds, each value that has not yet arrived by any path gets its own polling
        // loop. Temperature is first read at 100 ms and parameter at 500 ms, then each every 1000
        // ms, so their reads stay 400 ms apart in the queue.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!receivedTemperature) {
                Log.d(ClLog.BLUETOOTH_TAG, "Didnt receive temperature, starting to read temp")
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        // A loop ends only when a notification for its value arrives or after a
                        // disconnect. A successful read does not stop it, and while not connected
                        // the read returns early but the loop keeps rescheduling itself.
                        if (notifiedTemperature || disconnected) return
                        readTemperature()
                        handler.postDelayed(this, 1000)
                    }
                }, 100)
            }
            if (!receivedParameter) {
                Log.d(ClLog.BLUETOOTH_TAG, "Didnt receive parameter, starting to read parameter")
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (notifiedParameter || disconnected) return
                        readParameter()
                        handler.postDelayed(this, 1000)
                    }
                }, 500)
            }
        }, 5000)
    }

    override fun startMeasurement(continuous: Boolean) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Start measurement called")
        }
        // Old raw and temperature values are cleared before userIsMeasuring is set, so the results
        // hold only values that arrive after this call.
        bleDevice.resultsHandler.clearRawValues()
        bleDevice.resultsHandler.clearTemperatureValues()
        userIsMeasuring = true
    }

    override fun stopMeasurement() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Stop measurement called")
        }
        // Values keep arriving and still drive readiness, but they are no longer stored.
        userIsMeasuring = false
    }

    fun setModeToDensityGrams() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Set Mode to Density called")
        }
        // During a factory reset this is the second command sent, 1 second after
        // setTemperatureCelsius.
        writeCommand(
            byteArrayOf(
                1,
                5,
            )
        )
    }

    fun setTemperatureCelsius() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Set Mode to Temperature called")
        }
        // The first command of both the factory reset and the startup sequence.
        writeCommand(
            byteArrayOf(
                3,
                7,
            )
        )
    }

    fun readOsReply() {
        // Does nothing if the OS reply characteristic was never discovered; otherwise the read
        // result comes back through onCharacteristicRead and is parsed like an indication.
        osReplyCharacteristic?.let {
            val uniqueId = it.uuid.toString()
            commandQueue.add(uniqueId, READ, callback = {
                bleDevice.gatt?.readCharacteristic(it)
            })
        }
    }

    override fun setZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Set Zero Adjustment called")
        }
        // The flags are set before the write goes out, so even a fast reply is recorded as
        // finished.
        startedZeroAdjustment = true
        finishedZeroAdjustment = false
        writeCommand(
            byteArrayOf(
                9,
            )
        )
        // If no reply has arrived within 5 seconds, the reply characteristic is read once as a
        // fallback; no timeout error is reported from here.
        Handler(Looper.getMainLooper()).postDelayed({
            if (startedZeroAdjustment && !finishedZeroAdjustment) {
                readOsReply()
            }
        }, 5000)
    }

    fun getUnitSerialNumber() {
        Log.v(ClLog.BLUETOOTH_TAG, "${bleDevice.bluetoothDevice.name}, ED1 | Get Unit Serial number called")
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Get Unit serial number called")
        }
        writeCommand(
            byteArrayOf()
        )
    }

    fun getFirmwareVersion() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Get Firmware version called")
        }
        writeCommand(
            byteArrayOf()
        )
    }

    fun getAssemblySerialNumber() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Get Assembly Serial number called")
        }
        writeCommand(
            byteArrayOf()
        )
    }

    override fun resetToFactorySettings() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Reset to Factory Settings called")
        }
        // A second call while a reset is running only logs and returns, so it can neither reset
        // the counter nor add more timers.
        if (resetToFactorySettings) {
            return
        }
        resetToFactorySettingsCounter = 0
        resetToFactorySettings = true
        // Temperature unit first, mode 1 second later. The SET_MODE reply triggers the check,
        // which expects the counter at 2: the SET_TEMPERATURE_UNIT reply makes it 1 and the
        // SET_MODE reply makes it 2. If the mode reply comes first, the counter is 1 and the reset
        // reports failed.
        setTemperatureCelsius()
        Handler(Looper.getMainLooper()).postDelayed({
            setModeToDensityGrams()
        }, 1000)
        // If no SET_MODE reply has ended the reset within 5 seconds, timedOut is reported.
        // checkResetToFactorySettings clears the flag, so once a result has been given this timer
        // only clears the flag again.
        Handler(Looper.getMainLooper()).postDelayed({
            if (resetToFactorySettings) {
                bleDevice.resetToFactorySettingsCallback(ED1ErrorCodes.ResetToFactory.timedOut)
            }
            resetToFactorySettings = false
        }, 5000)
    }

    /**
     * Runs on each SET_MODE reply during a reset; each call ends the reset with exactly one
     * callback, either success or failed.
     */
    fun checkResetToFactorySettings() {
        if (resetToFactorySettingsCounter == 2) {
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Reset to factory settings, error code: 0")
            }
            bleDevice.resetToFactorySettingsCallback(GenericErrorCodes.success)
        } else {
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Reset to factory settings, error code: 1")
            }
            bleDevice.resetToFactorySettingsCallback(ED1ErrorCodes.ResetToFactory.failed)
        }
        resetToFactorySettings = false
    }

    fun readTemperature() {
        // Skipped while disconnected or before discovery; each call queues one read keyed by the
        // characteristic UUID.
        if (!connected) {
            return
        }
        temperatureCharacteristic?.let {
            val uniqueId = it.uuid.toString()
            commandQueue.add(uniqueId, READ, callback = {
                bleDevice.gatt?.readCharacteristic(it)
            })
        }
    }

    fun readParameter() {
        // Uses the same pattern as readTemperature, applied to the parameter characteristic.
        if (!connected) {
            return
        }
        parameterCharacteristic?.let {
            val uniqueId = it.uuid.toString()
            commandQueue.add(uniqueId, READ, callback = {
                bleDevice.gatt?.readCharacteristic(it)
            })
        }
    }

    // Frame layout: control byte, payload length, payload
    fun writeCommand(value: ByteArray) {
        // Dropped without notice while disconnected or before the OS command characteristic is
        // found, so any scheduled startup command that fires too early is lost.
        if (!connected) {
            return
        }
        osCommandCharacteristic?.let {
            val dataToSend = mutableListOf<Byte>()
            val controlByteExpedited = EasyDens1.CONTROL_BYTE_EXPEDITED
            // Example: the payload 3, 7 becomes the frame CONTROL_BYTE_EXPEDITED, 2, 3, 7, and an
            // empty payload becomes the control byte followed by 0.
            dataToSend.add(controlByteExpedited)
            dataToSend.add(value.size.toByte())
            value.forEach { byte ->
                dataToSend.add(byte)
            }
            // A fresh random suffix gives every write its own queue key, so two identical commands
            // never share one entry.
            val uniqueId = UUID.randomUUID().toString()
            commandQueue.add(it.uuid.toString() + uniqueId,
                WRITE, callback = {
                    osCommandCharacteristic?.value = dataToSend.toByteArray()
                    val result = bleDevice.gatt?.writeCharacteristic(osCommandCharacteristic)
                    val hex = value.toHex()
                    Log.d(ClLog.BLUETOOTH_TAG, "Write command ${it.uuid.toString() + uniqueId}, result is ${result}, hex is: $hex")
                    GlobalScope.launch {
                        RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Write command ${it.uuid}, result is $result, hex is: $hex")
                    }
                    if (result == true) {
                        commandQueue.remove(it.uuid.toString() + uniqueId, WRITE)
                    } else if (value.size == 2 && value[0] == 5.toByte() && value[1] == 1.toByte()) {
                        commandQueue.remove(it.uuid.toString() + uniqueId, WRITE)
                    }
                })
        }
    }

    private fun handleOsReplyReceived(byteBuffer: ByteBuffer) {
        // Only frames whose control byte has the expedited bit set are parsed; all others are
        // ignored. The infix and binds tighter than !=, so the mask is applied before the
        // comparison.
        val controlByte = byteBuffer.get().toInt()
        if (controlByte and EasyDens1.CONTROL_BYTE_EXPEDITED.toInt() != 0) {
            handleExpeditedOsReply(byteBuffer)
        }
    }

    private fun handleExpeditedOsReply(byteBuffer: ByteBuffer) {
        // After the control byte comes a length byte, then the command byte and its data. The
        // length must equal the bytes left, so a length of 3 needs exactly 3 more bytes; frames
        // with a mismatched or zero length are dropped.
        val dataLength = byteBuffer.get().toByte()
        if (dataLength != byteBuffer.remaining().toByte()) {
            return
        }
        if (dataLength.toInt() == 0) {
            return
        }
        val receivedCommand = byteBuffer.get()
        // A command byte that getCommand does not recognise ends parsing here.
        val command = ED1OsCommand.getCommand(receivedCommand) ?: return
        Log.d(ClLog.BLUETOOTH_TAG, "Received back Command $command")
        when (command) {
            ED1OsCommand.SET_MODE -> {
                if (resetToFactorySettings) {
                    // SET_MODE is the last step of a reset, so its reply both counts and decides
                    // the result; a SET_TEMPERATURE_UNIT reply only counts.
                    resetToFactorySettingsCounter++
                    checkResetToFactorySettings()
                }
            }
            ED1OsCommand.SET_TEMPERATURE_UNIT -> {
                if (resetToFactorySettings) {
                    resetToFactorySettingsCounter++
                }
            }
            ED1OsCommand.GET_SERIAL_NUMBER -> {
                handleGetSerialNumberReply(byteBuffer)
            }
            ED1OsCommand.ZERO_ADJUSTMENT -> {
                handleZeroAdjustmentReply(byteBuffer)
            }
            ED1OsCommand.GET_FIRMWARE_VERSION -> {
                handleGetFirmwareVersionReply(byteBuffer)
            }
            else -> {

            }
        }
    }

    private fun handleZeroAdjustmentReply(byteBuffer: ByteBuffer) {
        // Any reply ends the pending zero adjustment, so the fallback read in setZeroAdjustment is
        // skipped. A result byte of 17 reports success, 20 reports failed, and any other value
        // reports failedUnknown.
        finishedZeroAdjustment = true
        startedZeroAdjustment = false
        val dataResultId = byteBuffer.get()
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Received Set Zero Adjustment Reply: ${dataResultId.toInt()}")
        }
        if (dataResultId.toInt() == 17) {
            bleDevice.zeroAdjustmentCallback(GenericErrorCodes.success)
        } else if (dataResultId.toInt() == 20) {
            bleDevice.zeroAdjustmentCallback(ED1ErrorCodes.ZeroAdjustment.failed)
        } else {
            bleDevice.zeroAdjustmentCallback(ED1ErrorCodes.ZeroAdjustment.failedUnknown)
        }
    }

    private fun handleGetSerialNumberReply(byteBuffer: ByteBuffer) {
        Log.v(ClLog.BLUETOOTH_TAG, "handleGetSerialNumberReply")
        // The byte after the command must be 18, or the reply is ignored. Next comes a source
        // byte: 0 stores the unit serial number, 1 stores the assembly serial number, and any
        // other source is ignored.
        val dataLengthId = byteBuffer.get()
        if (dataLengthId.toInt() != 18) {
            return
        }
        val dataSourceId = byteBuffer.get()
        if (dataSourceId.toInt() == 0) {
            // Reads a 4-byte int in the buffer's little-endian order and stores its decimal text;
            // for example, the bytes 0x39 0x30 0x00 0x00 give "12345".
            val serialNumber = byteBuffer.int.toString()
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Received Unit Serial Number $serialNumber")
            }
            bleDevice.deviceInformation.serialNumber = serialNumber
        } else if (dataSourceId.toInt() == 1) {
            val serialNumber = byteBuffer.int.toString()
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Received Assembly Serial Number $serialNumber")
            }
            bleDevice.deviceInformation.assemblySerialNumber = serialNumber
        }
    }

    private fun handleGetFirmwareVersionReply(byteBuffer: ByteBuffer) {
        // Uses the same 18 check as the serial number reply, and takes every byte after it as the
        // version text.
        val dataLengthId = byteBuffer.get()
        if (dataLengthId.toInt() != 18) {
            return
        }
        val firmWareVersion = ByteArray(byteBuffer.remaining())
        byteBuffer.get(firmWareVersion)
        val str = getFirmwareVersionString(firmWareVersion)
        Log.d(ClLog.BLUETOOTH_TAG, "Received Firmware Version: $str")
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Received Firmware Version: $str")
        }
        bleDevice.deviceInformation.firmwareVersion = str
    }

    // Skips leading zero bytes before decoding the version text
    private fun getFirmwareVersionString(firmwareVersionBytes: ByteArray): String {
        // Example: the bytes 0, 0, '1', '.', '2' give start 2 and length 3, so the result is
        // "1.2". Only leading zeros are skipped; zero bytes after the text stay in the string.
        var start = 0
        var i = 0

        while (i < firmwareVersionBytes.size && firmwareVersionBytes[i] == 0.toByte()) {
            i++
            start++
        }

        val length = firmwareVersionBytes.size - start

        return String(
            firmwareVersionBytes,
            start,
            length,
            charset = Charset.forName("US-ASCII")
        )
    }

    override fun didDiscoverCharacteristic(
        serviceUuid: String,
        characteristic: BluetoothGattCharacteristic
    ) {
        // Only characteristics of the measurement service are handled, and each known UUID is
        // wired up as soon as it is discovered.
        super.didDiscoverCharacteristic(serviceUuid, characteristic)

        val charUuid = characteristic.uuid.toString()

        if (serviceUuid == EasyDens1.ED1_UUID_SERVICE_MEASUREMENT.toString()) {
            if (charUuid == ED1_UUID_CHARACTERISTIC_HEARTBEAT.toString()) {
                // Writes an incrementing counter every 2 seconds while the writes succeed
                val handler = Handler(Looper.getMainLooper())
                // The first heartbeat goes out 1750 ms after discovery, then one every 2000 ms
                // after each write that returned true. The loop stops once connected is false.
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (!connected) {
                            return
                        }
                        val uniqueId = UUID.randomUUID().toString()
                        // Each heartbeat gets a unique key so its own entry can be removed after a
                        // successful write.
                        commandQueue.add(characteristic.uuid.toString() + uniqueId,
                            WRITE, true,
                            callback = {
                                characteristic.setValue(
                                    heartbeatCount++,
                                    BluetoothGattCharacteristic.FORMAT_UINT16,
                                    0
                                )
                                val result = bleDevice.gatt?.writeCharacteristic(characteristic)
                                if (result == true) {
                                    commandQueue.remove(characteristic.uuid.toString() + uniqueId, WRITE)
                                    handler.postDelayed(this, 2000)
                                }
                            })
                    }
                }, 1750)
            } else if (charUuid == ED1_UUID_CHARACTERISTIC_TEMPERATURE.toString()) {
                Log.d(ClLog.BLUETOOTH_TAG, "Found Temperature char: $charUuid")
                temperatureCharacteristic = characteristic
                // Subscribes by enabling notifications locally and writing
                // ENABLE_NOTIFICATION_VALUE to the standard Client Characteristic Configuration
                // descriptor 0x2902; if that descriptor is absent, only the local enable happens.
                commandQueue.add(
                    charUuid,
                    NOTIFY,
                    callback = {
                        bleDevice.gatt?.setCharacteristicNotification(characteristic, true)
                        characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))?.let { descriptor ->
                            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            bleDevice.gatt?.writeDescriptor(descriptor)
                        }
                    }
                )
            } else if (charUuid == ED1_UUID_CHARACTERISTIC_PARAMETER.toString()) {
                Log.d(ClLog.BLUETOOTH_TAG, "Found Paramater char: $charUuid")
                parameterCharacteristic = characteristic
                commandQueue.add(
                    charUuid,
                    NOTIFY,
                    callback = {
                        bleDevice.gatt?.setCharacteristicNotification(characteristic, true)
                        characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))?.let { descriptor ->
                            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                            bleDevice.gatt?.writeDescriptor(descriptor)
                        }
                    }
                )
            } else if (charUuid == ED1_UUID_CHARACTERISTIC_OS_COMMAND.toString()) {
                Log.d(ClLog.BLUETOOTH_TAG, "Found OS Command char: $charUuid")
                // A repeated discovery of this characteristic is ignored, so the startup commands
                // are scheduled only once per service instance.
                if (osCommandCharacteristic != null) {
                    return
                }
                osCommandCharacteristic = characteristic

                // The startup commands are spaced 1 second apart, from 1.5 s to 5.5 s: temperature
                // unit, mode, firmware version, assembly serial number, then unit serial number.
                // Each goes through writeCommand, so any that fires before connected is true is
                // dropped.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    setTemperatureCelsius()
                }, 1500)
                handler.postDelayed({
                    setModeToDensityGrams()
                 }, 2500)
                 handler.postDelayed({
                    getFirmwareVersion()
                }, 3500)
                handler.postDelayed({
                    getAssemblySerialNumber()
                }, 4500)
                handler.postDelayed({
                    getUnitSerialNumber()
                }, 5500)
            } else if (charUuid == ED1_UUID_CHARACTERISTIC_OS_REPLY.toString()) {
                Log.d(ClLog.BLUETOOTH_TAG, "Found OS Reply char: $charUuid")
                // OS replies are subscribed as indications rather than notifications, by writing
                // ENABLE_INDICATION_VALUE to the same descriptor.
                commandQueue.add(charUuid, NOTIFY, true,
                    callback = {
                        bleDevice.gatt?.setCharacteristicNotification(characteristic, true)
                        characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))?.let { descriptor ->
                            descriptor.value = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                            bleDevice.gatt?.writeDescriptor(descriptor)
                        }
                    }
                )
                // Kept so that readOsReply can poll this characteristic as the zero adjustment
                // fallback.
                osReplyCharacteristic = characteristic
            }
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicChanged(gatt, characteristic)
        characteristic?.let { notNullChar ->
            val charUuid = notNullChar.uuid.toString()
            // Values are decoded little-endian, and each handler reads from the buffer's current
            // position in sequence.
            val byteBuffer =  ByteBuffer.wrap(notNullChar.value)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            if (charUuid == ED1_UUID_CHARACTERISTIC_TEMPERATURE.toString()) {
                // Only this path sets the notified flags that stop fallback polling; values from
                // onCharacteristicRead never set them.
                notifiedTemperature = true
                handleTemperature(byteBuffer)
            }
            if (charUuid == ED1_UUID_CHARACTERISTIC_PARAMETER.toString()) {
                notifiedParameter = true
                handleParameterReceived(byteBuffer)
            }
            if (charUuid == ED1_UUID_CHARACTERISTIC_OS_REPLY.toString()) {
                Log.d(ClLog.BLUETOOTH_TAG, "Received OS Reply in onChanged")
                handleOsReplyReceived(byteBuffer)
            }
        }
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, status)
        characteristic?.let { notNullChar ->
            val charUuid = notNullChar.uuid.toString()
            val byteBuffer =  ByteBuffer.wrap(notNullChar.value)
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
            if (charUuid == ED1_UUID_CHARACTERISTIC_TEMPERATURE.toString()) {
                handleTemperature(byteBuffer)
            }
            if (charUuid == ED1_UUID_CHARACTERISTIC_PARAMETER.toString()) {
                handleParameterReceived(byteBuffer)
            }
            // Here the UUID objects are compared, while the other branches compare strings; both
            // forms match the same characteristic.
            if (characteristic.uuid == ED1_UUID_CHARACTERISTIC_OS_REPLY) {
                Log.d(ClLog.BLUETOOTH_TAG, "Received OS Reply")
                handleOsReplyReceived(byteBuffer)
            }
        }
    }

    private fun handleTemperature(byteBuffer: ByteBuffer) {
        if (!receivedTemperature) {
            receivedTemperature = true
        }
        // Reads a 4-byte little-endian float. The readiness check below sees the flag set just
        // above, so after this one value readiness waits only on a parameter value.
        val temperature = byteBuffer.float
        // Fires deviceReady on every manager callback once both kinds of value have arrived and no
        // notification has yet been sent for this connection.
        if (receivedTemperature && receivedParameter && !deviceReadyNotified) {
            bleDevice.deviceReady = true
            bleDevice.manager.callbacks.forEach {
                it.deviceReady(bleDevice)
            }
            deviceReadyNotified = true
        }
        if (userIsMeasuring) {
            Log.d(ClLog.BLUETOOTH_TAG, "ED 1 Temperature received: ${temperature.toDouble()}")
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Temperature Received: ${temperature.toDouble()}")
            }
            bleDevice.resultsHandler.addTempValue(
                temperature.toDouble()
            )
        }
    }

    /**
     * Works like handleTemperature, except that the value goes to addRawValue instead of
     * addTempValue.
     */
    private fun handleParameterReceived(byteBuffer: ByteBuffer) {
        if (!receivedParameter) {
            receivedParameter = true
        }
        val parameter = byteBuffer.float
        if (receivedTemperature && receivedParameter && !deviceReadyNotified) {
            bleDevice.deviceReady = true
            bleDevice.manager.callbacks.forEach {
                it.deviceReady(bleDevice)
            }
            deviceReadyNotified = true
        }
        if (userIsMeasuring) {
            Log.d(ClLog.BLUETOOTH_TAG, "ED 1 Parameter received: ${parameter.toDouble()}")
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, ED1 | Parameter Received: ${parameter.toDouble()}")
            }
            bleDevice.resultsHandler.addRawValue(
                parameter.toDouble()
            )
        }
    }

}
