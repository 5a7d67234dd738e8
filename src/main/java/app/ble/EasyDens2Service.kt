/*
 * Drives a Bluetooth LE sensor that reports density and temperature. It sorts discovered GATT
 * characteristics into notify channels and one command characteristic. Outgoing commands and
 * incoming notifications are encrypted and decrypted with a key made of the serial bytes repeated
 * four times. Commands leave through sendCommand, which frames each encrypted payload and queues
 * it as a write; notifications return through onNotification, which routes by characteristic UUID
 * and then by the first payload byte. A zero adjustment spans several callbacks (onDisconnect, the
 * offsets response, setActive, completeZeroAdjustment, the 0x08 response or timeout), with the
 * flags and run counter below carrying state between them.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes.Firmware
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes.ResetToFactory
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes.ZeroAdjustment

import com.jalrezo.masterapp.extensions.toFloat
import com.jalrezo.masterapp.extensions.toHex
import com.jalrezo.masterapp.extensions.toInt
import com.jalrezo.masterapp.extensions.toShort

import logging.LogRepository as LogRepositoryImpl
import app.repository.RoomDaoWrapper
import app.ble.coroutines.MeasurementSettingsRepository
import app.ble.coroutines.AnalyticsLogger
import app.ble.notify.BleNotifyAction
import app.collections.decrypt
import app.collections.encrypt
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens2.CommandBytes
import logging.LogRepository

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.UUID

import kotlin.math.abs

class EasyDens2Service(
    name: String,
    bluetoothProvider: BluetoothRepository,
    analytics: AnalyticsLogger,
    logRepository : LogRepository,
    roomDao: RoomDaoWrapper,
    settingsRepository: MeasurementSettingsRepository
) :  BluetoothServiceBase(name,bluetoothProvider,analytics,logRepository, roomDao, settingsRepository) {

    /**
     * Command characteristic, null until discovery meets one of the two command UUIDs; until then
     * sendCommand drops every command without sending anything.
     */
    var rcpCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * Minimum number of both raw and temperature values completeZeroAdjustment waits for; it is
     * never assigned in this class, and at zero the first reading already satisfies the check.
     */
    var requiredValueCount: Int = 0
    /**
     * True from onDisconnect until completeZeroAdjustment has enough readings; while set, every
     * temperature or density reading retries completion and the offsets response starts measuring.
     */
    var zeroAdjustRunning = false
    /**
     * Stays true until a 0x08 response arrives or the offset check fails; the 60 second timeout
     * reports timedOut only while this is still set.
     */
    var zeroAdjustPending = false
    /**
     * Incremented on each zero adjustment start so that a timeout callback left over from an
     * earlier start no longer matches and stays silent.
     */
    private var zeroAdjustRun = 0
    /**
     * Readings are forwarded only while true; setActive sets it and onDataReady clears it.
     */
    var measuring = false

    /**
     * Runs the base discovery first, then classifies the characteristic by its lowercase UUID;
     * without a device connection nothing is classified.
     */
    override fun discoverCharacteristic(characteristic : BluetoothGattCharacteristic, deviceUUID : String) {
        super.discoverCharacteristic(characteristic, deviceUUID)
        val connection = getDevice() ?: return
        val uuid = characteristic.uuid
            .toString()
            .lowercase()

        // These six UUIDs are the status, temperature and density channels in both UUID families,
        // the same ones onNotification branches on, so each gets a queued notify subscription.
        if (uuid in listOf(
                "41500004-d3d9-11e4-b7a4-0002a5d5c51b",
                "41500002-d3d9-11e4-b7a4-0002a5d5c51b",
                "41500001-d3d9-11e4-b7a4-0002a5d5c51b",
                "41500004-d278-11eb-b8bc-0242ac130003",
                "41500002-d278-11eb-b8bc-0242ac130003",
                "41500001-d278-11eb-b8bc-0242ac130003"
            )) {
            commandQueue.enqueue(
                id = uuid,
                qeueEnum = BLECommandQeueEnum.NOTIFY,
                action = BleNotifyAction(characteristic, connection, this, uuid)
            )
        } else if (uuid == "41500003-d3d9-11e4-b7a4-0002a5d5c51b" || uuid == "41500003-d278-11eb-b8bc-0242ac130003") {
            // Storing the command characteristic is what lets sendCommand work, and the connection
            // is marked ready at the same moment.
            rcpCharacteristic = characteristic
            connection.ready = true
            bluetoothProvider.removeConnectedDevice(connection)
        }
    }
    /**
     * The answer arrives as a 0x0F status response, which stores the value in connection.info.
     */
    override fun readLedIntensity() {
        val connection = getDevice() ?: return

     (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Get LED Intensity called", LogLevel.debug,
         "EasyDens2Service", connection.type)
        sendCommand(CommandBytes.BYTES_GET_LED_INTENSITY, false, "")
    }

    /**
     * The answer arrives as a 0x10 status response, which stores the value in connection.info.
     */
    override fun readStandByTime() {
        val connection = getDevice() ?: return
        (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Get Stand By Time called", LogLevel.debug,
            "EasyDens2Service", connection.type)
        sendCommand(CommandBytes.BYTES_GET_STAND_BY_TIME, false, "")
    }
    /**
     * Requests the stored zero adjustment offsets; the 0x11 response refills
     * connection.adjustmentValues and, during a zero adjustment, starts measuring.
     */
    override fun onReady() {
        val connection = getDevice() ?: return
        (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Get Zero Adjustment called", LogLevel.debug,
            "EasyDens2Service", connection.type)
        sendCommand(CommandBytes.BYTES_GET_ZERO_ADJUSTMENT, false, "")
    }
    /**
     * The standby time and LED intensity reads follow the base serial number handling, and their
     * answers land in connection.info.
     */
    override fun handleSerialNumber(serialNumber : ByteArray?) {
        super.handleSerialNumber(serialNumber)
        readStandByTime()
        readLedIntensity()
    }
    /**
     * Nothing is processed until serial bytes have been received, because they form the decryption
     * key.
     */
    override fun onNotification(gatt: BluetoothGatt?, characteristic : BluetoothGattCharacteristic?, value : ByteArray) {
        super.onNotification(gatt, characteristic, value)
        val connection = getDevice() ?: return
        if (characteristic == null) return
        val serialSettingBytes = receivedSerialBytes ?: return
        val uuid = characteristic.uuid.toString()
        // An eight byte serial gives a 32 byte key; sendCommand builds its key the same way.
        val aesKey = serialSettingBytes + serialSettingBytes + serialSettingBytes + serialSettingBytes
        // payload starts after a two byte header
        val aesData = if (value.size < 2) value else value.toList().subList(2, value.size).toByteArray()
        // Tries the payload after the header first and falls back to decrypting the whole value;
        // when both fail the notification is dropped.
        val data = aesData
            .decrypt(aesKey,logRepository)
            ?: value.decrypt(aesKey,logRepository) ?: return
        when (uuid) {
            "41500002-d3d9-11e4-b7a4-0002a5d5c51b", "41500002-d278-11eb-b8bc-0242ac130003" -> {
                // A temperature is passed on only when it is a number and measuring is on; during
                // a zero adjustment each accepted reading also checks whether enough values have
                // been collected.
                val temp = data.toFloat()
                if (!temp.isNaN() && measuring) {
                    Log.v("LOG_BLE", "ED2, received temp: $temp")
                    (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Tempearture received: $temp", LogLevel.debug,
                        "EasyDens2Service", connection.type)
                    bluetoothProvider.onTempValue(connection, temp.toDouble())
                    if (zeroAdjustRunning) {
                        completeZeroAdjustment()
                    }
                }
            }
            "41500001-d3d9-11e4-b7a4-0002a5d5c51b", "41500001-d278-11eb-b8bc-0242ac130003" -> {
                // Density readings follow the same rules as temperature readings, feeding the raw
                // value list that completeZeroAdjustment averages.
                val rawValue = data.toFloat()
                if (!rawValue.isNaN() && measuring) {
                    Log.v("LOG_BLE", "ED2, received density: $rawValue")
                    (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Density received: $rawValue", LogLevel.debug,
                        "EasyDens2Service", connection.type)
                    bluetoothProvider.onRawValue(connection, rawValue.toDouble())
                    if (zeroAdjustRunning) {
                        completeZeroAdjustment()
                    }
                }
            }
            "41500004-d3d9-11e4-b7a4-0002a5d5c51b", "41500004-d278-11eb-b8bc-0242ac130003" -> when (data[0]) {
                0x03.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Get State Response: ${data.toHex()}")
                    // Only a three byte state response whose third byte is 0x03 asks for error
                    // details, which come back as a 0x0C response.
                    if (data.size == 3 && data[2] == 0x03.toByte()) {
                        val connection = getDevice()
                        if (connection != null) {
                            (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Get Error Details called", LogLevel.debug,
                                "EasyDens2Service", connection.type)
                            sendCommand(CommandBytes.BYTES_GET_ERROR_DETAILS, false, "")
                        }
                    }
                }

                0x09.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Set Stand By Time Response: ${data.toHex()}")
                }

                // Ends a pending zero adjustment: byte 1 becomes a firmware code (unknown when
                // unmapped), a response under two bytes counts as wrong format, and the result
                // goes out through notifyDisconnectEvent.
                0x08.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Zero Adjustment Response: ${data.toHex()}")
                    zeroAdjustPending = false
                    val err = if (data.size >= 2) {
                        Firmware.create(data[1])
                            ?: ED2ErrorCodes.Firmware.unknown
                    } else {
                        ZeroAdjustment.wrongFormatAdjustmentResponse
                    }
                    bluetoothProvider.notifyDisconnectEvent(connection, err)
                }

                0x0C.toByte() -> {
                    // Error details need exactly 14 bytes: after two header bytes come three four
                    // byte integers (bytes 2 to 5, 6 to 9 and 10 to 13), which are only logged;
                    // any other size ends handling.
                    if (data.size == 14) {
                        val applicationErrorBytes = Arrays.copyOfRange(data, 2, 6)
                        val addressAndFileNameBytes = Arrays.copyOfRange(data, 6, 10)
                        val lineNumberBytes = Arrays.copyOfRange(data, 10, 14)
                        val applicationError = applicationErrorBytes.toInt()
                        val lineNumber = lineNumberBytes.toInt()
                        val addressAndFileName = addressAndFileNameBytes.toInt()
                        Log.v(
                            "LOG_BLE",
                            "ED2, Get Error Details, Application Error: $applicationError\nAddress File Name: $addressAndFileName\nLine Number: $lineNumber"
                        )

                    } else {
                        return
                    }
                }

                0x0A.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Reset to Factory response: ${data.toHex()}")
                    // Byte 1 maps to a firmware code, unknown when unmapped; a response under two
                    // bytes reports ResetToFactory.failed through notifyConnectEvent.
                    val err = if (data.size >= 2) {
                        Firmware.create(data[1])
                            ?: ED2ErrorCodes.Firmware.unknown
                    } else {
                        ResetToFactory.failed
                    }
                    bluetoothProvider.notifyConnectEvent(connection, err)
                }
                0x0F.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Get Led Intensity response: ${data.toHex()}")
                    // The intensity is byte 2, so at least three bytes are needed.
                    if (data.size >= 3) {
                        val settings = connection.info
                        settings.ledIntensity = data[2].toInt()
                        bluetoothProvider.removeConnectedDevice(connection)
                        Log.v("LOG_BLE", "ED2, Led Intensity is: ${settings.ledIntensity}")
                    }
                }
                0x10.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Get Stand By Time response: ${data.toHex()}")
                    if (data.size >= 4) {
                        val settings = connection.info
                        // Standby time is the 16 bit value in bytes 2 and 3, converted by the
                        // toShort extension, so at least four bytes are needed.
                        settings.standByTime = byteArrayOf(data[2], data[3]).toShort().toInt()
                        bluetoothProvider.removeConnectedDevice(connection)
                        Log.v("LOG_BLE", "ED2, Stand By Time is: ${settings.standByTime}")
                    }
                }
                0x11.toByte() -> {
                    Log.v("LOG_BLE", "ED2, Get Zero Adjustment response: ${data.toHex()}")
                    // Two floats, bytes 2 to 5 and 6 to 9, replace whatever adjustment values were
                    // stored before.
                    val offset1Bytes = data.copyOfRange(2, 6)
                    val offset2Bytes = data.copyOfRange(6, 10)

                    val offset1 = offset1Bytes.toFloat()
                    val offset2 = offset2Bytes.toFloat()
                    val zeroAdjustmentData =  connection.adjustmentValues

                    zeroAdjustmentData.clear()
                    zeroAdjustmentData.add(offset1)
                    zeroAdjustmentData.add(offset2)
                    Log.v("LOG_BLE", "ED2, zeroAdjustmentData is: $zeroAdjustmentData")

                    // During a zero adjustment, receiving the offsets starts measuring, so the
                    // readings completeZeroAdjustment needs begin to arrive.
                    if (zeroAdjustRunning) {
                        setActive(false)
                    }
                }
            }
            else -> return
        }
    }
    /**
     * Sends the reset to factory settings command; its outcome comes back as a 0x0A status
     * response.
     */
    override fun onInit() {
        val connection = getDevice() ?: return
        (logRepository as LogRepositoryImpl).log(
            "${connection.device.name}, ED 2 | Reset to Factory Settings called",
            LogLevel.debug,
            "EasyDens2Service",
            connection.type
        )
        sendCommand(CommandBytes.BYTES_RESET_TO_FACTORY, false, "")
    }
    override fun setLedIntensity(intensity : Int) {
        val connection = getDevice() ?: return
        (logRepository as LogRepositoryImpl).log(
            "${connection.device.name}, ED 2 | Set LED intensity with value: $intensity called",
            LogLevel.debug,
            "EasyDens2Service",
            connection.type
        )
        // Clamps to 0..99 before sending the value after byte 0x05, so 150 goes out as 99 and -4
        // as 0.
        val capped = when {
            intensity > 99 -> 99
            intensity < 0 -> 0
            else -> intensity
        }
        val byteValue = capped.toByte()
        sendCommand(byteArrayOf(0x05, byteValue),false, "")
    }
    override fun setStandByTime(milliseconds: Int) {
        val connection = getDevice() ?: return
        (logRepository as LogRepositoryImpl).log(
            "${connection.device.name}, ED 2 | Set stand by time with value: $milliseconds called",
            LogLevel.debug,
            "EasyDens2Service",
            connection.type
        )
        // toShort keeps only the low 16 bits, so 70000 becomes 4464; the result is sent little
        // endian after byte 0x09, for example 1000 as E8 03.
        val shorty = milliseconds.toShort()
        // Exceptions thrown while building or queueing the command are caught and discarded.
        runCatching {
            ByteBuffer.allocate(2)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(shorty)
                .array()
                .also { value ->
                    sendCommand(byteArrayOf(0x09) + value,false, "")
                }
        }
    }
    /**
     * Starts a zero adjustment: clears the measurement buffer, sets both zero adjustment flags,
     * arms a 60 second timeout on the main looper, then requests the stored offsets through
     * onReady.
     */
    override fun onDisconnect() {
        val connection = getDevice() ?: return
        (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Start Zero Adjustment called", LogLevel.debug,
            "EasyDens2Service", connection.type)
        val buffer = bluetoothProvider.getMeasurement(connection)
        buffer?.clear()
        zeroAdjustRunning = true
        zeroAdjustPending = true
        // If a second start raises the counter to 2 while the first timeout still holds 1, the
        // first callback finds no match and does nothing.
        val run = ++zeroAdjustRun
        val callback = Runnable {
            // The timeout fires an error only if neither a 0x08 response nor a failed offset check
            // has cleared zeroAdjustPending in the meantime.
            if (zeroAdjustPending && run == zeroAdjustRun) {
                val error = ZeroAdjustment.timedOut
                (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Set Zero Adjustment, Error Code: $error", LogLevel.error,
                    "EasyDens2Service", connection.type)

                bluetoothProvider.notifyDisconnectEvent(connection, error)
            }
        }
        Handler(Looper.getMainLooper()).postDelayed(callback, 60000L)
        onReady()
    }
    /**
     * Ignores its argument and always starts measuring: clears stored measurements, lets readings
     * through by setting measuring, and sends the start command with a response expected.
     */
    override fun setActive(active: Boolean) {
        val connection = getDevice() ?: return
        Log.v("LOG_BLE", "Calling start measurement in ED2")
        bluetoothProvider.clearMeasurements(connection)
        measuring = true
        (logRepository as LogRepositoryImpl).log(
            "${connection.device.name}, ED 2 | Start measurement called",
            LogLevel.debug,
            "EasyDens2Service",
            connection.type
        )
        Log.v("LOG_BLE", "Sending command start measurement in ED2")
        sendCommand(CommandBytes.BYTES_START_MEAS_NORMAL, true,"ED2 Start Measurement")
    }
    /**
     * Stops measuring; readings arriving after measuring is cleared are ignored by onNotification.
     */
    override fun onDataReady() {
        val connection = getDevice() ?: return
        measuring = false
        (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Stop measurement called", LogLevel.debug,
            "EasyDens2Service", connection.type)
        sendCommand(CommandBytes.BYTES_STOP_MEAS_NORMAL,false, "")
    }
    /**
     * Runs on each reading during a zero adjustment; once raw and temperature counts both reach
     * requiredValueCount it stops measuring, averages the remaining readings and compares the
     * density with the water density computed for the mean temperature.
     */
    fun completeZeroAdjustment() {
        val connection = getDevice() ?: return
        val measurement = bluetoothProvider.getMeasurement(connection)
        if ((measurement?.sizeOfRawValues() ?: 0) >= requiredValueCount  &&
            (bluetoothProvider.getMeasurement(connection)?.sizeOfTempValues() ?: 0) >= requiredValueCount) {
            onDataReady()
            val tempValues = bluetoothProvider.getTempValues(connection)
            val rawValues = bluetoothProvider.getRawValues(connection)
            // remove the first two readings received (the lists are newest first)
            tempValues.removeAt(tempValues.lastIndex)
            tempValues.removeAt(tempValues.lastIndex)
            rawValues.removeAt(rawValues.lastIndex)
            rawValues.removeAt(rawValues.lastIndex)

            // With requiredValueCount 5, five readings per list leave three after the removal, so
            // temperatures 20.0, 20.2 and 20.4 average to 20.2.
            val temp = tempValues.average()
            var rawValue = rawValues.average()
            val measurement = bluetoothProvider.getMeasurement(connection)
            measurement?.clear()
            val theoreticalDensity = CalculatorWrapper.densityOfWater(temp)
            val diff = theoreticalDensity - rawValue
            // Cleared before the outcome is decided so that later readings no longer retry
            // completion.
            zeroAdjustRunning = false
            // The limit applies in both directions: a theoretical 0.9980 against a raw mean of
            // 0.9950 gives 0.0030 and is applied two seconds later, with zeroAdjustPending still
            // set so the timeout stays armed; a raw mean of 0.9900 gives 0.0080 and fails.
            if (abs(diff) < 0.005) {
                Handler(Looper.getMainLooper()).postDelayed(SetZeroAdjustmentRunnable(this, diff), 2000L)
            } else {
                zeroAdjustPending = false

                val error = ZeroAdjustment.offsetDifferenceOutOfLimit
                (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Set Zero Adjustment, Error Code: ${error.code}", LogLevel.error,
                    "EasyDens2Service", connection.type)
                bluetoothProvider.notifyDisconnectEvent(connection, error)
            }
        } else {
            (logRepository as LogRepositoryImpl).log("${connection.device.name}, ED 2 | Set Zero Adjustment, didnt received enough values", LogLevel.error,
                "EasyDens2Service", connection.type)
        }
    }

    /**
     * Nothing is queued when the connection, the command characteristic or a key is missing, or
     * when encryption returns null.
     */
    fun sendCommand(command : ByteArray, responseExpected : Boolean, tag: String) {
        val connection = getDevice() ?: return
        Log.v("LOG_BLE", "rcpCharacteristic: $rcpCharacteristic")
        rcpCharacteristic?.also { char ->
            Log.v("LOG_BLE", "Getting command bytes tag: $tag")
            val commandBytes = getDevice()?.let { conn ->
                // without a received serial number, a numeric eight character device name serves as key
                val serialNumberBytes = receivedSerialBytes ?: run {
                    val name = conn.device.name ?: return@let null
                    // A name such as 12345678 serves as the key; 1234567 or ABCDEFGH do not, and
                    // the command is dropped.
                    if (name.length != 8) return@let null
                    if (name.toIntOrNull() == null) return@let null
                    name.toByteArray(Charsets.UTF_8)
                }
                // The frame is 0x80, one byte holding the ciphertext size, then the ciphertext; a
                // 16 byte ciphertext is sent as 0x80 0x10 followed by those 16 bytes.
                command
                    .encrypt(
                        serialNumberBytes + serialNumberBytes + serialNumberBytes + serialNumberBytes,
                        logRepository
                    )?.let { encryptedCommand ->
                        byteArrayOf(0x80.toByte(), encryptedCommand.size.toByte()) + encryptedCommand
                    }
            }
            if (commandBytes != null) {
                Log.v("LOG_BLE", "Got command bytes tag: $tag")
            }
            commandBytes?.also {
                // The random suffix gives two identical commands distinct queue ids.
                val id = UUID.randomUUID().toString()
                Log.v("LOG_BLE", "Adding tag: $tag")
                commandQueue.enqueue(
                    id = char.uuid.toString() + id,
                    qeueEnum = BLECommandQeueEnum.WRITE,
                    waitForResponse = responseExpected,
                    tag = tag,
                    action = SendBytesTask(tag, this, connection, it, char, id)
                )
            }
        }
    }
}
