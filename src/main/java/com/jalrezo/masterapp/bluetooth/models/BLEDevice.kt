/*
 * Represents one connected Bluetooth instrument. The constructor's type chooses the matching
 * service and results handler, and most commands are then forwarded to that service. Commands that
 * are logged write their log entry to the Room log in a fire-and-forget coroutine. Commands that
 * change device settings also post a haptic event. Three listener lists collect callbacks for
 * measurement values, zero adjustment and factory reset, and the matching dispatch methods call
 * every registered callback in registration order.
 */
package com.jalrezo.masterapp.bluetooth.models

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.Uri
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManager
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceBase
import com.jalrezo.masterapp.bluetooth.services.BluetoothServiceBase.BluetoothServiceListener
import com.jalrezo.masterapp.bluetooth.services.EasyDens1Service
import com.jalrezo.masterapp.bluetooth.services.EasyDens2Service
import com.jalrezo.masterapp.bluetooth.services.SmartRef1Service
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.events.HapticEvent
import com.jalrezo.masterapp.extensions.toHex
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter

/**
 * The service and the results handler are built once from the constructor's type. Assigning a new
 * value to type later does not replace either of them.
 */
class BLEDevice(bluetoothDevice: BluetoothDevice, type: BluetoothDeviceType, manager: BluetoothDeviceManager, gatt: BluetoothGatt?, bluetoothServiceListener: BluetoothServiceListener) {
    /**
     * measureType and getDeviceName re-read this each time they are used. The two lazy properties
     * below keep whatever type held when they were first read.
     */
    var type: BluetoothDeviceType = type

    val measureType: MeasureType?
        get() {
            // Both EasyDens generations map to densitymeter. NONE has no measure type and gives
            // null.
            return when (type) {
                BluetoothDeviceType.ED1, BluetoothDeviceType.ED2 -> MeasureType.densitymeter
                BluetoothDeviceType.SMARTREF1 -> MeasureType.refractometer
                else -> null
            }
        }

    /**
     * True for every type except SMARTREF1, computed once on first access.
     */
    val requiresImmediateValueDispatch: Boolean by lazy {
        this.type != BluetoothDeviceType.SMARTREF1
    }

    /**
     * For example, ED1 or ED2 gives 3 and SMARTREF1 gives 1.
     */
    val requiredMeasurementCount: Int by lazy {
        if (this.type == BluetoothDeviceType.SMARTREF1) { 1 } else { 3 }
    }

    var deviceInformation: DeviceInformation = DeviceInformation()
    var zeroAdjustmentData: MutableList<Double> = ArrayList()

    /**
     * The add methods skip a callback the list already contains. Lambdas are compared by equality,
     * so a caller must keep the same lambda instance to avoid duplicates or to remove it later.
     */
    private val receivedMeasurementValuesCallbacks = mutableListOf<(Double?, Double?) -> Unit>()
    private val zeroAdjustmentCallbacks = mutableListOf<(ErrorCodeInterface) -> Unit>()
    private val resetToFactorySettingsCallbacks = mutableListOf<(ErrorCodeInterface) -> Unit>()

    var bluetoothDevice: BluetoothDevice = bluetoothDevice
    var manager: BluetoothDeviceManager = manager
    var gatt: BluetoothGatt? = gatt
    var deviceReady = false
    /**
     * The handler gets the constructor's type together with this device.
     */
    var resultsHandler: ResultsHandler = ResultsHandler(type, this)
    /**
     * This when covers all four enum values, so it needs no else branch. NONE falls back to the
     * plain base service.
     */
    var service: BluetoothServiceBase = when (type) {
        BluetoothDeviceType.ED1 -> {
            EasyDens1Service(this, bluetoothServiceListener)
        }
        BluetoothDeviceType.ED2 -> {
            EasyDens2Service(this, bluetoothServiceListener)
        }
        BluetoothDeviceType.SMARTREF1 -> {
            SmartRef1Service(this, bluetoothServiceListener)
        }
        BluetoothDeviceType.NONE -> {
            BluetoothServiceBase(this, bluetoothServiceListener)
        }
    }
    var isInBLMode = false

    /**
     * Listeners are stored on the service itself, so they belong to whichever service was built at
     * construction.
     */
    fun addBluetoothServiceListener(callback: BluetoothServiceListener) {
        service.bluetoothServiceListeners.add(callback)
    }

    fun removeBluetoothServiceListener(callback: BluetoothServiceListener) {
        service.bluetoothServiceListeners.remove(callback)
    }

    fun getDeviceName(context: Context): String {
        return when (type) {
            BluetoothDeviceType.ED1, BluetoothDeviceType.ED2 -> {
                context.getString(R.string.device_type_easydens)
            }
            BluetoothDeviceType.SMARTREF1 -> {
                context.getString(R.string.device_type_smartref)
            }
            BluetoothDeviceType.NONE -> {
                context.getString(R.string.device_type_unknown)
            }
        }
    }

    /**
     * The new name is kept in memory and also saved to preferences under the device's Bluetooth
     * address, so it can be looked up by address later.
     */
    fun changeName(name: String) {
        deviceInformation.name = name
        SharedPreferencesUtil.setDeviceName(bluetoothDevice.address, name)
        HapticEvent.post()
    }

    fun startMeasurement(continuous: Boolean = false) {
        // The log insert is launched and not awaited. The command can therefore reach the service
        // before the log entry is written.
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Start Measurement (continuous mode: $continuous)")
        }
        service.startMeasurement(continuous)
    }

    fun stopMeasurement() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Stop Measurement")
        }
        service.stopMeasurement()
    }

    /**
     * The result of the reset does not come back from this call. It reaches listeners through
     * resetToFactorySettingsCallback.
     */
    fun resetToFactorySettings() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Reset to factory settings")
        }
        service.resetToFactorySettings()
        HapticEvent.post()
    }

    fun forget() {
        // Only the per-type "used" preference flag is cleared. NONE returns without changing
        // anything.
        when (type) {
            BluetoothDeviceType.ED1 -> SharedPreferencesUtil.usedEasyDensGenOne = false
            BluetoothDeviceType.ED2 -> SharedPreferencesUtil.usedEasyDensGenTwo = false
            BluetoothDeviceType.SMARTREF1 -> SharedPreferencesUtil.usedSmartRef = false
            else -> { return }
        }
    }

    /**
     * The outcome of the zero adjustment is delivered through zeroAdjustmentCallback, not returned
     * here.
     */
    fun getZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Get Zero Adjustment")
        }
        service.getZeroAdjustment()
    }

    /**
     * Unlike the logged commands, getState, getErrorDetails and clearError write no log entry.
     */
    fun getState() {
        service.getState()
    }

    fun getErrorDetails() {
        service.getErrorDetails()
    }

    fun clearError() {
        service.clearError()
    }

    fun getLedIntensity() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Get LED")
        }
        service.getLedIntensity()
    }

    /**
     * The value is passed through unchanged. Any range checking happens in the service.
     */
    fun setLedIntensity(value: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Set LED: $value")
        }
        service.setLedIntensity(value)
        HapticEvent.post()
    }

    fun getStandByTime() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Get Stand By Time")
        }
        service.getStandByTime()
    }

    /**
     * The standby time is given in seconds and forwarded to the service unchanged.
     */
    fun setStandByTime(seconds: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Set Stand by Time: $seconds")
        }
        service.setStandByTime(seconds)
        HapticEvent.post()
    }

    /** The instrument's kind under the newer stack's enum (the same codes). */
    val deviceType: DeviceType get() = DeviceType.entries.first { it.type == type.type }

    fun setZeroAdjustment() {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Set Zero Adjustment")
        }
        service.setZeroAdjustment()
        HapticEvent.post()
    }

    /**
     * The code is written to the log in hex form through toHex and sent to the service unchanged.
     */
    fun triggerWarning(warning: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Trigger warning: ${warning.toHex()}")
        }
        service.triggerWarning(warning)
    }

    fun triggerError(error: Int) {
        GlobalScope.launch {
            RoomDB.Log.insert("${bluetoothDevice.name}, Trigger error: ${error.toHex()}")
        }
        service.triggerError(error)
    }

    /**
     * For ED1 this returns before anything runs, so neither an update nor a haptic event happens.
     * Progress for the other types is reported through the given DFU listener.
     */
    fun update(path: Uri, callback: DfuProgressListenerAdapter) {
        // ED1 devices are not updated
        if (type == BluetoothDeviceType.ED1) { return }
        service.update(path, callback)
        HapticEvent.post()
    }

    fun addReceivedMeasurementValuesCallback(callback: (Double?, Double?) -> Unit) {
        // A callback that is already registered is not added a second time.
        if (!receivedMeasurementValuesCallbacks.contains(callback)) { receivedMeasurementValuesCallbacks.add(callback) }
    }
    fun receivedMeasurementValuesCallback(raw: Double?, temp: Double?) {
        // forEach walks the live list. A callback must not add or remove callbacks in this list
        // while dispatch is running, or the iteration fails. raw and temp may be null and are
        // passed on as they are.
        receivedMeasurementValuesCallbacks.forEach { it(raw, temp) }
    }
    fun removeReceivedMeasurementValuesCallback(callback: (Double?, Double?) -> Unit) {
        receivedMeasurementValuesCallbacks.remove(callback)
    }

    fun addZeroAdjustmentCallbacks(callback: (ErrorCodeInterface) -> Unit) {
        if (!zeroAdjustmentCallbacks.contains(callback)) { zeroAdjustmentCallbacks.add(callback) }
    }
    /**
     * Every registered zero-adjustment callback receives the same error code.
     */
    fun zeroAdjustmentCallback(errorCode: ErrorCodeInterface) {
        zeroAdjustmentCallbacks.forEach { it(errorCode) }
    }
    fun removeZeroAdjustmentCallback(callback: (ErrorCodeInterface) -> Unit) {
        zeroAdjustmentCallbacks.remove(callback)
    }

    fun addResetToFactorySettingsCallback(callback: (ErrorCodeInterface) -> Unit) {
        if (!resetToFactorySettingsCallbacks.contains(callback)) { resetToFactorySettingsCallbacks.add(callback) }
    }
    /**
     * Every registered reset callback receives the same error code, in the order the callbacks
     * were added.
     */
    fun resetToFactorySettingsCallback(errorCode: ErrorCodeInterface) {
        resetToFactorySettingsCallbacks.forEach { it(errorCode) }
    }
    fun removeResetToFactorySettingsCallback(callback: (ErrorCodeInterface) -> Unit) {
        resetToFactorySettingsCallbacks.remove(callback)
    }
}
