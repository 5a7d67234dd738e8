/*
 * Lets a tester toggle device warning bits and send warnings to connected devices. Each of the
 * five switches passes its new checked state, together with one SmartRef warning bit constant, to
 * the view model's handleBits. Separately, between onStart and onStop the fragment is subscribed
 * on the default EventBus. Each TriggerWarningEvent it receives on the main thread has its
 * warningId passed to triggerWarning on every connected SMARTREF1 device.
 */
package com.jalrezo.masterapp.debug_menu.trigger_warning.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.bluetooth.constants.BluetoothConstants
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.custom_views.custom_section.CustomFormElementSwitchInterface
import com.jalrezo.masterapp.databinding.FragmentTriggerWarningBinding
import com.jalrezo.masterapp.debug_menu.trigger_warning.viewmodels.TriggerWarningViewModel
import com.jalrezo.masterapp.events.TriggerWarningEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for triggering device warnings
 */
class TriggerWarningFragment :
    BaseFragment<FragmentTriggerWarningBinding, TriggerWarningViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_trigger_warning

    override fun setupUI(view: View) {
        setupView()
    }

    override fun show() {
        super.show()
        mainActivity()?.apply {
            showActionBar()
            title(getString(R.string.trigger_warning))
        }
    }

    /**
     * Setup custom views
     */
    private fun setupView() {
        // set callbacks of switch views in debug menu

        binding.fragmentTriggerWarningDEVICEWARNINGAMBLIGHT
            .callback = (object : CustomFormElementSwitchInterface {
                // Each callback passes the switch's new state and a distinct warning bit to the
                // view model. The other four switches below follow the same pattern, each with its
                // own constant.
                override fun checked(value: Boolean) {
                    viewModel.handleBits(
                        value,
                        BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_AMB_LIGHT_BIT
                    )
                }
            })

        binding.fragmentTriggerWarningDEVICEWARNINGPRISMDIRTY
            .callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    viewModel.handleBits(
                        value,
                        BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_PRISM_DIRTY_BIT
                    )
                }
            })

        binding.fragmentTriggerWarningDEVICEWARNINGLOWSMPL
            .callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    viewModel.handleBits(
                        value,
                        BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_LOW_SMPL_BIT
                    )
                }
            })

        binding.fragmentTriggerWarningDEVICEWARNINGALGBADFIT
            .callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    viewModel.handleBits(
                        value,
                        BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_ALG_BAD_FIT_BIT
                    )
                }
            })

        binding.fragmentTriggerWarningDEVICEWARNINGALGNOCONV
            .callback = (object : CustomFormElementSwitchInterface {
                override fun checked(value: Boolean) {
                    viewModel.handleBits(
                        value,
                        BluetoothConstants.SmartRef.Warning.DEVICE_WARNING_ALG_NO_CONV_BIT
                    )
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // Subscribing only while started means a TriggerWarningEvent posted while the fragment is
        // stopped never reaches it. onStop must undo this registration so the bus does not keep
        // the fragment as a subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTriggerWarningEvent(event: TriggerWarningEvent) {
        // A null activity, device manager or device list drops the event silently, and connected
        // devices of other types are ignored.
        mainActivity()?.bluetoothDeviceManager?.connectedDevices?.forEach { device ->
            if (device.type == BluetoothDeviceType.SMARTREF1) {
                // The warningId comes unchanged from the event. For example, with two connected
                // devices, one SMARTREF1 and one of another type, triggerWarning is called exactly
                // once.
                device.triggerWarning(event.warningId)
            }
        }
    }
}
