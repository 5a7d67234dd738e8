/*
 * Shows a debug screen that, while started, listens on the default EventBus for TriggerErrorEvent
 * and forwards each event's errorId to every connected SMARTREF1 Bluetooth device. It sets up no
 * views of its own, and show only makes the action bar visible and sets its title.
 */
package com.jalrezo.masterapp.debug_menu.trigger_error.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.databinding.FragmentTriggerErrorBinding
import com.jalrezo.masterapp.debug_menu.trigger_error.viewmodels.TriggerErrorViewModel
import com.jalrezo.masterapp.events.TriggerErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for triggering errors
 */
class TriggerErrorFragment :
    BaseFragment<FragmentTriggerErrorBinding, TriggerErrorViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_trigger_error

    override fun setupUI(view: View) {}

    override fun show() {
        super.show()
        mainActivity()?.apply {
            showActionBar()
            title(getString(R.string.trigger_error))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart pairs with unregistering in onStop, so events posted while the
        // fragment is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTriggerErrorEvent(event: TriggerErrorEvent) {
        // A null activity, device manager or device list drops the event, and devices of any other
        // type are skipped.
        mainActivity()?.bluetoothDeviceManager?.connectedDevices?.forEach { device ->
            if (device.type == BluetoothDeviceType.SMARTREF1) {
                device.triggerError(event.errorId)
            }
        }
    }
}
