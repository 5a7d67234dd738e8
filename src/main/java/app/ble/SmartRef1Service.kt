/*
 * Drives one encrypted BLE device that reports refractive index and temperature, and runs its
 * measurement, zero-adjustment and reset flows. Discovery stores the zero-adjustment
 * characteristic and subscribes to the two value characteristics. Every payload is decrypted with
 * the per-address key from dataStoreRepository before it is read. Value notifications fill
 * refractiveIndex and temperature, and error and warning notifications set lastError, lastWarning
 * and invalidValuesPending. An idle state notification then commits the values and decides the
 * next command, so the boolean flags act as one state machine. Writes go through writeEncrypted,
 * and results reach the UI through bluetoothProvider connect and disconnect events.
 */
package app.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.extensions.merge
import com.jalrezo.masterapp.extensions.toFloat as readFloat
import com.jalrezo.masterapp.extensions.toInt as readInt
import kotlin.collections.copyOfRange as subArray
import com.jalrezo.masterapp.extensions.toByteArray as toFloatBytes
import com.jalrezo.masterapp.extensions.toByteArray as toIntBytes
import app.collections.decrypt
import app.ble.coroutines.blockingFirst
import app.repository.RoomDaoWrapper
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.constants.SmartRefConstants
import com.jalrezo.masterapp.bluetooth.services.BLECommandQeueEnum
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceDeviceControl
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.error_codes.SmartRefErrorCodes
import kotlinx.coroutines.launch
import logging.LogRepository
import model.ErrorRecord

/**
 * All constructor arguments go unchanged to BluetoothServiceBase, which supplies getDevice,
 * commandQueue, scope, writeEncrypted, dataStoreRepository and deviceControlPointCharacteristic.
 */
class SmartRef1Service(
    address: String,
    bluetoothProvider: BluetoothRepository,
    analytics: AnalyticsLogger,
    logRepository: LogRepository,
    roomDao: RoomDaoWrapper,
    settings: MeasurementSettingsRepository,
) : BluetoothServiceBase(address, bluetoothProvider, analytics, logRepository, roomDao, settings) {

    /**
     * Latest decoded readings, held until the next idle state notification adds them to the
     * measurement; clearValues resets both to null.
     */
    private var refractiveIndex: Double? = null
    private var temperature: Double? = null

    /**
     * The error is matched by exact bit equality and the warning is chosen by resolveWarning.
     * While either is non-null, refractive-index notifications do not start an auto measurement,
     * and both are reset on an idle state when receiveRaw is true.
     */
    private var lastError: BluetoothConstants.SmartRef.Error? = null
    private var lastWarning: BluetoothConstants.SmartRef.Warning? = null

    /**
     * Set by any error and by warnings whose invalidateValues is true. On the next idle state it
     * makes the code clear the values instead of removing warnings, and it is reset once
     * receiveRaw is true.
     */
    private var invalidValuesPending = false
    /**
     * True from the start of zero adjustment until it completes, fails, times out or is
     * acknowledged. While true, errors and warnings abort the adjustment instead of being listed.
     */
    var zeroAdjustmentActive = false
    /**
     * Set by setActive(false), so the idle state after the index reading sends
     * startTemperatureMeasurement; it is cleared when that command is sent.
     */
    private var temperatureMeasurementPending = false
    /**
     * When true, every idle state restarts a single measurement through setActive(true) until
     * onDataReady clears it.
     */
    private var singleMeasurementMode = false

    /**
     * Marks the reset write from onInit; the first idle state or the 5-second fallback clears it
     * and reports success.
     */
    var factoryResetPending = false
    /**
     * Set only when a zero-adjustment write is actually sent; the next idle state that is not
     * consumed by factoryResetPending treats it as the device's acknowledgement.
     */
    var awaitingZeroAdjustmentAck = false
    /**
     * Holds only the 30-second zero-adjustment timeout, so it can be cancelled by a warning or an
     * acknowledgement; the onInit fallback uses a separate Handler that is not kept.
     */
    private var timeoutHandler: Handler? = null

    /**
     * Set during discovery; while it is null, onReady reads nothing and writeZeroAdjustment writes
     * nothing.
     */
    private var zeroAdjustmentCharacteristic: BluetoothGattCharacteristic? = null

    /**
     * Starts the reset by writing offset 0.0 and gain 1.0. Success is reported either by
     * onStateNotification on the next idle state or by this 5-second fallback, whichever comes
     * first.
     */
    override fun onInit() {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        val message = "$deviceName, SmartRef | Reset to factory settings called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)

        factoryResetPending = true
        writeZeroAdjustment(0.0, 1.0)

        // Timeout handler
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main looper. It acts only if no idle state has already cleared
            // factoryResetPending, so success is reported once.
            if (factoryResetPending) {
                factoryResetPending = false
                awaitingZeroAdjustmentAck = false
                bluetoothProvider.notifyConnectEvent(device, GenericErrorCodes.success)
            }
        }, 5 * 1000L)
    }


    /**
     * Reads the zero-adjustment characteristic, and onCharacteristicRead appends the decoded
     * offset and gain. The list is cleared first so that it holds exactly that pair, offset first.
     */
    override fun onReady() {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        val message = "$deviceName, SmartRef | Get Zero Adjustment called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)
        device.adjustmentValues.clear()
        this.zeroAdjustmentCharacteristic?.let { c ->
            device.gatt?.readCharacteristic(c)
        }
    }

    /**
     * Starts a zero adjustment despite the name: values are cleared, a zero-adjustment read is
     * issued and a 30-second timeout is armed. A second call while one is active only clears
     * values again.
     */
    override fun onDisconnect() {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        val message = "$deviceName, SmartRef | Start Zero Adjustment called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)
        this.clearValues()
        val device2 = this.getDevice() ?: return
        if (!zeroAdjustmentActive) {
            zeroAdjustmentActive = true
            this.onReady()
            // Drops any earlier timeout so that only one 30-second callback is pending.
            timeoutHandler?.removeCallbacksAndMessages(null)
            timeoutHandler = Handler(Looper.getMainLooper())
            timeoutHandler?.postDelayed(
                {
                    // After 30 seconds the adjustment is still active only if no completion,
                    // error, warning or acknowledgement ended it. In that case the timeout error
                    // is reported against the device captured when the adjustment started.
                    val device = this.getDevice() ?: return@postDelayed
                    if (zeroAdjustmentActive) {
                        zeroAdjustmentActive = false
                        this.clearValues()
                        bluetoothProvider.notifyDisconnectEvent(
                            device2,
                            SmartRefErrorCodes.ZeroAdjustment.timeout,
                        )
                    }
                },
                30 * 1000L,
            )
        }
    }

    /**
     * Hands the first stored index and temperature to SmartRefCallback with mode 2. When either
     * list is empty, the let chain yields null and the noMeasurementsReceived error is reported
     * instead. In both cases the adjustment ends and the values are cleared.
     */
    fun completeZeroAdjustment() {
        val device = this.getDevice() ?: return
        val rawValues = bluetoothProvider.getRawValues(device)
        val tempValues = bluetoothProvider.getTempValues(device)

        // If rawValues is [1.3330] and tempValues is [20.0], the callback receives (1.3330, 20.0);
        // with tempValues empty, the error branch runs.
        rawValues.firstOrNull()?.let { refVal ->
            tempValues.firstOrNull()?.let { tempVal ->
                app.callbacks.SmartRefCallback(2, this, device)(refVal, tempVal)
            }
        } ?: run {
            val errorCode = SmartRefErrorCodes.ZeroAdjustment.noMeasurementsReceived
            val deviceName = device.bluetoothDevice.name
            val deviceLogger = device.deviceType
            val message = "$deviceName, SmartRef | Set Zero Adjustment, error code: ${errorCode.code}"
            logRepository.log(message, LogLevel.error, "SmartRef1Service", deviceLogger)
            bluetoothProvider.notifyDisconnectEvent(device, errorCode)
        }
        // Reset after the callback runs so that it still sees an active adjustment.
        this.zeroAdjustmentActive = false
        this.clearValues()
    }

    /**
     * Sends bitValue, encoded as int bytes and encrypted, to the control point; nothing is sent
     * before that characteristic is discovered.
     */
    override fun triggerError(bitValue: Int) {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        val message = "$deviceName, SmartRef | Trigger error with value: ${Integer.toHexString(bitValue)} called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)
        this.deviceControlPointCharacteristic?.let { c ->
            writeEncrypted(c, bitValue.toIntBytes())
        }
    }

    /**
     * Same write path as triggerError; only the log text differs.
     */
    override fun triggerWarning(bitValue: Int) {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        val message = "$deviceName, SmartRef | Trigger warning with value: ${Integer.toHexString(bitValue)} called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)
        this.deviceControlPointCharacteristic?.let { c ->
            writeEncrypted(c, bitValue.toIntBytes())
        }
    }

    /**
     * Starts one measurement. With active = true it runs in single mode, where each idle state
     * restarts it. With active = false the temperature measurement follows the index on the next
     * idle state.
     */
    override fun setActive(active: Boolean) {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        singleMeasurementMode = active
        android.util.Log.v("LOG_BLE", "Start Measurement SmartRef")
        val message = "$deviceName, SmartRef | Start measurement called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)

        // Example: setActive(false) sets this to true and singleMeasurementMode to false, so
        // receiveRaw is false on the next idle state and the temperature command is sent next.
        temperatureMeasurementPending = !active

        // Values are kept during zero adjustment because completeZeroAdjustment reads them after
        // this measurement.
        if (!active) {
            if (!zeroAdjustmentActive) {
                this.clearValues()
            }
        }

        // Both modes send the same startSingleMeasurement command; the flags alone decide what
        // happens on idle.
        this.deviceControlPointCharacteristic?.let { c ->
            writeEncrypted(c, SmartRefConstants.ControlCommand.startSingleMeasurement.value.toIntBytes())
        }
    }

    /**
     * Sends offset then gain as two 4-byte floats, 8 bytes in all, matching the layout parsed in
     * onCharacteristicRead. The Double arguments are narrowed to Float first, and the ack flag is
     * set only when the characteristic is known.
     */
    fun writeZeroAdjustment(offset: Double, gain: Double) {
        val device = this.getDevice() ?: return
        // Leaves single-measurement mode so that the idle state answering this write is not taken
        // as a reason to restart a measurement.
        this.onDataReady()

        this.zeroAdjustmentCharacteristic?.let { characteristic ->
            val bytes = arrayOf(
                offset.toFloat().toFloatBytes(),
                gain.toFloat().toFloatBytes(),
            )

            // Concatenates the two float byte arrays in order, so offset occupies bytes 0–3 and
            // gain bytes 4–7.
            val encoded = arrayListOf(*bytes).merge()
            val deviceName = device.bluetoothDevice.name
            val deviceLogger = device.deviceType
            val message = "$deviceName, SmartRef | Write Zero Adjustment with offset: ${offset.toFloat()}, gain: ${gain.toFloat()}"
            logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)

            awaitingZeroAdjustmentAck = true
            writeEncrypted(characteristic, encoded)
        }
    }

    /**
     * Only clears singleMeasurementMode and logs; no command is sent to the device.
     */
    override fun onDataReady() {
        val device = this.getDevice() ?: return
        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        singleMeasurementMode = false
        val message = "$deviceName, SmartRef | Stop measurement called"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)
    }

    /**
     * Clears both the provider's stored measurements and the cached readings; it does nothing if
     * no device is found.
     */
    fun clearValues() {
        val device = this.getDevice() ?: return
        bluetoothProvider.clearMeasurements(device)
        temperature = null
        refractiveIndex = null
    }

    /**
     * Each characteristic is matched case-insensitively against two UUID forms. The two value
     * characteristics are queued for notification, differing only in the last NotifyCheckAction
     * argument, and the zero-adjustment one is kept for later reads and writes.
     */
    override fun discoverCharacteristic(characteristic: BluetoothGattCharacteristic, address: String) {
        super.discoverCharacteristic(characteristic, address)

        val device = this.getDevice() ?: return
        val uuid = characteristic.uuid.toString()

        when {
            uuid.equals("00000301-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                uuid.equals("41500301-a812-11eb-bcbc-0242ac130002", ignoreCase = true) ->
                commandQueue.enqueue(uuid, BLECommandQeueEnum.NOTIFY, NotifyCheckAction(characteristic, device, this, uuid, 1))

            uuid.equals("00000302-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                uuid.equals("41500302-a812-11eb-bcbc-0242ac130002", ignoreCase = true) ->
                commandQueue.enqueue(uuid, BLECommandQeueEnum.NOTIFY, NotifyCheckAction(characteristic, device, this, uuid, 0))

            uuid.equals("00000305-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                uuid.equals("41500305-a812-11eb-bcbc-0242ac130002", ignoreCase = true) ->
                zeroAdjustmentCharacteristic = characteristic
        }
    }

    /**
     * Maps each control role to its two accepted UUID forms, compared case-insensitively. A null
     * address matches none of them. The when has no else, so it must list every
     * BluetoothServiceDeviceControl entry.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun matchesType(address: String?, type: BluetoothServiceDeviceControl): Boolean {
        return when (type) {
            BluetoothServiceDeviceControl.deviceState -> address.equals("00000101-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                address.equals("41500101-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            BluetoothServiceDeviceControl.deviceControlPoint -> address.equals("00000102-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                address.equals("41500102-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            BluetoothServiceDeviceControl.statusLed -> address.equals("00000103-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                address.equals("41500103-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            BluetoothServiceDeviceControl.standByTime -> address.equals("00000104-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                address.equals("41500104-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            BluetoothServiceDeviceControl.deviceError -> address.equals("00000106-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                address.equals("41500106-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
            BluetoothServiceDeviceControl.deviceWarning -> address.equals("00000107-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                address.equals("41500107-a812-11eb-bcbc-0242ac130002", ignoreCase = true)
        }
    }

    /**
     * Decodes the refractive-index and temperature notifications, each a decrypted float, and
     * stores them. Other UUIDs are left to the base class.
     */
    override fun onNotification(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, value: ByteArray) {
        super.onNotification(gatt, characteristic, value)
        if (characteristic == null) {
            return
        }
        val uuid = characteristic.uuid.toString()
        android.util.Log.v("LOG_BLE", "Changed characteristic: $uuid")
        when {
            uuid.equals("00000301-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                uuid.equals("41500301-a812-11eb-bcbc-0242ac130002", ignoreCase = true) -> {
                val device = this.getDevice() ?: return
                val address = device.bluetoothDevice.address
                // Blocks the callback thread until the key flow emits its first value.
                val key = blockingFirst(dataStoreRepository.encryptionKey(address))
                val decrypted = key?.let { value.decrypt(it, logRepository) }
                if (decrypted != null) {
                    val refractiveIndexValue = decrypted.readFloat().toDouble()
                    android.util.Log.v("LOG_BLE", "Received Refractive Index: $refractiveIndexValue")
                    val deviceName = device.bluetoothDevice.name
                    val deviceLogger = device.deviceType
                    val message = "$deviceName, SmartRef | Received Refractive Index: $refractiveIndexValue"
                    logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)

                    bluetoothProvider.onRawValue(device, refractiveIndexValue)

                    this.refractiveIndex = refractiveIndexValue
                }
                // Runs whether or not decryption succeeded, and only while no warning or error
                // from the last cycle is pending.
                if (lastWarning == null && lastError == null && device.autoMeasurement) {
                    scope.launch {
                        bluetoothProvider.onAutoMeasurement(device)
                    }
                }
            }
            uuid.equals("00000302-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                uuid.equals("41500302-a812-11eb-bcbc-0242ac130002", ignoreCase = true) -> {
                val device = this.getDevice() ?: return
                val address = device.bluetoothDevice.address
                // Without a key or a successful decrypt the temperature is dropped silently.
                val key = blockingFirst(dataStoreRepository.encryptionKey(address)) ?: return
                val decrypted = value.decrypt(key, logRepository) ?: return
                val temperatureValue = decrypted.readFloat().toDouble()
                android.util.Log.v("LOG_BLE", "Received Temperature: $temperatureValue")
                val deviceName = device.bluetoothDevice.name
                val deviceLogger = device.deviceType
                val message = "$deviceName, SmartRef | Received Temperature: $temperatureValue"
                logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)

                bluetoothProvider.onTempValue(device, temperatureValue)

                this.temperature = temperatureValue

                // The difference check needs at least two temperatures; with 0 or 1 stored values
                // the warning is left as it is.
                val tempValues = bluetoothProvider.getMeasurement(device)?.sizeOfTempValues() ?: 0
                if (tempValues >= 2) {
                    // Outside zero adjustment, invalid temperatures add the tempDifference
                    // warning. Every other case with two or more values removes it, including
                    // invalid temperatures during adjustment.
                    if (!(bluetoothProvider.getMeasurement(device)?.hasValidTemps() ?: false) && !zeroAdjustmentActive) {
                        Log.v("TEMPDIFF", "showing temperature delta warning")
                        val device2 = this.getDevice() ?: return
                        val message = "Unexpected Temperature Difference: ${bluetoothProvider.getTempValues(device2).joinToString(";")}"
                        logRepository.log(message, LogLevel.warning, "SmartRef1Service", DeviceType.SMARTREF1)
                        bluetoothProvider.addWarning(
                            this.deviceAddress,
                            BluetoothConstants.SmartRef.Warning.tempDifference,
                        )
                    } else {
                        Log.v("TEMPDIFF", "hiding temperature delta warning")
                        bluetoothProvider.removeWarning(this.deviceAddress, BluetoothConstants.SmartRef.Warning.tempDifference)
                    }
                }
            }
        }
    }

    /**
     * Parses the zero-adjustment read started by onReady. The payload must decrypt to exactly 8
     * bytes, and any other length is ignored without adding values.
     */
    override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, value: ByteArray, status: Int) {
        super.onCharacteristicRead(gatt, characteristic, value, status)
        if (characteristic == null) {
            return
        }
        val uuid = characteristic.uuid.toString()
        when {
            uuid.equals("00000305-0000-1000-8000-00805f9b34fb", ignoreCase = true) ||
                uuid.equals("41500305-a812-11eb-bcbc-0242ac130002", ignoreCase = true) -> {
                val device = this.getDevice() ?: return
                val deviceName = device.bluetoothDevice.name
                val deviceLogger = device.deviceType
                val message = "$deviceName, SmartRef | Received Zero Adjustment, bytes: $value"
                logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)
                val address = device.bluetoothDevice.address
                val key = blockingFirst(dataStoreRepository.encryptionKey(address)) ?: return
                val decrypted = value.decrypt(key, logRepository) ?: return

                // Check the length before proceeding
                if (decrypted.size != 8) {
                    return
                }

                // Bytes 0–3 are the offset and bytes 4–7 the gain, the same layout
                // writeZeroAdjustment sends.
                val offset = decrypted.subArray(0, 4).readFloat()
                val gain = decrypted.subArray(4, 8).readFloat()

                val message2 = "$deviceName, SmartRef | Received Zero Adjustment, offset: $offset, gain: $gain"
                logRepository.log(message2, LogLevel.debug, "SmartRef1Service", deviceLogger)

                // Appended in order, so after onReady's clear the list reads [offset, gain].
                device.adjustmentValues.add(offset.toDouble())
                device.adjustmentValues.add(gain.toDouble())

                // During zero adjustment the read is followed by a measurement whose idle state
                // then decides whether the adjustment completes.
                if (zeroAdjustmentActive) {
                    setActive(false)
                }
            }
        }
    }

    /**
     * Decodes a device error as an int and looks it up by exact bit equality, so a combined value
     * matches no entry and sets lastError to null. Outside zero adjustment the error is listed;
     * during it the adjustment is aborted.
     */
    override fun onErrorNotification(bytes: ByteArray?) {
        val device = this.getDevice() ?: return
        val bytes = bytes ?: return
        val address = device.bluetoothDevice.address
        val key = blockingFirst(dataStoreRepository.encryptionKey(address)) ?: return
        val decrypted = bytes.decrypt(key, logRepository) ?: return
        val receivedBitValue = decrypted.readInt()
        val error = BluetoothConstants.SmartRef.Error.entries.find { it.bit == receivedBitValue }
        lastError = error

        val deviceName = device.bluetoothDevice.name
        val deviceLogger = device.deviceType
        val receivedValueString = "Error: ${error?.name}"
        val message = "$deviceName, SmartRef | Error: $receivedValueString"
        logRepository.log(message, LogLevel.error, "SmartRef1Service", deviceLogger)
        android.util.Log.v("LOG_BLE", "Found Device Error: $receivedValueString")

        // A busy report returns early, before invalidValuesPending is set and before values are
        // cleared.
        if (!zeroAdjustmentActive) {
            // A busy device is not kept as the last error
            if (receivedBitValue == BluetoothConstants.SmartRef.Error.busy.bit) {
                lastError = null
                return
            }

            // Add the error to the error list unless it is already listed for this device
            if (error != null) {
                // A duplicate is an entry with the same device address and error code. The list is
                // written back even when nothing was added.
                val connectedDevice = bluetoothProvider.findConnectedDevice(this.deviceAddress)
                connectedDevice?.let { device ->
                    val errors = bluetoothProvider.getBlacklist()
                    if (errors.none {
                            it.connection.bluetoothDevice.address == this.deviceAddress && it.error?.code == error.code
                        }
                    ) {
                        errors.add(ErrorRecord(device, error))
                    }
                    bluetoothProvider.setBlacklist(errors)
                }
            }
        } else {
            // Any error during adjustment, busy included, aborts it. The 30-second timeout is not
            // cancelled here, but it finds zeroAdjustmentActive false and does nothing.
            bluetoothProvider.notifyDisconnectEvent(
                device,
                SmartRefErrorCodes.ZeroAdjustment.errorDuringAdjustment,
            )
            zeroAdjustmentActive = false
        }

        // Makes the next idle state discard the readings instead of committing them.
        invalidValuesPending = true

        this.clearValues()
    }

    /**
     * Decodes a warning bit mask, logs every set warning and clears values for those that
     * invalidate them. resolveWarning then picks one warning, which is shown outside adjustment or
     * decides the adjustment's fate during it.
     */
    override fun onWarningNotification(bytes: ByteArray?) {
        val device = this.getDevice() ?: return
        val bytes = bytes ?: return
        val address = device.bluetoothDevice.address
        val key = blockingFirst(dataStoreRepository.encryptionKey(address)) ?: return
        val decrypted = bytes.decrypt(key, logRepository) ?: return
        android.util.Log.v("LOG_BLE", "Found Device Warning")
        val receivedBitValue = decrypted.readInt()
        val warnings = mutableListOf<BluetoothConstants.SmartRef.Warning>()
        for (warning in BluetoothConstants.SmartRef.Warning.entries) {
            // Tests the bit field of each entry, whereas resolveWarning tests the code field.
            if (receivedBitValue and warning.bit != 0) {
                warnings.add(warning)
                if (warning.invalidateValues) {
                    this.clearValues()
                    invalidValuesPending = true
                }
                val deviceName = device.bluetoothDevice.name
                val deviceLogger = device.deviceType
                val message = "$deviceName, SmartRef | Warning: ${warning.name}"
                logRepository.log(message, LogLevel.warning, "SmartRef1Service", deviceLogger)
            }
        }

        // resolvedWarning and noWarning come from the same call, so noWarning is true exactly when
        // resolvedWarning is null.
        val resolvedWarning = resolveWarning(receivedBitValue)
        val noWarning = resolveWarning(receivedBitValue) == null
        // When bits matched entries but resolveWarning returned null, prismDirty is recorded, so
        // auto measurement stays blocked.
        lastWarning = if (resolvedWarning == null && warnings.isNotEmpty()) {
            BluetoothConstants.SmartRef.Warning.prismDirty
        } else {
            resolvedWarning
        }

        // Outside adjustment only the resolved warning is added; warnings are removed on a later
        // idle state.
        if (!zeroAdjustmentActive) {
            if (resolvedWarning != null) {
                bluetoothProvider.addWarning(this.deviceAddress, resolvedWarning)
            }
        } else if (device.autoMeasurement && noWarning && lastError === null) {
            // Only with auto measurement on, no resolved warning and no error does the adjustment
            // go on.
            zeroAdjustmentActive = true
        } else if (noWarning) {
            // No resolved warning but no auto-measurement continuation: the adjustment aborts with
            // cleanPrismWarningDuringAdjustment and the timeout is cancelled.
            zeroAdjustmentActive = false
            this.clearValues()
            bluetoothProvider.notifyDisconnectEvent(
                device,
                SmartRefErrorCodes.ZeroAdjustment.cleanPrismWarningDuringAdjustment,
            )
            timeoutHandler?.removeCallbacksAndMessages(null)
        } else {
            // A resolved warning during adjustment aborts it with warningDuringAdjustment.
            bluetoothProvider.notifyDisconnectEvent(
                device,
                SmartRefErrorCodes.ZeroAdjustment.warningDuringAdjustment,
            )
            zeroAdjustmentActive = false
            this.clearValues()
            timeoutHandler?.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Acts only on state 0, logged as idle. A pending reset wins, then a pending zero-adjustment
     * acknowledgement, and each returns early. Otherwise the cached readings are committed and the
     * next command is chosen from the flags.
     */
    override fun onStateNotification(bytes: ByteArray?) {
        val deviceAtStart = this.getDevice() ?: return
        val bytes = bytes ?: return
        val address = deviceAtStart.bluetoothDevice.address
        val key = blockingFirst(dataStoreRepository.encryptionKey(address)) ?: return
        val decrypted = bytes.decrypt(key, logRepository) ?: return
        android.util.Log.v("LOG_BLE", "Device State changed")
        val receivedBitValue = decrypted.readInt()
        val deviceName = deviceAtStart.bluetoothDevice.name
        val deviceLogger = deviceAtStart.deviceType
        val message = "$deviceName, SmartRef | Device State changed to ${Integer.toHexString(receivedBitValue)}, derypted bytes: $decrypted"
        logRepository.log(message, LogLevel.debug, "SmartRef1Service", deviceLogger)

        // Any non-zero state is logged and then ignored.
        if (receivedBitValue != 0) {
            return
        }
        logRepository.log(
            "${deviceAtStart.bluetoothDevice.name}, SmartRef | State: DEVICE_STATE_IDLE",
            LogLevel.debug,
            "SmartRef1Service",
            deviceAtStart.deviceType,
        )

        // The idle state after the reset write reports success; the 5-second fallback then finds
        // the flag false and does nothing.
        if (factoryResetPending) {
            factoryResetPending = false
            awaitingZeroAdjustmentAck = false

            bluetoothProvider.notifyConnectEvent(deviceAtStart, GenericErrorCodes.success)
            return
        }

        // Handle zero adjustment acknowledgment after successful write
        if (awaitingZeroAdjustmentAck) {
            // An idle state after a zero-adjustment write ends the adjustment and reports success
            // on the disconnect channel.
            awaitingZeroAdjustmentAck = false
            zeroAdjustmentActive = false

            // Cancel the timeout handler since the write was successful
            timeoutHandler?.removeCallbacksAndMessages(null)

            bluetoothProvider.notifyDisconnectEvent(deviceAtStart, GenericErrorCodes.success)

            return
        }


        // Example: after setActive(false), temperatureMeasurementPending is true and
        // singleMeasurementMode false, so this is false. After the temperature command it is
        // cleared, so the next idle state gives true.
        val receiveRaw = !temperatureMeasurementPending || singleMeasurementMode
        val device = this.getDevice()

        if (device != null) {
            // Invalid readings are cleared before ref and temp are captured below, so nothing is
            // added to the measurement.
            if (invalidValuesPending) {
                this.clearValues()
            } else if (receiveRaw) {
                if (refractiveIndex != null && temperature != null) {
                    if (lastWarning == null) {
                        bluetoothProvider.removeWarning(this.deviceAddress, null)
                    }

                    if (lastError == null) {
                        bluetoothProvider.removeFromBlacklist(this.deviceAddress)
                    }
                }
            }

            // Captured after the possible clear, so each may be null and is then skipped.
            val ref = refractiveIndex
            val temp = temperature

            // Add values to measurement
            bluetoothProvider.getMeasurement(device)?.let {
                if (ref != null) it.addRawValue(ref)
                if (temp != null) it.addTempValue(temp)
                bluetoothProvider.postMeasurement(device)
            }


            // Warning and error state is reset only at the end of a full cycle, not after the
            // index-only idle state.
            if (receiveRaw) {
                invalidValuesPending = false
                lastWarning = null
                lastError = null
            }
        }
        // Single mode loops; during zero adjustment valid temperatures finish it and otherwise
        // another measurement runs; else the pending temperature measurement is sent.
        if (singleMeasurementMode) {
            setActive(true)
        } else if (zeroAdjustmentActive) {
            // Example: two stored temperatures that pass hasValidTemps lead to
            // completeZeroAdjustment, while failing ones trigger one more measurement.
            if (bluetoothProvider.getMeasurement(deviceAtStart)?.hasValidTemps() ?: false) {
                completeZeroAdjustment()
            } else {
                setActive(false)
            }
        } else if (temperatureMeasurementPending) {
            // Cleared before the write so that the idle state answering it gives receiveRaw true.
            temperatureMeasurementPending = false
            this.deviceControlPointCharacteristic?.let { c ->
                writeEncrypted(
                    c,
                    SmartRefConstants.ControlCommand.startTemperatureMeasurement.value.toIntBytes(),
                )
            }
        }
    }


    companion object {
        /**
         * Chooses one warning from a bit mask tested against each entry's code field, checked in
         * fixed priority order. Examples: prismDirty and lowSample both set gives lowSample;
         * algBadFit alone gives prismDirty; only ambLight gives ambLight; none of the five gives
         * null.
         */
        fun resolveWarning(bitValue: Int): BluetoothConstants.SmartRef.Warning? {
            val ambientLight = bitValue and BluetoothConstants.SmartRef.Warning.ambLight.code != 0
            val refractiveIndex = bitValue and BluetoothConstants.SmartRef.Warning.prismDirty.code != 0
            val temperatureDifference = bitValue and BluetoothConstants.SmartRef.Warning.lowSample.code != 0
            val potentialSaltContent = bitValue and BluetoothConstants.SmartRef.Warning.algBadFit.code != 0
            val missingTemperature = bitValue and BluetoothConstants.SmartRef.Warning.algNoConv.code != 0
            // All four of prismDirty, lowSample, algBadFit and algNoConv set gives prismDirty;
            // prismDirty and lowSample without the other two gives lowSample.
            if (!refractiveIndex || !temperatureDifference || !potentialSaltContent || !missingTemperature) {
                if (!refractiveIndex || !temperatureDifference) {
                    if (!potentialSaltContent && !missingTemperature) {
                        if (!temperatureDifference) {
                            if (ambientLight) return BluetoothConstants.SmartRef.Warning.ambLight

                            return null
                        } else {
                            return BluetoothConstants.SmartRef.Warning.lowSample
                        }
                    } else {
                        return BluetoothConstants.SmartRef.Warning.prismDirty
                    }
                } else {
                    return BluetoothConstants.SmartRef.Warning.lowSample
                }
            } else {
                return BluetoothConstants.SmartRef.Warning.prismDirty
            }
        }
    }
}
