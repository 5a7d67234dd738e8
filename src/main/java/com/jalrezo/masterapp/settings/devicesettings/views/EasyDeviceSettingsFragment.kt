package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.viewModels
import app.callbacks.HiltEasyDeviceSettingsFragment
import app.device.DeviceConnection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentEasyDeviceSettingsBinding
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel

/**
 * The newer SmartRef settings screen (HiltEasyDeviceSettingsFragment over BaseDeviceFragment), written from its
 * callers in its plainest form on the older screen's layout, reading the graph's deviceAddress argument. Its rows'
 * listener EasyDeviceSettingsClickListener stays out (its directions and reset listener exist nowhere), so no row is
 * wired yet; the graph's smartrefSettingsFragment is the older screen (README, P03).
 */
class EasyDeviceSettingsFragment : HiltEasyDeviceSettingsFragment<FragmentEasyDeviceSettingsBinding, EasyDeviceViewModel>() {
    override val layoutId: Int = R.layout.fragment_easy_device_settings
    override val viewModel: EasyDeviceViewModel by viewModels()

    override fun getDeviceAddress(): String = requireArguments().getString("deviceAddress").orEmpty()

    /** The disconnect row is live while the instrument is connected. */
    override fun onDeviceSelected(device: DeviceConnection?) {
        binding.disconnectButton.isEnabled = device != null
    }

    override fun setupUI(view: View) {
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.my_smartref))
    }
}
