/*
 * Drives one kind of Bluetooth LE density meter over GATT. Each command is encrypted with a key
 * built from the device serial number, framed, and queued as a write on the RPC request
 * characteristic. Notifications from the temperature, density and RPC reply characteristics are
 * decrypted with the same key and dispatched. Samples are stored in bleDevice.resultsHandler only
 * while userIsMeasuring is set. Zero adjustment chains these calls: setZeroAdjustment, the
 * get-zero-adjustment reply, startMeasurement, checkAdjustment on each sample,
 * writeZeroAdjustment, and finally the set-zero-adjustment reply that reports the result.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants.EasyDens2
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.error_codes.ED2ErrorCodes
import com.jalrezo.masterapp.extensions.extentArray
import com.jalrezo.masterapp.extensions.merge
import com.jalrezo.masterapp.extensions.removePreambel
import com.jalrezo.masterapp.extensions.toByteArray
import com.jalrezo.masterapp.extensions.toDouble
import com.jalrezo.masterapp.extensions.toFloat
import com.jalrezo.masterapp.extensions.toHex
import com.jalrezo.masterapp.extensions.toShort
import com.jalrezo.masterapp.extensions.toUInt32
import com.jalrezo.masterapp.extensions.write
import com.jalrezo.masterapp.utils.CryptoUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

import java.util.UUID
import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EasyDens2Service(
    bleDevice: BLEDevice,
    bluetoothServiceListener: BluetoothServiceBase.BluetoothServiceListener
) : BluetoothServiceBase(bleDevice, bluetoothServiceListener) {
    /**
     * Assigned in didDiscoverCharacteristic when a request UUID is found. Until then sendCommand
     * queues nothing and reports no error.
     */
    var rpcRequestCharacteristic: BluetoothGattCharacteristic? = null
    /**
     * checkAdjustment waits until both sample lists hold at least this many values. It then drops
     * the first two of each, so the default of 11 averages 9 samples.
     */
    var nrOfNeededValuesForAdjustment = 11
    /**
     * True from setZeroAdjustment until checkAdjustment evaluates the samples or the timeout
     * fires. While it is true, every sample calls checkAdjustment and the get-zero-adjustment
     * reply starts a measurement.
     */
    var adjusting = false
    /**
     * Despite its name, this is true while an adjustment result is still pending. Each outcome
     * that reports back clears it, so the 60 second timer only reports a timeout if nothing else
     * has answered.
     */
    var adjustmentTimedOut: Boolean = false
    /**
     * Each setZeroAdjustment call tags its timer with a new count. Example: after two calls the
     * first timer holds run 1 while adjustmentRun is 2, so it does nothing.
     */
    private var adjustmentRun = 0
    /**
     * Set when checkAdjustment schedules a new offset to be written.
     */
    var waitingForAdjustmentResponse: Boolean = false

    /**
     * Gates whether temperature and density notifications are logged and stored. startMeasurement
     * sets it and stopMeasurement clears it.
     */
    var userIsMeasuring=false

    /**
     * Returns null when no serial number is known or encryption returns null. The key is the
     * serial repeated four times, so an 8 byte serial gives a 32 byte key. The ciphertext is
     * framed with 0x80 and its length, and size.toByte() keeps only the low 8 bits of that length.
     */
    fun getCommandBytes(value: ByteArray): ByteArray? {
        // This local copy shadows the property, so the name fallback below never changes the
        // stored serialNumber.
        var serialNumber = serialNumber
        if (serialNumber == null) {
            // The fallback only accepts an 8 character name that parses as an Int. "12345678"
            // passes, but "1234567" and "AB123456" do not.
            if (bleDevice.bluetoothDevice.name != null && bleDevice.bluetoothDevice.name.length == 8 &&
                (bleDevice.bluetoothDevice.name.toIntOrNull() != null)
            ) {
                serialNumber = bleDevice.bluetoothDevice.name.toByteArray()
            }
        }
        if (null != serialNumber) {
            val keyOne = serialNumber
            val keyTwo = serialNumber
            val keyThree = serialNumber
            val keyFour = serialNumber
            val totalKey = keyOne + keyTwo + keyThree + keyFour
            val encodedBytes = CryptoUtil.encrypt(value, totalKey)
            if (null != encodedBytes) {
                return encodedBytes.extentArray(byteArrayOf(0x80.toByte(), encodedBytes.size.toByte()))
            }
        }
        return null
    }

    fun sendCommand(value: ByteArray, highPriority: Boolean = false, tag:String="") {
        Log.v(Constants.ClLog.BLUETOOTH_TAG,"rcpCharacteristic: "+rpcRequestCharacteristic)
        rpcRequestCharacteristic?.let { characteristic ->

            Log.v(Constants.ClLog.BLUETOOTH_TAG,"Getting command bytes tag: "+tag)
            // A null result drops the command without queueing it.
            val command = getCommandBytes(value)
            command?.let {commandBytes ->
                Log.v(Constants.ClLog.BLUETOOTH_TAG,"Got command bytes tag: "+tag)
                // A random suffix keeps the queue key unique, so repeated identical commands do
                // not collide on the characteristic UUID.
                val uuid2 = UUID.randomUUID().toString()
                Log.v(Constants.ClLog.BLUETOOTH_TAG,"Adding tag: "+tag)
                commandQueue.add(characteristic.uuid.toString()+uuid2, BLECommandQeueEnum.WRITE, highPriority, tag) {
                    Log.v(Constants.ClLog.BLUETOOTH_TAG,"Called with tag: "+tag)
                    // The log write runs in its own coroutine and is not ordered with the GATT
                    // write below.
                    GlobalScope.launch {
                        writeCommandLog(this@EasyDens2Service,commandBytes, characteristic)
                    }
                    // The entry is removed only when write reports success; a failed write leaves
                    // it in the queue.
                    if (characteristic.write(commandBytes, bleDevice.gatt)){
                        commandQueue.remove(characteristic.uuid.toString()+uuid2, BLECommandQeueEnum.WRITE)
                    }
                }
            }
        }
    }

    override fun startMeasurement(continuous: Boolean)
    {
        Log.v(Constants.ClLog.BLUETOOTH_TAG,"Calling start measurement in ED2")
        // Both lists are emptied so checkAdjustment counts only samples from this measurement.
        bleDevice.resultsHandler.clearRawValues()
        bleDevice.resultsHandler.clearTemperatureValues()

        // Set before the command is sent, so samples that arrive right after the device starts are
        // kept.
        userIsMeasuring=true

        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Start measurement called")
        }
        Log.v(Constants.ClLog.BLUETOOTH_TAG,"Sending command start measurement in ED2")
        sendCommand(EasyDens2.CommandBytes.BYTES_START_MEAS_NORMAL, true,"ED2 Start Measurement")
    }
    override fun stopMeasurement()
    {
        // Cleared before the stop command is queued, so samples still arriving are not stored.
        userIsMeasuring=false
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Stop measurement called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_STOP_MEAS_NORMAL, false)
    }
    override fun resetToFactorySettings() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Reset to Factory Settings called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_RESET_TO_FACTORY, false)
    }

    override fun setZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Start Zero Adjustment called")
        }
        // Clears the stored samples so old values cannot count toward the 11 needed.
        bleDevice.resultsHandler.clear()
        adjusting = true
        // Marks the result as pending. Any reported outcome clears it before the timer runs.
        adjustmentTimedOut = true
        val run = ++adjustmentRun
        // After 60000 ms on the main looper, this stops measuring and reports timedOut. It does so
        // only if the result is still pending and no newer run has started.
        Handler(Looper.getMainLooper()).postDelayed({
            if (adjustmentTimedOut && run == adjustmentRun) {
                stopMeasurement()
                adjusting = false
                bleDevice.zeroAdjustmentCallback(ED2ErrorCodes.ZeroAdjustment.timedOut)
            }
        }, 60000)
        // The reply to this request starts the measurement, because adjusting is already true.
        getZeroAdjustment()
    }

    /**
     * Called from the get-zero-adjustment reply handler while adjusting.
     */
    fun startZeroAdjustment() {
        startMeasurement()
    }

    /**
     * Relies on zeroAdjustmentData holding the device offset at index 0 and the gain at index 1.
     * The new offset is the stored offset plus the measured difference: 0.0012 + (-0.0003) gives
     * 0.0009. checkAdjustment passes no gain, so the gain is written as 1.0.
     */
    fun writeZeroAdjustment(offset: Double, gain: Double = 1.0) {
        if (bleDevice.zeroAdjustmentData.size >= 2) {
            val offsetF = (bleDevice.zeroAdjustmentData[0] + offset).toFloat()
            val gainF = gain.toFloat()
            val offsetBytes = offsetF.toByteArray()
            val gainBytes = gainF.toByteArray()
            val bytes = arrayListOf(
                byteArrayOf(EasyDens2.CommandBytes.BYTE_SET_ZERO_ADJUSTMENT),
                offsetBytes, gainBytes
            ).merge()

            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Set Zero Adjustment with offset: $offsetF, gain: $gainF")
            }
            sendCommand(bytes, false)
        } else {
            GlobalScope.launch {
                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Set Zero Adjustment, Error Code: 96")
            }
            // Clears the pending flag so the timer stays silent after this error report.
            adjustmentTimedOut = false

            bleDevice.zeroAdjustmentCallback(ED2ErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues)
        }
    }

    override fun getZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Get Zero Adjustment called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_GET_ZERO_ADJUSTMENT, false)
    }

    override fun getStandByTime() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Get Stand By Time called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_GET_STAND_BY_TIME, false)
    }

    override fun setStandByTime(value: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Set stand by time with value: $value called")
        }
        // toShort keeps the low 16 bits, so 70000 becomes 4464. Any exception while building or
        // sending the command is swallowed.
        var valueShort = value.toShort()
        try {
            val bytesNeeded = valueShort.toByteArray()
            sendCommand(
                bytesNeeded.extentArray(
                    byteArrayOf(
                        EasyDens2.CommandBytes.BYTE_SET_STAND_BY_TIME
                    )
                ), false
            )
        } catch (_: Exception) {}
    }
    override fun getLedIntensity() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Get LED Intensity called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_GET_LED_INTENSITY, false)
    }
    override fun setLedIntensity(value: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Set LED intensity with value: $value called")
        }
        var value = value
        // Clamps the value to 0..99 so it fits in the single byte sent: 150 becomes 99 and -5
        // becomes 0.
        if (value > 99) {
            value = 99
        } else if (value < 0) {
            value = 0
        }

        val byte = value.toByte()

        sendCommand(
            byteArrayOf(
                EasyDens2.CommandBytes.BYTE_LED_INTENSITY,
                byte
            ),
            false
        )
    }

    override fun getState() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Get State called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_GET_STATE, false)
    }

    override fun getErrorDetails() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Get Error Details called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_GET_ERROR_DETAILS, false)
    }

    override fun clearError() {
        GlobalScope.launch {
            RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Clear Error called")
        }
        sendCommand(EasyDens2.CommandBytes.BYTES_CLEAR_ERROR, false)
    }

    /**
     * Runs the base handling first, then asks for stand-by time and LED intensity. The replies
     * fill bleDevice.deviceInformation.
     */
    override fun handleSerialNumberReceived(bytes: ByteArray?) {
        super.handleSerialNumberReceived(bytes)
        getStandByTime()
        getLedIntensity()
    }

    /**
     * Runs on every stored sample while adjusting. It does nothing but log until both lists reach
     * nrOfNeededValuesForAdjustment, so the not-enough log line repeats once per sample until
     * then.
     */
    fun checkAdjustment() {
        if (bleDevice.resultsHandler.sizeOfRawValues() >= nrOfNeededValuesForAdjustment &&
            bleDevice.resultsHandler.sizeOfTempValues() >= nrOfNeededValuesForAdjustment) {

            // Stopping clears userIsMeasuring, so samples that arrive later are not added to the
            // lists being averaged.
            stopMeasurement()
            val tempValues = bleDevice.resultsHandler.tempValues()
            val rawValues = bleDevice.resultsHandler.rawValues()

            // The first two temperature values and the first two density values are left out of
            // the averages.
            tempValues.removeFirst()
            tempValues.removeFirst()
            rawValues.removeFirst()
            rawValues.removeFirst()

            val averageTemp = tempValues.average()
            val averageDensity = rawValues.average()

            bleDevice.resultsHandler.clear()

            // Example: a water density of 0.99820 is expected at the average temperature and
            // 0.99800 was measured, so the difference is 0.00020.
            val expectedDensity = CalculatorWrapper.densityOfWater(averageTemp)

            val difference = expectedDensity - averageDensity
            // Cleared before branching so later samples no longer call back into this method.
            adjusting = false

            // 0.00020 passes this limit and is written after 2000 ms. A difference of 0.01 fails
            // it and reports offsetDifferenceOutOfLimit.
            if (abs(difference) < 0.005) {
                waitingForAdjustmentResponse = true
                Handler(Looper.getMainLooper()).postDelayed({
                    writeZeroAdjustment(difference)
                }, 2000)
            } else {
                adjustmentTimedOut = false

                GlobalScope.launch {
                    RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Set Zero Adjustment, Error Code: 99")
                }
                bleDevice.zeroAdjustmentCallback(ED2ErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit)
                return
            }
        } else {
            GlobalScope.launch {
                RoomDB.Log.insert(
                    bleDevice.bluetoothDevice.name + ", ED 2 | Set Zero Adjustment, didnt received enough values"
                )
            }
        }
    }

    override fun didDiscoverCharacteristic(
        serviceUuid: String,
        characteristic: BluetoothGattCharacteristic
    ) {
        // Both UUID variants, with and without the 2 suffix, are handled the same way.
        super.didDiscoverCharacteristic(serviceUuid, characteristic)
        val charUUID = characteristic.uuid.toString()
        when (charUUID) {
            EasyDens2.STR_RPC_REPLY_CHAR_UUID, EasyDens2.STR_TEMPERATURE_CHAR_UUID,
            EasyDens2.STR_DENSITY_CHAR_UUID,

            EasyDens2.STR_RPC_REPLY_CHAR_UUID2, EasyDens2.STR_TEMPERATURE_CHAR_UUID2,
            EasyDens2.STR_DENSITY_CHAR_UUID2 -> {
                // Notification subscription goes through the command queue, so it is ordered with
                // the other GATT operations.
                commandQueue.add(charUUID, BLECommandQeueEnum.NOTIFY) {
                    notifyCharacteristicChanged(characteristic, this, charUUID)
                }
            }

            // Finding the request characteristic alone makes the device ready and lets sendCommand
            // work. This does not wait for the notification subscriptions to finish.
            EasyDens2.STR_RPC_REQUEST_CHAR_UUID, EasyDens2.STR_RPC_REQUEST_CHAR_UUID2 -> {
                rpcRequestCharacteristic = characteristic

                bleDevice.deviceReady = true
                // Notify all the callbacks
                for (callback in bleDevice.manager.callbacks) {
                    callback.deviceReady(bleDevice)
                }
            }
            else -> return
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        super.onCharacteristicChanged(gatt, characteristic)

        // A null characteristic is ignored after the base class has seen it.
        if(null == characteristic){
            return
        }
        val uuid = characteristic.uuid.toString()

        // Without a serial number no key can be built, so every notification is ignored.
        serialNumber?.let {
            val keyOne = it
            val keyTwo = it
            val keyThree = it
            val keyFour = it

            val totalKey = keyOne + keyTwo + keyThree + keyFour

            val value=characteristic.value.removePreambel()?.let {
                val decryptedValue = CryptoUtil.decrypt(it, totalKey)
                decryptedValue
            }
            val value2=CryptoUtil.decrypt(characteristic.value, totalKey)
            var value3=characteristic.value.removePreambel()?.let {
                val decryptedValue = CryptoUtil.decrypt(it, totalKey)
                decryptedValue
            }

            // If removing the preamble or decrypting fails, the whole raw value is decrypted
            // instead.
            if (null==value3)
                value3=CryptoUtil.decrypt(characteristic.value, totalKey)

            value3?.let {decryptedValue ->
                when (uuid) {
                    EasyDens2.STR_TEMPERATURE_CHAR_UUID, EasyDens2.STR_TEMPERATURE_CHAR_UUID2 -> {
                        // The data coming from the temperature characteristic is temperature as float
                        val doubleValue = decryptedValue.toFloat().toDouble()
                        // NaN readings, and readings outside a user measurement, are dropped.
                        if (!doubleValue.isNaN() && userIsMeasuring)
                        {
                            Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, received temp: "+doubleValue)
                            GlobalScope.launch {
                                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Tempearture received: "+doubleValue)
                            }
                            // If it's a valid number then add it to the list
                            bleDevice.resultsHandler.addTempValue(doubleValue)

                            if (adjusting){
                                checkAdjustment()
                            }
                        }
                    }
                    EasyDens2.STR_DENSITY_CHAR_UUID, EasyDens2.STR_DENSITY_CHAR_UUID2 -> {
                        // The data coming from the value characteristic is density converted to float
                        val doubleValue = decryptedValue.toFloat().toDouble()
                        if (!doubleValue.isNaN() && userIsMeasuring) {
                            Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, received density: "+doubleValue)
                            GlobalScope.launch {
                                RoomDB.Log.insert(bleDevice.bluetoothDevice.name + ", ED 2 | Density received: "+doubleValue)
                            }
                            bleDevice.resultsHandler.addRawValue(doubleValue)

                            if (adjusting) {
                                checkAdjustment()
                            }
                        }
                    }
                    // The first byte of each reply is the command byte it answers, and it selects
                    // the handler below.
                    EasyDens2.STR_RPC_REPLY_CHAR_UUID, EasyDens2.STR_RPC_REPLY_CHAR_UUID2 -> {
                        when (decryptedValue[0]) {
                            EasyDens2.CommandBytes.BYTE_GET_STATE -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Get State Response: "+decryptedValue.toHex())

                                // Only a 3 byte reply is checked. A third byte of 0x3 triggers a
                                // request for error details.
                                if (decryptedValue.size == 3) {
                                    val error = decryptedValue[2] == 0x3.toByte()
                                    if (error) {
                                        getErrorDetails()
                                    }
                                }
                            }
                            EasyDens2.CommandBytes.BYTE_SET_STAND_BY_TIME -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Set Stand By Time Response: "+decryptedValue.toHex())
                            }
                            EasyDens2.CommandBytes.BYTE_SET_ZERO_ADJUSTMENT -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Zero Adjustment Response: "+decryptedValue.toHex())
                                // Clears the pending flag so the 60 second timer does not also
                                // report a timeout.
                                adjustmentTimedOut = false
                                if (decryptedValue.size < 2) {
                                    // We got a wrong length message from the characteristic
                                    bleDevice.zeroAdjustmentCallback(ED2ErrorCodes.ZeroAdjustment.wrongFormatAdjustmentResponse)
                                } else {
                                    // Send the right error code to the device manager
                                    bleDevice.zeroAdjustmentCallback(ED2ErrorCodes.Firmware.create(decryptedValue[1]))
                                }
                            }
                            EasyDens2.CommandBytes.BYTE_GET_ERROR_DETAILS -> {
                                // Only a 14 byte reply is decoded. It holds three 4 byte fields at
                                // offsets 2, 6 and 10, and they are only logged.
                                if (decryptedValue.size == 14) {
                                    val applicationError = decryptedValue.copyOfRange(2,6)
                                    val fileName = decryptedValue.copyOfRange(6,10)
                                    val lineNumber = decryptedValue.copyOfRange(10,14)

                                    val applicationErrorInt = applicationError.toUInt32()
                                    val fileNameInt = fileName.toUInt32()
                                    val lineNumberInt = lineNumber.toUInt32()

                                    Log.v(
                                        Constants.ClLog.BLUETOOTH_TAG,
                                        "ED2, Get Error Details, Application Error: " +
                                                applicationErrorInt + "\n" + "Address File Name: " + fileNameInt + "\n" + "Line Number: " + lineNumberInt
                                    )
                                }
                            }
                            EasyDens2.CommandBytes.BYTE_RESET_TO_FACTORY -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Reset to Factory response: "+decryptedValue.toHex())
                                // A reply shorter than 2 bytes reports failed. Otherwise byte 1 is
                                // converted into a firmware error code.
                                if (decryptedValue.size < 2) {
                                    // We got a wrong length message from the characteristic
                                    bleDevice.resetToFactorySettingsCallback(ED2ErrorCodes.ResetToFactory.failed)
                                } else {
                                    // Send the right error code to the device manager
                                    bleDevice.resetToFactorySettingsCallback(ED2ErrorCodes.Firmware.create(decryptedValue[1]))
                                }
                            }
                            EasyDens2.CommandBytes.BYTE_GET_LED_INTENSITY -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Get Led Intensity response: "+decryptedValue.toHex())
                                // The intensity is read from byte 2. toInt sign-extends, so a byte
                                // above 127 would become negative.
                                if (decryptedValue.size >= 3) {
                                    // Got the LED intensity value
                                    bleDevice.deviceInformation.ledIntensity = decryptedValue[2].toInt()
                                    Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Led Intensity is: "+bleDevice.deviceInformation.ledIntensity)
                                }
                            }
                            EasyDens2.CommandBytes.BYTE_GET_STAND_BY_TIME -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Get Stand By Time response: "+decryptedValue.toHex())
                                // Bytes 2 and 3 form the short. The toShort extension decides
                                // their byte order.
                                if (decryptedValue.size >= 4) {
                                    // Got the stand by time value
                                    val shortValue = byteArrayOf(decryptedValue[2], decryptedValue[3]).toShort()
                                    bleDevice.deviceInformation.standByTime = shortValue.toInt()
                                    Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Stand By Time is: "+bleDevice.deviceInformation.standByTime)
                                }
                            }
                            EasyDens2.CommandBytes.BYTE_GET_ZERO_ADJUSTMENT -> {
                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, Get Zero Adjustment response: "+decryptedValue.toHex())
                                // A reply shorter than 10 bytes leaves the let block. The
                                // adjustment then stops here, and only the timer can report it.
                                if (decryptedValue.size < 10) return@let
                                //We received the current zero adjustment data, copy the results
                                val offsetData = decryptedValue.copyOfRange(2,6)
                                val gainData =decryptedValue.copyOfRange(6,10)

                                //Clear the zeroAdjustmentData then add offset and gain
                                bleDevice.zeroAdjustmentData.clear()
                                // Clearing first and adding in this order keeps the offset at
                                // index 0 and the gain at index 1, as writeZeroAdjustment expects.
                                bleDevice.zeroAdjustmentData.add(offsetData.toDouble())
                                bleDevice.zeroAdjustmentData.add(gainData.toDouble())

                                Log.v(Constants.ClLog.BLUETOOTH_TAG,"ED2, zeroAdjustmentData is: "+bleDevice.zeroAdjustmentData)
                                //If we are calling getZeroAdjustment from setZeroAdjustment, we need to start measurement
                                if (adjusting) {
                                    // A plain getZeroAdjustment call outside an adjustment only
                                    // stores the values and starts no measurement.
                                    startZeroAdjustment()
                                }
                            }
                        }
                    }
                }
            }

        }
    }
}
