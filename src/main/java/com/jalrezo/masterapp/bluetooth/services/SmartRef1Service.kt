/*
 * Runs measurements, zero adjustment and factory reset on a SmartRef device over GATT, sending
 * encrypted commands and decrypting each received value with the key stored for the device
 * address. A command starts a measurement. Refractive index and temperature notifications then
 * fill bleDevice.resultsHandler and the lastReceived fields. An idle device state reports those
 * values and picks the next step: another measurement, a temperature measurement, the zero
 * adjustment calculation, or completing a pending write. The boolean flags are state shared by
 * these callbacks, and each callback reads them to choose its branch.
 */
package com.jalrezo.masterapp.bluetooth.services

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.error_codes.SmartRefErrorCodes
import com.jalrezo.masterapp.extensions.merge
import com.jalrezo.masterapp.extensions.notify
import com.jalrezo.masterapp.extensions.toByteArray
import com.jalrezo.masterapp.extensions.toFloat
import com.jalrezo.masterapp.extensions.toHex
import com.jalrezo.masterapp.extensions.toInt
import com.jalrezo.masterapp.utils.CryptoUtil
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

import kotlin.math.abs

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bluetooth Service for the SmartRef 1 Bluetooth Device
 *
 * Subscribes to, reads and writes its characteristics
 *
 * @param bleDevice The Bluetooth Device handled by this service
 * @param bluetoothServiceListener The instance of this service's subscriber
 */
class SmartRef1Service(bleDevice: BLEDevice, bluetoothServiceListener: BluetoothServiceBase.BluetoothServiceListener) :
    BluetoothServiceBase(bleDevice, bluetoothServiceListener) {
    /**
     * Set during discovery when either zero adjustment UUID is seen. While it is null, the read in
     * getZeroAdjustment and the write in writeZeroAdjustment are both skipped.
     */
    var zeroAdjustmentChar: BluetoothGattCharacteristic? = null
    /**
     * True from startZeroAdjustment until handleZeroAdjustment finishes, a warning or error
     * arrives, or the timer fires. While it is true, warnings and errors end the adjustment
     * instead of reaching listeners, and startMeasurement keeps earlier results.
     */
    var doingZeroAdjustment = false
    // used to indicate that some operation is currently being waited for to finish
    // like reset to factory settings or zero adjustment
    var waitingForAdjustmentToFinish = false
    // counts started zero adjustments so a timer only acts for the adjustment that posted it
    private var zeroAdjustmentRun = 0
    // set while a reset to factory settings is in progress
    var resetToFactorySettings = false
    /**
     * Set by startMeasurement and cleared by stopMeasurement. While it is true, each idle state
     * reports values with dismissal and starts the next measurement.
     */
    var continuousModeActive = false
    // determines if a temperature value needs to be acquired with the upcoming measurement
    var mustValidateTemperature = true

    /**
     * The last decrypted temperature and refractive index of the current cycle. clearValues nulls
     * both, and they are passed to receivedMeasurementValuesCallback even when null.
     */
    var lastReceivedTemperature: Double? = null
    var lastReceivedRaw: Double? = null
    /**
     * Resource ids of the last warning or error in this cycle. A non-null id stops
     * checkAndSendValues from hiding messages. Both ids are reset only by a report made with
     * dismissWithNextMeasurement true.
     */
    var lastReceivedWarningId: Int? = null
    var lastReceivedErrorId: Int? = null
    /**
     * Set by an ambient light or low sample warning and by every device error. checkAndSendValues
     * then discards the cycle's values, and the flag is cleared after the next dismissing report.
     */
    var ignoreReceivedValues = false

    override fun startMeasurement(continuous: Boolean) {
        continuousModeActive = continuous
        Log.v(Constants.ClLog.BLUETOOTH_TAG, "Start Measurement SmartRef")
        // The log insert is launched in GlobalScope, so the caller does not wait for the database
        // write.
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Start measurement called")
        }

        // Continuous measurements skip the separate temperature step. A single measurement sets
        // the flag, so the following idle state sends startTemperatureMeasurement.
        mustValidateTemperature = !continuous

        // clear last received values if temperature needs to be measured
        if (mustValidateTemperature && !continuous && !doingZeroAdjustment) {
            clearValues()
        }

        // Any earlier temperature delta warning is hidden before each new command, so it stays
        // visible only until the next measurement starts.
        hideTemperatureDeltaWarning()
        sendControlCommand(SmartRefConstants.ControlCommand.startSingleMeasurement)
    }

    /**
     * Sent by handleDeviceState after the refractive index step of a single measurement. The
     * resulting temperature arrives through handleTemperatureReceived.
     */
    fun measureTemperature() {
        hideTemperatureDeltaWarning()
        sendControlCommand(SmartRefConstants.ControlCommand.startTemperatureMeasurement)
    }

    /**
     * Commands go only through the device control point. If that characteristic has not been
     * discovered, the command is dropped without error. The command value is turned into bytes
     * before encryption.
     */
    fun sendControlCommand(command: SmartRefConstants.ControlCommand) {
        deviceControlPointChar?.let {
            encryptAndSendCommand(command.value.toByteArray(), it)
        }
    }

    /**
     * Only ends continuous mode, so the next idle state does not restart a measurement. No command
     * is sent, so a measurement already running still completes and reports.
     */
    override fun stopMeasurement() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Stop measurement called")
        }
        continuousModeActive = false
    }

    /**
     * The warning code itself is encrypted and written to the control point as a command, in the
     * same way as triggerError below.
     */
    override fun triggerWarning(warning: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Trigger warning with value: ${warning.toHex()} called")
        }

        deviceControlPointChar?.let {
            encryptAndSendCommand(warning.toByteArray(), it)
        }
    }

    override fun triggerError(error: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Trigger error with value: ${error.toHex()} called")
        }

        deviceControlPointChar?.let {
            encryptAndSendCommand(error.toByteArray(), it)
        }
    }

    /**
     * Results are cleared first so that the offset calculation only uses a measurement taken after
     * the stored values are read.
     */
    override fun setZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Start Zero Adjustment called")
        }
        clearValues()
        startZeroAdjustment()
    }

    /**
     * Clearing the list before the read keeps the offset at index 0 and the gain at index 1,
     * because handleZeroAdjustmentReceived appends to it. The value arrives asynchronously in
     * onCharacteristicRead. If zeroAdjustmentChar is null, nothing is read, and only the timer of
     * a running adjustment will end it.
     */
    override fun getZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Get Zero Adjustment called")
        }
        bleDevice.zeroAdjustmentData.clear()
        zeroAdjustmentChar?.let { char ->
            bleDevice.gatt?.readCharacteristic(char)
        }
    }

    fun startZeroAdjustment() {
        // A second call while an adjustment runs is ignored, so only one read, one measurement
        // chain and one timer belong to each adjustment.
        if (doingZeroAdjustment) return

        doingZeroAdjustment = true
        // Example: the first adjustment gets run 1 and finishes. A second one starts within 30
        // seconds and gets run 2. The first timer then sees 1 != 2 and does nothing.
        val run = ++zeroAdjustmentRun
        getZeroAdjustment()

        // The Handler posts to the main looper, so the timeout check runs on the main thread 30
        // seconds after the start, whatever happened in between.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // The timer is not cancelled on success. It reports a timeout only if it belongs to
            // the latest adjustment and that adjustment is still running or its write has not
            // been confirmed by an idle state.
            if (run == zeroAdjustmentRun && (doingZeroAdjustment || waitingForAdjustmentToFinish)) {
                GlobalScope.launch {
                    RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Zero Adjustment timed out")
                }
                // Clearing both flags lets later idle states take the normal measurement path
                // again.
                doingZeroAdjustment = false
                waitingForAdjustmentToFinish = false
                clearValues()
                bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.timedOut)
            }
        }, 30000)
    }

    /** handle the received measurements
     * if were in the process of doing a zero adjustment
     * check if the temperature and offset values are valid
     *
     * calculate the new offset and write it with the received gain to the SmartRef
     */
    fun handleZeroAdjustment() {
        // Needs both a raw value and a temperature in resultsHandler. If either is missing, the
        // elvis branch below reports noMeasurementsReceived. Both limits of the range are allowed:
        // 15.0 and 40.0 pass, while 14.9 fails with measuredTemperatureNotValid.
        bleDevice.resultsHandler.lastRawValue()
            ?.let { rawValue ->
                bleDevice.resultsHandler.lasTemperatureValue()
                    ?.let { temperatureValue ->
                        if (temperatureValue < 15.0 || temperatureValue > 40.0) {
                            GlobalScope.launch {
                                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, measured temperature not valid")
                            }
                            bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.measuredTemperatureNotValid)
                            clearValues()
                        } else {
                            // The ideal value for the measured temperature comes from
                            // CalculatorWrapper and is the target that the corrected reading must
                            // match.
                            val idealNDValue =
                                CalculatorWrapper.refractiveIndexAtTemperature(temperatureValue)

                            if (bleDevice.zeroAdjustmentData.size >= 2) {
                                // The raw value is first taken back to its uncorrected form by
                                // removing the stored offset at index 0. Example: ideal 1.3330,
                                // raw 1.3340 and stored offset 0.0005 give 1.3335 uncorrected and
                                // a new offset of -0.0005.
                                val offset = idealNDValue - (rawValue - bleDevice.zeroAdjustmentData[0])

                                // The new offset may be at most 0.003 away from zero. -0.0005
                                // passes and is written together with the unchanged gain from
                                // index 1. 0.0031 is rejected, and nothing is written.
                                if (abs(offset) > 0.003) {
                                    GlobalScope.launch {
                                        RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, offset difference out of limit")
                                    }
                                    bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.offsetDifferenceOutOfLimit)
                                } else {
                                    writeZeroAdjustment(
                                        offset,
                                        bleDevice.zeroAdjustmentData[1]
                                    )
                                }
                            } else {
                                GlobalScope.launch {
                                    RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, no adjustment values received")
                                }
                                bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.didntReceiveAdjustmentValues)
                            }
                        }
                    }
            } ?: run {
            // Reached when resultsHandler lacks a raw value or a temperature.
            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Set Zero Adjustment, error code: 90")
            }
            bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.noMeasurementsReceived)
        }

        // Every path ends the adjustment and clears results, including success. After a successful
        // write, only waitingForAdjustmentToFinish stays set until the device reports idle.
        doingZeroAdjustment = false
        clearValues()
    }

    /** write the zero adjustment values to the SmartRef */
    fun writeZeroAdjustment(offset: Double, gain: Double) {
        // Ending continuous mode first keeps later idle states from starting another measurement
        // after the write is confirmed.
        stopMeasurement()

        zeroAdjustmentChar?.let { char ->
            val levelOffsetAsFloat = offset.toFloat()
            val gainAsFloat = gain.toFloat()

            val arrayToSend = arrayListOf(
                levelOffsetAsFloat.toByteArray(),
                gainAsFloat.toByteArray()
            )
            val bytesToSend = arrayToSend.merge()

            GlobalScope.launch {
                RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Write Zero Adjustment with offset: $levelOffsetAsFloat, gain: $gainAsFloat")
            }
            // Set before the write so that the next idle state counts as confirmation and is
            // answered with a success callback instead of a measurement report.
            waitingForAdjustmentToFinish = true
            encryptAndSendCommand(bytesToSend, char)
        }
    }

    override fun resetToFactorySettings() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Reset to factory settings called")
        }
        // Set before writing because handleDeviceState checks this flag ahead of
        // waitingForAdjustmentToFinish. The idle that confirms the write is therefore reported as
        // a reset.
        resetToFactorySettings = true
        // Factory values are offset 0.0 and gain 1.0, written through the same path as a computed
        // adjustment. If zeroAdjustmentChar is null, nothing is written and only the timeout below
        // reports.
        writeZeroAdjustment(0.0, 1.0)
        val handler = Handler(Looper.getMainLooper())
        // The 5 second timer is not cancelled. It reports timedOut only if the idle state has not
        // already cleared resetToFactorySettings.
        handler.postDelayed({
            if (resetToFactorySettings) {
                GlobalScope.launch {
                    RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Reset to factory settings timed out")
                }
                resetToFactorySettings = false
                waitingForAdjustmentToFinish = false
                bleDevice.resetToFactorySettingsCallback(SmartRefErrorCodes.ResetToFactory.timedOut)
            }
        }, 5000)
    }

    override fun didDiscoverCharacteristic(serviceUuid: String, characteristic: BluetoothGattCharacteristic) {
        // The base class sees each characteristic first. This override only adds the measurement
        // and zero adjustment UUIDs, each accepted in two variants and compared ignoring case.
        super.didDiscoverCharacteristic(serviceUuid, characteristic)

        val uuid = characteristic.uuid.toString()

        when {
            uuid.equals(BluetoothConstants.SmartRef.Measurement.REFRACTIVE_INDEX_CHAR_UUID, true) || uuid.equals(BluetoothConstants.SmartRef.Measurement.REFRACTIVE_INDEX_CHAR_UUID_2, true) -> {
                // Subscriptions are added to commandQueue rather than issued directly. For the
                // refractive index, completion is handed to DidDiscoverCharacteristicAction.
                commandQueue.add(uuid, BLECommandQeueEnum.NOTIFY, callback = DidDiscoverCharacteristicAction(characteristic, this, uuid))
            }

            uuid.equals(BluetoothConstants.SmartRef.Measurement.TEMPERATURE_CHAR_UUID, true) || uuid.equals(BluetoothConstants.SmartRef.Measurement.TEMPERATURE_CHAR_UUID_2, true) -> {
                commandQueue.add(uuid, BLECommandQeueEnum.NOTIFY) {
                    // The device's answer to the descriptor write ends the command; without a write it ends here
                    if (!characteristic.notify(bleDevice.gatt)) commandQueue.remove(uuid, BLECommandQeueEnum.NOTIFY)
                }
            }

            uuid.equals(BluetoothConstants.SmartRef.Measurement.ZERO_ADJUSTMENT_INDEX_CHAR_UUID, true) || uuid.equals(BluetoothConstants.SmartRef.Measurement.ZERO_ADJUSTMENT_INDEX_CHAR_UUID_2, true) -> {
                // The zero adjustment characteristic is not subscribed. It is only stored for
                // reads and writes on demand.
                zeroAdjustmentChar = characteristic
            }
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?
    ) {
        // Every change is passed to the base class first. Only the two measurement characteristics
        // are dispatched here, and a null characteristic is ignored.
        super.onCharacteristicChanged(gatt, characteristic)

        characteristic?.let { char ->
            val uuid = char.uuid.toString()
            Log.v(Constants.ClLog.BLUETOOTH_TAG, "Changed characteristic: $uuid")
            when {
                uuid.equals(BluetoothConstants.SmartRef.Measurement.REFRACTIVE_INDEX_CHAR_UUID, true) || uuid.equals(BluetoothConstants.SmartRef.Measurement.REFRACTIVE_INDEX_CHAR_UUID_2, true) -> handleRefractiveIndexReceived(
                    char.value
                )

                uuid.equals(BluetoothConstants.SmartRef.Measurement.TEMPERATURE_CHAR_UUID, true) || uuid.equals(BluetoothConstants.SmartRef.Measurement.TEMPERATURE_CHAR_UUID_2, true) -> handleTemperatureReceived(
                    char.value
                )
            }
        }
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt?,
        characteristic: BluetoothGattCharacteristic?,
        status: Int
    ) {
        // Only a read of the zero adjustment characteristic is handled here. That read is started
        // by getZeroAdjustment.
        super.onCharacteristicRead(gatt, characteristic, status)
        characteristic?.let { char ->
            if (char.uuid.toString().equals(BluetoothConstants.SmartRef.Measurement.ZERO_ADJUSTMENT_INDEX_CHAR_UUID, true) || char.uuid.toString().equals(BluetoothConstants.SmartRef.Measurement.ZERO_ADJUSTMENT_INDEX_CHAR_UUID_2, true)
            ) {
                handleZeroAdjustmentReceived(char.value)
            }
        }
    }

    fun handleZeroAdjustmentReceived(bytes: ByteArray?) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Received Zero Adjustment, bytes: ${bytes.contentToString()}")
        }

        // Nothing happens without bytes, without a stored key for the device address, or when
        // decryption returns null. The same chain guards every handler below, so such values are
        // dropped silently.
        bytes?.let {
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(
                bleDevice.bluetoothDevice.address
            )?.let { key ->
                val decrypted = CryptoUtil.decrypt(bytes, key)
                decrypted?.let {
                    // Only an 8 byte plaintext is accepted: bytes 0 to 3 hold the offset and bytes
                    // 4 to 7 the gain. Any other length leaves zeroAdjustmentData short, which
                    // handleZeroAdjustment later reports as didntReceiveAdjustmentValues.
                    if (decrypted.size == 8) {
                        val offset = decrypted.copyOfRange(0, 4).toFloat()
                        val gain = decrypted.copyOfRange(4, 8).toFloat()

                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Received Zero Adjustment, offset: $offset, gain: $gain")
                        }

                        bleDevice.zeroAdjustmentData.add(offset.toDouble())
                        bleDevice.zeroAdjustmentData.add(gain.toDouble())

                        // During an adjustment the read is the first step, so the measurement
                        // starts only once the stored values are known. A plain getZeroAdjustment
                        // call just fills the list.
                        if (doingZeroAdjustment) {
                            startMeasurement()
                        }
                    }
                }
            }
        }
    }

    fun handleRefractiveIndexReceived(bytes: ByteArray?) {
        bytes?.let {
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(
                bleDevice.bluetoothDevice.address
            )?.let { key ->
                val decrypted = CryptoUtil.decrypt(bytes, key)
                decrypted?.let {
                    val refractiveIndex = decrypted.toFloat().toDouble()
                    Log.v(Constants.ClLog.BLUETOOTH_TAG, "Received Refractive Index: $refractiveIndex")
                    GlobalScope.launch {
                        RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Received Refractive Index: $refractiveIndex")
                    }
                    // Each refractive index is appended to resultsHandler and also kept as
                    // lastReceivedRaw for the report at the next idle state.
                    bleDevice.resultsHandler.addRawValue(refractiveIndex)
                    lastReceivedRaw = refractiveIndex
                }
            }
        }
    }

    fun handleTemperatureReceived(bytes: ByteArray?) {
        bytes?.let {
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(
                bleDevice.bluetoothDevice.address
            )?.let { key ->
                val decrypted = CryptoUtil.decrypt(bytes, key)
                decrypted?.let {
                    val temperature = decrypted.toFloat().toDouble()
                    Log.v(Constants.ClLog.BLUETOOTH_TAG, "Received Temperature: $temperature")
                    GlobalScope.launch {
                        RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Received Temperature: $temperature")
                    }
                    // Temperatures build up in resultsHandler across the steps of a cycle and are
                    // only cleared by clearValues.
                    bleDevice.resultsHandler.addTempValue(temperature)
                    lastReceivedTemperature = temperature

                    // With a single temperature nothing is decided. With two or more, a set that
                    // fails hasValidTemps shows the delta warning, except during zero adjustment,
                    // where handleDeviceState repeats the measurement instead. A valid set hides
                    // the warning.
                    if (bleDevice.resultsHandler.sizeOfTempValues() >= 2) {
                        if (!bleDevice.resultsHandler.hasValidTemps() && !doingZeroAdjustment) {
                            showTemperatureDeltaWarning()
                        } else {
                            hideTemperatureDeltaWarning()
                        }
                    }
                }
            }
        }
    }

    /** when the device state changes to idle
     * send the received values and continue with the next step
     */
    override fun handleDeviceState(bytes: ByteArray?) {
        Log.v(Constants.ClLog.BLUETOOTH_TAG, "Device State changed")

        bytes?.let {
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(
                bleDevice.bluetoothDevice.address
            )?.let { key ->
                val decrypted = CryptoUtil.decrypt(bytes, key)

                decrypted?.let {
                    // The decrypted state is compared as an integer. Every state other than
                    // DEVICE_STATE_IDLE is only logged.
                    val value = decrypted.toInt()
                    GlobalScope.launch {
                        RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | Device State changed to ${value.toHex()}, derypted bytes: ${decrypted.contentToString()}")
                    }
                    if (value == BluetoothConstants.SmartRef.State.DEVICE_STATE_IDLE) {
                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | State: DEVICE_STATE_IDLE")
                        }
                        // Branches are checked in order: a pending factory reset first, then a
                        // pending adjustment write, then a finished measurement. The reset branch
                        // also clears waitingForAdjustmentToFinish, because the reset wrote
                        // through writeZeroAdjustment, which set it.
                        if (resetToFactorySettings) {
                            resetToFactorySettings = false
                            waitingForAdjustmentToFinish = false
                            bleDevice.resetToFactorySettingsCallback(GenericErrorCodes.success)
                        } else if (waitingForAdjustmentToFinish) {
                            waitingForAdjustmentToFinish = false
                            bleDevice.zeroAdjustmentCallback(GenericErrorCodes.success)
                        } else {
                            if (resetToFactorySettings) {
                                resetToFactorySettings = false
                                bleDevice.resetToFactorySettingsCallback(GenericErrorCodes.success)
                            } else {
                                // if continuous mode is active or temperature does not need to be measured checkAndSendValues with dismissWithNextMeasurement true
                                checkAndSendValues(!mustValidateTemperature || continuousModeActive)

                                // Example of a single measurement. startMeasurement(false) sets
                                // mustValidateTemperature. The first idle reports without
                                // dismissal and sends the temperature command. The second idle
                                // finds the flag false, reports with dismissal and resets warnings
                                // and errors. In continuous mode, every idle reports with
                                // dismissal and starts the next measurement.
                                if (continuousModeActive) {
                                    // measure next values if in continuous mode
                                    startMeasurement(true)
                                } else {
                                    // During zero adjustment the measurement repeats until
                                    // hasValidTemps holds, because startMeasurement keeps earlier
                                    // results while doingZeroAdjustment is set. The 30 second
                                    // timer limits how long this can go on.
                                    if (doingZeroAdjustment) {
                                        // handle zero adjustment if a complete measurement was done
                                        if (bleDevice.resultsHandler.hasValidTemps()) {
                                            handleZeroAdjustment()
                                        } else {
                                            // and measure again if temperature is not valid
                                            startMeasurement(false)
                                        }
                                    } else {
                                        // if temperature needs to be measured
                                        if (mustValidateTemperature) {
                                            // Cleared before sending, so the idle that follows the
                                            // temperature measurement does not request yet another
                                            // one.
                                            mustValidateTemperature = false
                                            measureTemperature()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun handleDeviceWarning(bytes: ByteArray?) {
        Log.v(Constants.ClLog.BLUETOOTH_TAG, "Found Device Warning")

        bytes?.let {
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(
                bleDevice.bluetoothDevice.address
            )?.let { key ->
                val decrypted = CryptoUtil.decrypt(bytes, key)

                decrypted?.let {
                    // The warning value is a bit mask, so several warnings can arrive together.
                    // Each set bit is logged and collected.
                    val receivedWarning = decrypted.toInt()

                    val warningIds = mutableListOf<Int>()

                    if ((BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT and receivedWarning) != 0) {
                        warningIds.add(R.string.device_warning_amb_light)
                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | ${"Warning: DEVICE_WARNING_AMB_LIGHT"}")
                        }
                        // Ambient light and low sample warnings discard the current results and
                        // mark the cycle's later values to be ignored.
                        clearValues()
                        ignoreReceivedValues = true
                    }
                    if ((BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_PRISM_DIRTY_BIT and receivedWarning) != 0) {
                        warningIds.add(R.string.device_warning_prism_dirty)
                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | ${"Warning: DEVICE_WARNING_PRISM_DIRTY_BIT"}")
                        }
                    }
                    if ((BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT and receivedWarning) != 0) {
                        warningIds.add(R.string.device_warning_low_smpl)
                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | ${"Warning: DEVICE_WARNING_LOW_SMPL_BIT"}")
                        }
                        clearValues()
                        ignoreReceivedValues = true
                    }
                    if ((BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_ALG_BAD_FIT_BIT and receivedWarning) != 0) {
                        warningIds.add(R.string.device_warning_prism_dirty)
                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | ${"Warning: DEVICE_WARNING_ALG_BAD_FIT_BIT"}")
                        }
                    }
                    if ((BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_ALG_NO_CONV_BIT and receivedWarning) != 0) {
                        warningIds.add(R.string.device_warning_prism_dirty)
                        GlobalScope.launch {
                            RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | ${"Warning: DEVICE_WARNING_ALG_NO_CONV_BIT"}")
                        }
                    }

                    // With no known bit set, the list gets not_defined so it is never empty. That
                    // case then falls to the else branch below.
                    if (warningIds.isEmpty()) {
                        warningIds.add(R.string.not_defined)
                    }

                    // Only one warning reaches listeners, chosen by priority: low sample, then
                    // ambient light, then everything else shown as prism dirty. Example: a mask
                    // with the ambient light and prism dirty bits set shows ambient light.
                    if (!doingZeroAdjustment) {
                        when {
                            warningIds.contains(R.string.device_warning_low_smpl) -> {
                                handleWarningCallbacks(
                                    BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT,
                                    R.string.device_warning_low_smpl
                                )
                                lastReceivedWarningId = R.string.device_warning_low_smpl
                            }

                            warningIds.contains(R.string.device_warning_amb_light) -> {
                                handleWarningCallbacks(
                                    BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT,
                                    R.string.device_warning_amb_light
                                )
                                lastReceivedWarningId = R.string.device_warning_amb_light
                            }

                            else -> {
                                handleWarningCallbacks(
                                    BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_PRISM_DIRTY_BIT,
                                    R.string.device_warning_prism_dirty
                                )
                                lastReceivedWarningId = R.string.device_warning_prism_dirty
                            }
                        }
                    } else {
                        // Any warning during zero adjustment ends it. No message goes to
                        // listeners, and the results gathered so far are discarded.
                        bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.warningDuringAdjustment)
                        doingZeroAdjustment = false
                        clearValues()
                    }
                }
            }
        }
    }

    /**
     * Sends one warning to every registered listener. The bit constant is passed as the warning
     * id.
     */
    private fun handleWarningCallbacks(warningId: Int, warningTextId: Int) {
        bluetoothServiceListeners.forEach { listener ->
            listener.showWarningMessage(bleDevice, warningId, warningTextId, true)
        }
    }

    override fun handleDeviceError(bytes: ByteArray?) {
        bytes?.let {
            SharedPreferencesUtil.getBluetoothDeviceEncryptionKey(
                bleDevice.bluetoothDevice.address
            )?.let { key ->
                val decrypted = CryptoUtil.decrypt(bytes, key)

                decrypted?.let {
                    // Unlike warnings, the error value is matched as a whole against each code,
                    // and any unknown value maps to not_defined.
                    val receivedError = decrypted.toInt()

                    val (errorId, errorText) = when (receivedError) {
                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_BUSY -> Pair(
                            R.string.device_error_busy,
                            "Error: DEVICE_ERROR_BUSY"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_IGNORED -> Pair(
                            R.string.device_error_ignored,
                            "Error: DEVICE_ERROR_IGNORED"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_FLASH_READ -> Pair(
                            R.string.device_error_flash_read,
                            "Error: DEVICE_ERROR_FLASH_READ"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_FLASH_WRITE -> Pair(
                            R.string.device_error_flash_write,
                            "Error: DEVICE_ERROR_FLASH_WRITE"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_BLUETOOTH -> Pair(
                            R.string.device_error_bluetooth,
                            "Error: DEVICE_ERROR_BLUETOOTH"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_GET_TEMPERATURE -> Pair(
                            R.string.device_error_get_temperature,
                            "Error: DEVICE_ERROR_GET_TEMPERATURE"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_AMB_LIGHT -> Pair(
                            R.string.device_error_amb_light,
                            "Error: DEVICE_ERROR_AMB_LIGHT"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_LOW_SMPL -> Pair(
                            R.string.device_error_low_smpl,
                            "Error: DEVICE_ERROR_LOW_SMPL"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_CRYPTO_LENGTH -> Pair(
                            R.string.device_error_crypto_length,
                            "Error: DEVICE_ERROR_CRYPTO_LENGTH"
                        )

                        BluetoothConstants.SmartRef.Error.DEVICE_ERROR_INVALID_DATA -> Pair(
                            R.string.device_error_invalid_data,
                            "Error: DEVICE_ERROR_INVALID_DATA"
                        )

                        else -> Pair(R.string.not_defined, "Not defined")
                    }

                    // The id is stored for every error, including busy, so checkAndSendValues
                    // keeps messages visible for the rest of the cycle.
                    lastReceivedErrorId = errorId
                    GlobalScope.launch {
                        RoomDB.Log.insert("${bleDevice.bluetoothDevice.name}, SmartRef | $errorText")
                    }
                    Log.v(Constants.ClLog.BLUETOOTH_TAG, "Found Device Error: $errorText")
                    if (!doingZeroAdjustment) {
                        // A busy error is not shown, but like every error it still causes this
                        // cycle's values to be ignored below.
                        if (receivedError != BluetoothConstants.SmartRef.Error.DEVICE_ERROR_BUSY) {
                            bluetoothServiceListeners.forEach { listener ->
                                listener.showErrorMessage(
                                    bleDevice,
                                    receivedError,
                                    errorId,
                                    true
                                )
                            }
                        }
                    } else {
                        // During zero adjustment, the error goes to zeroAdjustmentCallback instead
                        // of listeners and ends the adjustment.
                        bleDevice.zeroAdjustmentCallback(SmartRefErrorCodes.ZeroAdjustment.errorDuringAdjustment)
                        doingZeroAdjustment = false
                    }

                    // Every error, shown or not, discards the current results. The report at the
                    // next idle therefore carries null values.
                    ignoreReceivedValues = true
                    clearValues()
                }
            }
        }
    }

    /**
     * Shown with the UNEXPECTED_TEMPERATURE_DIFFERENCE id, and hidden by the
     * temperature_delta_too_high string id in the method below.
     */
    private fun showTemperatureDeltaWarning() {
        bluetoothServiceListeners.forEach { listener ->
            listener.showWarningMessage(
                bleDevice,
                BluetoothConstants.SmartRef.Warning.UNEXPECTED_TEMPERATURE_DIFFERENCE,
                R.string.temperature_delta_too_high,
                true
            )
        }
    }

    private fun hideTemperatureDeltaWarning() {
        bluetoothServiceListeners.forEach { listener ->
            listener.hideMessage(
                bleDevice, R.string.temperature_delta_too_high
            )
        }
    }

    /**
     * Clears resultsHandler and both last values, but not the warning and error ids or
     * ignoreReceivedValues. Only a dismissing report resets those.
     */
    private fun clearValues() {
        bleDevice.resultsHandler.clear()
        lastReceivedTemperature = null
        lastReceivedRaw = null
    }

    /**
     * Messages are hidden only when this report dismisses them and a raw value and a temperature
     * both arrived with no warning or error. Example: a clean continuous measurement hides them,
     * while the same values with a low sample warning leave them shown.
     */
    private fun checkAndSendValues(dismissWithNextMeasurement: Boolean) {
        // Ignoring takes precedence over dismissal. An ignored cycle clears its values, so the
        // callback below gets two nulls and no message is hidden.
        when {
            // if values must be ignored clear the received values
            ignoreReceivedValues -> {
                clearValues()
            }

            dismissWithNextMeasurement -> {
                if (lastReceivedRaw != null && lastReceivedTemperature != null && lastReceivedWarningId == null && lastReceivedErrorId == null) {
                    // hide the warning and error messages
                    bluetoothServiceListeners.forEach { listener ->
                        listener.hideMessage(
                            bleDevice,
                            R.string.device_error_low_smpl
                        )
                        listener.hideMessage(
                            bleDevice,
                            R.string.device_error_amb_light
                        )
                        listener.hideMessage(
                            bleDevice,
                            R.string.device_warning_low_smpl
                        )
                        listener.hideMessage(
                            bleDevice,
                            R.string.device_warning_prism_dirty
                        )
                        listener.hideMessage(
                            bleDevice,
                            R.string.device_warning_amb_light
                        )
                    }
                }
            }
        }

        // The callback runs on every report, with null for any value that is missing or was
        // discarded.
        bleDevice.receivedMeasurementValuesCallback(
            lastReceivedRaw,
            lastReceivedTemperature,
        )

        // Resetting only on dismissing reports means a warning from the refractive index step
        // stays in force through the temperature step of the same single measurement.
        if (dismissWithNextMeasurement) {
            // reset all values for the upcoming measurement
            ignoreReceivedValues = false
            lastReceivedWarningId = null
            lastReceivedErrorId = null
        }
    }

    override fun equalsDeviceControlUuid(
        uuid: String,
        type: BluetoothServiceDeviceControl
    ): Boolean {
        // Maps each control type to its two accepted UUIDs, compared ignoring case. The when has
        // no else branch, so adding a BluetoothServiceDeviceControl entry fails to compile until
        // it gets a branch here.
        return when (type) {
            BluetoothServiceDeviceControl.deviceState -> uuid.equals(
                BluetoothConstants.DeviceControl.STR_DEVICE_STATE_CHAR_UUID,
                true
            ) || uuid.equals(BluetoothConstants.DeviceControl.STR_DEVICE_STATE_CHAR_UUID_2, true)

            BluetoothServiceDeviceControl.deviceControlPoint -> uuid.equals(
                BluetoothConstants.DeviceControl.STR_DEVICE_CONTROL_POINT_CHAR_UUID,
                true
            ) || uuid.equals(BluetoothConstants.DeviceControl.STR_DEVICE_CONTROL_POINT_CHAR_UUID_2, true)

            BluetoothServiceDeviceControl.statusLed -> uuid.equals(
                BluetoothConstants.DeviceControl.STR_STATUS_LED_CHAR_UUID,
                true
            ) || uuid.equals(BluetoothConstants.DeviceControl.STR_STATUS_LED_CHAR_UUID_2, true)

            BluetoothServiceDeviceControl.standByTime -> uuid.equals(
                BluetoothConstants.DeviceControl.STR_STAND_BY_TIME_CHAR_UUID,
                true
            ) || uuid.equals(BluetoothConstants.DeviceControl.STR_STAND_BY_TIME_CHAR_UUID_2, true)

            BluetoothServiceDeviceControl.deviceError -> uuid.equals(
                BluetoothConstants.DeviceControl.STR_DEVICE_ERROR_CHAR_UUID,
                true
            ) || uuid.equals(BluetoothConstants.DeviceControl.STR_DEVICE_ERROR_CHAR_UUID_2, true)

            BluetoothServiceDeviceControl.deviceWarning -> uuid.equals(
                BluetoothConstants.DeviceControl.STR_DEVICE_WARNING_CHAR_UUID,
                true
            ) || uuid.equals(BluetoothConstants.DeviceControl.STR_DEVICE_WARNING_CHAR_UUID_2, true)
        }
    }
}
