package com.jalrezo.masterapp.settings.devicesettings.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bluetooth.viewmodel.ConnectViewModel
import app.callbacks.EasyDeviceSettingsClickListener
import app.callbacks.SmartRefSettingsArgs
import app.callbacks.HiltEasyDeviceSettingsFragment
import app.device.DeviceConnection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentEasyDeviceSettingsBinding
import com.jalrezo.masterapp.settings.device_settings.update.views.UpdateDeviceFragment
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel

/**
 * The newer SmartRef settings screen (HiltEasyDeviceSettingsFragment over BaseDeviceFragment), written from its
 * callers in its plainest form on the older screen's layout, reading the graph's deviceAddress argument: its rows run
 * EasyDeviceSettingsClickListener (name, stand-by time, LED, information, update, reset, disconnect). The graph's
 * smartrefSettingsFragment (the manage screen's instrument row opens it); the rows' values are the older stack's
 * instrument of the address.
 */
class EasyDeviceSettingsFragment : HiltEasyDeviceSettingsFragment<FragmentEasyDeviceSettingsBinding, EasyDeviceViewModel>() {
    override val layoutId: Int = R.layout.fragment_easy_device_settings
    override val viewModel: EasyDeviceViewModel by viewModels()
    private val connectViewModel: ConnectViewModel by activityViewModels()

    fun args(): SmartRefSettingsArgs = SmartRefSettingsArgs.fromBundle(requireArguments())

    fun clickHandler(): DeviceSettingsClickHandler = DeviceSettingsClickHandler(connectViewModel.repository)

    override fun getDeviceAddress(): String = args().deviceAddress

    /**
     * The update row (the listener's index 4, done = false): unless the update is [done], opens the update screen for
     * the instrument of this address, as the older screen's update row does (the update screen runs on the older
     * stack's device of that address).
     */
    fun update(done: Boolean) {
        if (done) return
        val newFragment = UpdateDeviceFragment()
        newFragment.bleDevice = mainActivity()?.bluetoothDeviceManager?.getConnectedDevices()
            ?.firstOrNull { it.bluetoothDevice.address == getDeviceAddress() }
        mainActivity()?.addFragment(newFragment)
    }

    /** The disconnect row is live while the instrument is connected. */
    override fun onDeviceSelected(device: DeviceConnection?) {
        binding.disconnectButton.isEnabled = device != null || clickHandler().commandDevice(getDeviceAddress()) != null
    }

    override fun setupUI(view: View) {
        binding.changeNameButton.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 0))
        binding.changeStandbyTimeButton.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 1))
        binding.changeLedButton.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 2))
        binding.deviceInformationButton.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 3))
        binding.updateButton.root.setOnClickListener(EasyDeviceSettingsClickListener(this, 4))
        binding.resetButton.setOnClickListener(EasyDeviceSettingsClickListener(this, 5))
        binding.disconnectButton.setOnClickListener(EasyDeviceSettingsClickListener(this, 7))
    }

    override fun show() {
        super.show()
        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.my_smartref))
        // The rows' values (name, serial number, ...) of the instrument of this address, as the older screen shows them.
        viewModel.setup(clickHandler().commandDevice(getDeviceAddress()), requireContext())
    }
}
