/*
 * Runs a diagnosis on the connected BLE device and offers follow-up actions. setupUI wires four
 * buttons to their handlers, then passes the fragment's bleDevice to the view model. show makes
 * the action bar visible and sets its title. Starting a diagnosis asks the device to measure,
 * raises two view model flags and starts the view model's timeout check. The other buttons open
 * the zero adjustment screen for the same device, open contact support, or navigate back.
 */
package com.jalrezo.masterapp.settings.device_settings.device_diagnosis.views

import android.view.View

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.databinding.FragmentDeviceDiagnosisEasyDensBinding
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.viewmodels.DeviceDiagnosisEasyDensViewModel
import com.jalrezo.masterapp.settings.views.ContactSupportFragment

class DeviceDiagnosisEasyDensFragment :
    BaseBLEDeviceFragment<FragmentDeviceDiagnosisEasyDensBinding, DeviceDiagnosisEasyDensViewModel>() {
    override val layoutId: Int = R.layout.fragment_device_diagnosis_easy_dens

    override fun setupUI(view: View) {
        setupCallbacks()
        binding.startAdjustmentButton.setOnClickListener { onStartAdjustmentClicked() }
        binding.finishButton.setOnClickListener { onFinishedClicked() }
        binding.contactSupportButton.setOnClickListener { onContactSupportClicked() }
        binding.startDiagnosisButton.setOnClickListener { onStartDiagnosisClicked() }
        viewModel.setup(bleDevice)
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(this.getString(R.string.device_diagnosis))
    }

    /**
     * Only startMeasurement is skipped when bleDevice is null; the flags are still set and
     * checkTimeout still runs.
     */
    fun onStartDiagnosisClicked() {
        bleDevice?.startMeasurement()
        viewModel.startedCheck.set(true)
        viewModel.checkingDevice.set(true)
        viewModel.checkTimeout()
    }

    fun onStartAdjustmentClicked() {
        // The device is assigned before addFragment, so the new screen already holds the same
        // device when it is added.
        ZeroAdjustmentEasyDensFragment().also {
            it.bleDevice = bleDevice
            mainActivity()?.addFragment(it)
        }
    }

    fun onContactSupportClicked() {
        ContactSupportFragment().also {
            mainActivity()?.addFragment(it)
        }
    }

    fun onFinishedClicked() {
        mainActivity()?.navigateBack()
    }
}
