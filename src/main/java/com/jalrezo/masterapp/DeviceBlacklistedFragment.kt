package com.jalrezo.masterapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import app.bluetooth.viewmodel.ConnectViewModel
import app.di.DeviceBlacklistedFragmentArgs
import app.di.DeviceBlacklistedFragmentSource

/**
 * The blacklisted-device dialog (`deviceBlacklistedDialog`, opened by MainActivityObserver index 14 through
 * `action_global_deviceBlacklistedDialog`): tells that the connected instrument's serial number is on the
 * maker's call-in list, as a warning or as a block. Written from its callers: the arguments
 * (DeviceBlacklistedFragmentArgs), the activity-scoped view model and arguments it takes through
 * DeviceBlacklistedFragmentSource (indices 0-3) and its body `BlacklistedDeviceScreen`.
 */
class DeviceBlacklistedFragment : DialogFragment() {
    val args: DeviceBlacklistedFragmentArgs by NavArgsLazy(DeviceBlacklistedFragmentArgs::class) {
        DeviceBlacklistedFragmentSource(this, 3)() as Bundle
    }

    val connectViewModel: ConnectViewModel by createViewModelLazy(
        ConnectViewModel::class,
        { DeviceBlacklistedFragmentSource(this, 0)() as ViewModelStore },
        { DeviceBlacklistedFragmentSource(this, 1)() as CreationExtras },
        { DeviceBlacklistedFragmentSource(this, 2)() as ViewModelProvider.Factory },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The serial number the repository read from the instrument; its address while it has none.
            val serialNumber = connectViewModel.repository.findConnectedDevice(args.deviceAddress)?.info?.serialNumber
                ?: args.deviceAddress
            setContent {
                BlacklistedDeviceScreen(serialNumber, args.blacklistingState, { dismiss() }, { dismiss() })
            }
        }
}
