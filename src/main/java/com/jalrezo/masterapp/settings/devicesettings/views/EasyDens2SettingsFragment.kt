package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bluetooth.viewmodel.ConnectViewModel
import app.callbacks.EasyDens2ClickListener
import app.callbacks.EasyDens2SettingsArgs
import app.callbacks.HiltEasyDens2Fragment
import app.device.DeviceConnection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentEasyDens2SettingsBinding
import com.jalrezo.masterapp.settings.device_settings.update.views.UpdateDeviceFragment
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel

/**
 * The newer EasyDens 2 settings screen (HiltEasyDens2Fragment over BaseDeviceFragment), written from its callers in
 * its plainest form on the older screen's layout: its rows run EasyDens2ClickListener (name, stand-by time, LED,
 * information, diagnosis, zero adjustment, reset, disconnect); the update row opens the update screen. The graph's
 * easydens2SettingsFragment (the manage screen's instrument row opens it); the rows' values are the older stack's
 * instrument of the address.
 */
class EasyDens2SettingsFragment : HiltEasyDens2Fragment<FragmentEasyDens2SettingsBinding, EasyDens2SettingsViewModel>() {
    override val layoutId: Int = R.layout.fragment_easy_dens2_settings
    override val viewModel: EasyDens2SettingsViewModel by viewModels()
    private val connectViewModel: ConnectViewModel by activityViewModels()

    fun args(): EasyDens2SettingsArgs = EasyDens2SettingsArgs.fromBundle(requireArguments())

    fun clickHandler(): DeviceSettingsClickHandler = DeviceSettingsClickHandler(connectViewModel.repository)

    override fun getDeviceAddress(): String = args().deviceAddress

    /** The disconnect row is live while the instrument is connected. */
    override fun onDeviceSelected(device: DeviceConnection?) {
        binding.disconnectButton.isEnabled = device != null || clickHandler().commandDevice(getDeviceAddress()) != null
    }

    override fun setupUI(view: View) {
        binding.changeNameButton.root.setOnClickListener(EasyDens2ClickListener(this, 0))
        binding.changeStandbyTimeButton.root.setOnClickListener(EasyDens2ClickListener(this, 1))
        binding.changeLedButton.root.setOnClickListener(EasyDens2ClickListener(this, 2))
        binding.deviceInformationButton.root.setOnClickListener(EasyDens2ClickListener(this, 3))
        binding.deviceDiagnosisButton.root.setOnClickListener(EasyDens2ClickListener(this, 4))
        binding.adjustmentButton.root.setOnClickListener(EasyDens2ClickListener(this, 5))
        binding.resetButton.setOnClickListener(EasyDens2ClickListener(this, 6))
        binding.disconnectButton.setOnClickListener(EasyDens2ClickListener(this, 8))
        // The update row (no kind of the listener): the update screen for the instrument of this address, as the
        // older screen's update row opens it.
        binding.updateButton.root.setOnClickListener {
            mainActivity()?.addFragment(UpdateDeviceFragment().also { it.bleDevice = clickHandler().commandDevice(getDeviceAddress()) })
        }
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.settings_my_easydens))
        // The rows' values (name, serial number, ...) of the instrument of this address, as the older screen shows them.
        viewModel.setup(clickHandler().commandDevice(getDeviceAddress()), requireContext())
    }
}
