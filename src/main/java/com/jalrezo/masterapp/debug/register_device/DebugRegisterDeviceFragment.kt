package com.jalrezo.masterapp.debug.register_device

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.debug.hilt.DeviceViewModel
import debug.DeviceDetails
import app.debug.hilt.HiltBaseFragment

/**
 * The debug menu's register-device screen (the graph's `debugRegisterDeviceFragment`; missing, written from its
 * Hilt base and view model): this device's identity and editable name, a new identity, the check-in and its answer.
 */
internal class DebugRegisterDeviceFragment : HiltBaseFragment<DeviceViewModel>() {
    override val viewModel: DeviceViewModel by viewModels()

    @Composable
    override fun ComposeView() {
        DeviceDetails(viewModel)
    }
}
