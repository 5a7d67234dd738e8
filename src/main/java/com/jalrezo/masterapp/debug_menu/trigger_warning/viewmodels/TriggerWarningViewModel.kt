package com.jalrezo.masterapp.debug_menu.trigger_warning.viewmodels

import androidx.databinding.ObservableBoolean
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.events.TriggerWarningEvent
import org.greenrobot.eventbus.EventBus

/**
 * View model for TriggerWarningFragment: the switches set warning bits, and the trigger posts them
 * in their device control point form.
 */
class TriggerWarningViewModel : SortingViewModel() {

    private var bits = 0

    /**
     * True while at least one warning bit is set; enables the trigger.
     */
    val valid = ObservableBoolean(false)

    fun handleBits(checked: Boolean, bit: Int) {
        bits = if (checked) bits or bit else bits and bit.inv()
        valid.set(bits != 0)
    }

    fun triggerWarning() {
        EventBus.getDefault().post(TriggerWarningEvent(BluetoothConstants.SmartRef.DCP.DEVICE_WARNING_BASE + bits))
    }
}
