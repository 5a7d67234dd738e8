package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bluetooth.viewmodel.ConnectViewModel
import app.callbacks.EasyDens2SettingsArgs
import app.callbacks.HiltEasyDens2Fragment
import app.device.DeviceConnection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentEasyDens2SettingsBinding
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDens2SettingsViewModel

/**
 * The newer EasyDens 2 settings screen (HiltEasyDens2Fragment over BaseDeviceFragment), written from its callers in
 * its plainest form on the older screen's layout. Its rows' listener EasyDens2ClickListener waits on P12's
 * SettingsDialogClickListener (its reset confirmation), so no row is wired yet; the graph's easydens2SettingsFragment
 * is the older screen (README, P03).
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
        binding.disconnectButton.isEnabled = device != null
    }

    override fun setupUI(view: View) {
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.settings_my_easydens))
    }
}
