package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bluetooth.viewmodel.ConnectViewModel
import app.callbacks.EasyDens1SettingsArgs
import app.callbacks.EasyDensClickListener
import app.callbacks.HiltEasyDens1Fragment
import app.device.DeviceConnection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentEasyDens1SettingsBinding
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens1SettingsViewModel

/**
 * The newer EasyDens 1 settings screen (HiltEasyDens1Fragment over BaseDeviceFragment, the newer Bluetooth stack),
 * written from its callers in its plainest form on the older screen's layout: its rows run EasyDensClickListener
 * (name, information, diagnosis, zero adjustment, reset, disconnect). The graph's easydens1SettingsFragment (the
 * manage screen's instrument row opens it); the rows' values are the older stack's instrument of the address.
 */
class EasyDens1SettingsFragment : HiltEasyDens1Fragment<FragmentEasyDens1SettingsBinding, EasyDens1SettingsViewModel>() {
    override val layoutId: Int = R.layout.fragment_easy_dens1_settings
    override val viewModel: EasyDens1SettingsViewModel by viewModels()
    private val connectViewModel: ConnectViewModel by activityViewModels()

    fun args(): EasyDens1SettingsArgs = EasyDens1SettingsArgs.fromBundle(requireArguments())

    fun clickHandler(): DeviceSettingsClickHandler = DeviceSettingsClickHandler(connectViewModel.repository)

    override fun getDeviceAddress(): String = args().deviceAddress

    /** The disconnect row is live while the instrument is connected. */
    override fun onDeviceSelected(device: DeviceConnection?) {
        binding.disconnectButton.isEnabled = device != null || clickHandler().commandDevice(getDeviceAddress()) != null
    }

    override fun setupUI(view: View) {
        binding.changeNameButton.root.setOnClickListener(EasyDensClickListener(this, 0))
        binding.deviceInformationButton.root.setOnClickListener(EasyDensClickListener(this, 1))
        binding.deviceDiagnosisButton.root.setOnClickListener(EasyDensClickListener(this, 2))
        binding.adjustmentButton.root.setOnClickListener(EasyDensClickListener(this, 3))
        binding.resetButton.setOnClickListener(EasyDensClickListener(this, 4))
        binding.disconnectButton.setOnClickListener(EasyDensClickListener(this, 6))
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.settings_my_easydens))
        // The rows' values (name, serial number, ...) of the instrument of this address, as the older screen shows them.
        viewModel.setup(clickHandler().commandDevice(getDeviceAddress()))
    }
}
