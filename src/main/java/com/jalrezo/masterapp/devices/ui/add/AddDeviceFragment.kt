package com.jalrezo.masterapp.devices.ui.add

import adddevice.AddDeviceState
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import animation.AddDeviceScreen
import animation.HiltAddDeviceFragmentBase

/**
 * The graph's `addNewDevicesFragment` (the settings row and the manage-devices screen open it; `ActionInvoker`
 * case 15 dismisses it), written from its callers: a Hilt bottom sheet showing the add-device screen.
 */
class AddDeviceFragment : HiltAddDeviceFragmentBase<AddDeviceState>() {

    override val viewModel: AddDeviceState by viewModels()

    val sharedViewModel: SharedAddDeviceViewModel by activityViewModels()

    override val isComposeVisible: Boolean = false

    @Composable
    override fun ComposeView() {
        AddDeviceScreen(viewModel, onBackClicked = this::navigateUp, onNextClicked = {})
    }
}
