/*
 * Shows the settings screen for the ED2 device held in bleDevice. It works the same way as the ED1
 * screen, with three extra sub-screens: standby time, LED and device update. Each settings row
 * builds a sub-screen, gives it the same bleDevice and adds it through mainActivity(). Reset asks
 * for confirmation before calling the device, and disconnect and forget go to the activity's
 * bluetoothDeviceManager. Listeners are attached in setupUI, and show() refreshes the title and
 * the view model, which here also receives a Context.
 */
package com.jalrezo.masterapp.settings.device_settings.views

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.databinding.FragmentEasyDens2SettingsBinding
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.change_led.views.ChangeLedFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.masterapp.settings.device_settings.device_diagnosis.views.DeviceDiagnosisEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.device_information.views.DeviceInformationFragment
import com.jalrezo.masterapp.settings.device_settings.update.views.UpdateDeviceFragment
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel

class EasyDens2SettingsFragment :
    BaseBLEDeviceFragment<FragmentEasyDens2SettingsBinding, EasyDens2SettingsViewModel>() {
    override val layoutId: Int = R.layout.fragment_easy_dens2_settings

    /**
     * The seven settings rows are included layouts, so their click listener goes on each binding
     * root; reset, disconnect and forget are plain views.
     */
    override fun setupUI(view: View) {

        setupCallbacks()

        binding.changeNameButton.root.setOnClickListener { onChangeNameClicked() }
        binding.changeStandbyTimeButton.root.setOnClickListener { onChangeStandByTimeClicked() }
        binding.changeLedButton.root.setOnClickListener { onChangeLedClicked() }

        binding.deviceInformationButton.root.setOnClickListener { onDeviceInformationClicked() }
        binding.deviceDiagnosisButton.root.setOnClickListener { onDeviceDiagnosisClicked() }
        binding.adjustmentButton.root.setOnClickListener { onAdjustmentClicked() }
        binding.updateButton.root.setOnClickListener { onUpdateClicked() }

        binding.resetButton.setOnClickListener { onResetClicked() }

        binding.disconnectButton.setOnClickListener { onDisconnectClicked() }
        binding.forgetDeviceButton.setOnClickListener { onForgetDeviceClicked() }
    }

    /**
     * The base show() runs first. Then the action bar and title are set, and the view model is
     * given the current bleDevice, possibly null, together with a Context. requireContext() throws
     * if the fragment is not attached when show() is called.
     */
    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.settings_my_easydens))

        viewModel.setup(bleDevice, requireContext())
    }

    // Actions
    private fun onChangeNameClicked() {
        // Every sub-screen handler copies this screen's bleDevice into the new fragment before
        // adding it, so all of them act on the same device. If mainActivity() is null, the
        // fragment is built but never shown.
        val fragment = ChangeNameFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    private fun onChangeStandByTimeClicked() {
        val fragment = ChangeStandByTimeFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    private fun onChangeLedClicked() {
        val fragment = ChangeLedFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    private fun onDeviceInformationClicked() {
        val fragment = DeviceInformationFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    private fun onDeviceDiagnosisClicked() {
        val fragment = DeviceDiagnosisEasyDensFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    private fun onAdjustmentClicked() {
        val fragment = ZeroAdjustmentEasyDensFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    private fun onUpdateClicked() {
        // Opens the device update screen, which only this ED2 screen offers.
        val fragment = UpdateDeviceFragment().also { it.bleDevice = bleDevice }
        mainActivity()?.addFragment(fragment)
    }

    /**
     * Builds a confirmation dialog; the device name is the format argument of the message and is
     * null when bleDevice is null.
     */
    private fun onResetClicked() {
        val alert = AlertDialog.Builder(requireContext())
        alert.setTitle(getString(R.string.easydens_interaction_reset_alert_title))
        alert.setMessage(
            getString(
                R.string.easydens_interaction_reset_alert_message,
                bleDevice?.getDeviceName(requireContext())
            )
        )

        // Only confirming triggers resetToFactorySettings, and only when bleDevice is non-null;
        // both buttons dismiss the dialog.
        alert.setPositiveButton(getString(R.string.easydens_interaction_reset_alert_btn)) { dialog, _ ->
            bleDevice?.resetToFactorySettings()
        }

        alert.setNegativeButton(R.string.general_cancel) { dialog, _ ->
        }

        // The comparison with false skips the dialog in two cases: when mainActivity() is null,
        // because the result is null, and when the activity is finishing.
        if (mainActivity()?.isFinishing == false) {
            alert.show()
        }
    }

    private fun onDisconnectClicked() {
        // Passes the type ED2 rather than bleDevice, so which connections close is left to the
        // manager for that type.
        mainActivity()?.bluetoothDeviceManager?.disconnectAll(BluetoothDeviceType.ED2)
    }

    private fun onForgetDeviceClicked() {
        // Needs both bleDevice and the activity's manager to be present; otherwise nothing
        // happens.
        bleDevice?.let { mainActivity()?.bluetoothDeviceManager?.forgetDevice(it) }
    }

}
