/*
 * Turns each device control point error constant into a TriggerErrorEvent posted on the default
 * EventBus. Every public method hands one constant to trigger, and the view model keeps no state,
 * so calls may come in any order and may repeat.
 */
package com.jalrezo.masterapp.debug_menu.trigger_error.viewmodels

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.events.TriggerErrorEvent
import org.greenrobot.eventbus.EventBus

/**
 * View model for TriggerErrorFragment: each button posts the device error in its device control
 * point form.
 */
class TriggerErrorViewModel : SortingViewModel() {

    /**
     * The id reaches subscribers unchanged; which code handles it depends only on who is
     * registered for TriggerErrorEvent on the default bus when this runs.
     */
    private fun trigger(errorId: Int) {
        EventBus.getDefault().post(TriggerErrorEvent(errorId))
    }

    /**
     * Adding an error takes one more method of this form, named after its constant.
     */
    fun DEVICE_ERROR_BUSY() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_BUSY)

    fun DEVICE_ERROR_IGNORED() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_IGNORED)

    fun DEVICE_ERROR_FLASH_READ() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_FLASH_READ)

    fun DEVICE_ERROR_FLASH_WRITE() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_FLASH_WRITE)

    fun DEVICE_ERROR_BLUETOOTH() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_BLUETOOTH)

    fun DEVICE_ERROR_GET_TEMPERATURE() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_GET_TEMPERATURE)

    fun DEVICE_ERROR_AMB_LIGHT() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_AMB_LIGHT)

    fun DEVICE_ERROR_LOW_SMPL() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_LOW_SMPL)

    fun DEVICE_ERROR_CRYPTO_LENGTH() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_CRYPTO_LENGTH)

    fun DEVICE_ERROR_INVALID_DATA() = trigger(BluetoothConstants.SmartRef.DCP.DEVICE_ERROR_INVALID_DATA)
}
