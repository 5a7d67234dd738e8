package com.jalrezo.masterapp.devices.ui.add

import adddevice.AddDeviceState
import adddevice.DeviceGroupRoute
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import animation.AddDeviceAddDestination
import animation.AddDeviceScreen
import animation.HiltAddDeviceFragmentBase
import app.batch.detail.DispatchLambda
import app.bluetooth.viewmodel.ConnectViewModel
import app.graph.ActionInvoker
import app.navigation.destinations.MainDestinationContent

/**
 * The graph's `addNewDevicesFragment` (the settings row and the manage-devices screen open it), written from its
 * callers: a Hilt bottom sheet holding the add-device graph. Its first destination lists what can be added; a
 * picked instrument group goes on to that group's connect step (`MainDestinationContent` kind 4), whose connected
 * instrument is the sheet's next (`DispatchLambda` kind 2); `ActionInvoker` case 15 closes it.
 */
class AddDeviceFragment : HiltAddDeviceFragmentBase<AddDeviceState>() {

    override val viewModel: AddDeviceState by viewModels()

    val sharedViewModel: SharedAddDeviceViewModel by activityViewModels()

    /** The instruments connected on the newer stack, which the list marks as connected. */
    private val connections: ConnectViewModel by activityViewModels()

    override val isComposeVisible: Boolean = false

    @Composable
    override fun ComposeView() {
        viewModel.connectedDevices = connections.repository.connectedDevicesView
        val navController = rememberNavController()
        val onNext = { DispatchLambda(this, 2).invoke(null); Unit }
        NavHost(navController, startDestination = AddDeviceAddDestination) {
            composable<AddDeviceAddDestination> {
                AddDeviceScreen(viewModel, onBackClicked = { ActionInvoker(this@AddDeviceFragment, 15).invoke() }, onNextClicked = onNext)
            }
            composable<DeviceGroupRoute> { MainDestinationContent(onNext, navController, 4)(this, it) }
        }
        LaunchedEffect(navController) { viewModel.groupSelected.collect { navController.navigate(DeviceGroupRoute(it)) } }
    }
}
