package com.jalrezo.masterapp.settings.devicesettings.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bluetooth.viewmodel.ConnectViewModel
import app.brewing.project.Device2
import app.callbacks.HiltManageDevicesFragment
import app.callbacks.ManageDevicesActions
import app.callbacks.ManageDevicesEventCallback
import app.callbacks.ManageDevicesToEasyDens1Action
import app.callbacks.ManageDevicesToEasyDens2Action
import app.callbacks.ManageDevicesToInstrumentsAction
import app.callbacks.ManageDevicesToSmartrefAction
import app.device.DeviceConnection
import app.devices.DeviceViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import components.PrimaryButton
import components.SectionTitle
import devicegroups.DeviceGroupSettings

/**
 * The Hilt manage-devices screen of the Compose generation, in its plainest form, written from its callers
 * (HiltManageDevicesFragment, ManageDevicesActions, ManageDevicesOwnerSupplier, DeviceSettingsComposeLambda,
 * ManageDevicesComposable, SmartRefCallback): per instrument group a header that opens its section (the connected
 * instruments and a connect button), the account's instruments, then add a device and the help page. The graph's
 * manageDevicesFragment (the settings tab's row opens it). The instruments connect on the older stack
 * (BluetoothDeviceManager), whose instrument of the address the graph's settings screens command; a connected
 * instrument's row opens its type's settings screen, an account instrument's row its settings rows.
 */
class ManageDevicesComposeFragment : HiltManageDevicesFragment<ManageDevicesViewModel>() {
    override val viewModel: ManageDevicesViewModel by viewModels()
    /** The account's instruments from the cloud (DI branch 13, as the device settings screens have it). */
    private val deviceViewModel: DeviceViewModel by activityViewModels()

    /** The older stack's connected instruments, kept current by [connections]. */
    private val connected = mutableStateOf<List<BLEDevice>>(emptyList())

    /** The newer stack's connected instruments (the measure tab and the add-device sheet connect there). */
    private val connectViewModel: ConnectViewModel by activityViewModels()
    private val newerConnected = mutableStateOf<List<DeviceConnection>>(emptyList())

    private val connections = object : BluetoothDeviceManagerInterface {
        override fun deviceReady(bleDevice: BLEDevice) = refresh()
        override fun scanning() {}
        override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) {}
        override fun permissionDenied() {}
        override fun onConnected(bleDevice: BLEDevice) = refresh()
        override fun onDisconnected(bleDevice: BLEDevice) = refresh()
    }

    private fun refresh() {
        activity?.runOnUiThread { connected.value = mainActivity()?.bluetoothDeviceManager?.connectedDevices?.toList().orEmpty() }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity()?.bluetoothDeviceManager?.addCallback(connections)
        refresh()
        connectViewModel.repository.connectedDevicesView.observe(viewLifecycleOwner) { newerConnected.value = it.toList() }
    }

    override fun onDestroyView() {
        mainActivity()?.bluetoothDeviceManager?.removeCallback(connections)
        super.onDestroyView()
    }

    val deviceGroupSettings: DeviceGroupSettings by lazy { DeviceGroupSettings(requireContext()) }

    /** Scans for an instrument of [group] to connect; [callback] hears whether the scan started. */
    fun requestDeviceGroup(group: DeviceGroup, callback: ManageDevicesEventCallback) {
        callback(mainActivity()?.bluetoothDeviceManager?.multiScan(true, group)?.isSuccess == true)
    }

    @Composable
    override fun ComposeView() = ManageDevicesScreen()

    @Composable
    fun ManageDevicesScreen() {
        val connected = connected.value
        // An instrument connected on both stacks is listed once, as the older stack's
        val newer = newerConnected.value.filter { c -> connected.none { it.bluetoothDevice.address == c.device.address } }
        val instruments = deviceViewModel.devicesState.collectAsState().value
        Column {
            showDeviceHeader(connected + newer, Modifier)
            for ((group, expandedState, connect, expand) in listOf(
                GroupRow(DeviceGroup.easydens, viewModel.easyDensExpanded, 3, 2),
                GroupRow(DeviceGroup.smartref, viewModel.smartRefExpanded, 0, 4),
            )) {
                Text(stringResource(group.nameStringId), Modifier.clickable { ManageDevicesActions(this@ManageDevicesComposeFragment, expand).invoke() })
                if (expandedState.collectAsState().value) {
                    showDeviceList(connected.filter { it.type.deviceGroup == group }, Modifier)
                    showConnections(newer.filter { it.type.deviceGroup == group })
                    PrimaryButton(stringResource(R.string.settings_connect)) { ManageDevicesActions(this@ManageDevicesComposeFragment, connect).invoke() }
                }
            }
            for (instrument in instruments) showInstrument(instrument)
            PrimaryButton(stringResource(R.string.add_new_device)) { ManageDevicesActions(this@ManageDevicesComposeFragment, 1).invoke() }
            Text(stringResource(R.string.home_no_connection_help_support_team), Modifier.clickable { ManageDevicesActions(this@ManageDevicesComposeFragment, 5).invoke() })
        }
    }

    /** The connected instruments, by the name kept for the address, else the type's; a tap opens its settings. */
    @Composable
    fun showDeviceList(devices: List<*>, modifier: Modifier) {
        Column(modifier) {
            for (device in devices) {
                val address = (device as BLEDevice).bluetoothDevice.address
                val name = SharedPreferencesUtil.getDeviceName(address) ?: device.getDeviceName(requireContext())
                Text(name, Modifier.clickable { onConnectedDeviceClicked(device.type, address) })
            }
        }
    }

    /** The graph's settings screen of the instrument's type, for its address. */
    private fun onConnectedDeviceClicked(type: BluetoothDeviceType?, address: String) {
        when (type) {
            BluetoothDeviceType.ED1 -> navigate(ManageDevicesToEasyDens1Action(address))
            BluetoothDeviceType.ED2 -> navigate(ManageDevicesToEasyDens2Action(address))
            BluetoothDeviceType.SMARTREF1 -> navigate(ManageDevicesToSmartrefAction(address))
            else -> {}
        }
    }

    /** The newer stack's connected instruments, named as [showDeviceList] names them; a tap opens its type's settings screen. */
    @Composable
    fun showConnections(devices: List<DeviceConnection>) {
        for (device in devices) {
            val address = device.device.address
            Text(SharedPreferencesUtil.getDeviceName(address) ?: device.type.getDeviceName(requireContext()), Modifier.clickable {
                onConnectedDeviceClicked(BluetoothDeviceType.valueOf(device.type.type), address)
            })
        }
    }

    /** One of the account's instruments; a tap opens its settings rows. */
    @Composable
    private fun showInstrument(instrument: Device2) {
        Text(instrument.name, Modifier.clickable { navigate(ManageDevicesToInstrumentsAction(instrument.name, instrument.deviceId)) })
    }

    /** The "my devices" title over the list, once an instrument is connected. */
    @Composable
    fun showDeviceHeader(devices: List<*>, modifier: Modifier) {
        if (devices.isNotEmpty()) SectionTitle(stringResource(R.string.my_devices), modifier)
    }

    /**
     * One instrument row (written from its restart lambda, ComposableLambda kind 0): its name and connection
     * state; tapping the name runs [onClick], tapping the state [onAction].
     */
    @Composable
    fun DeviceItem(name: String, state: InstrumentConnectionState, isSelected: Boolean? = null, onClick: () -> Unit, onAction: () -> Unit) {
        Row {
            Text(if (isSelected == true) "✓ $name" else name, Modifier.clickable(onClick = onClick))
            Text(state.name, Modifier.clickable(onClick = onAction))
        }
    }

    /** The screen in a box of [modifier] (written from its restart lambda, `app.callbacks.ComposeSwitchLambda` kind 0). */
    @Composable
    fun showContent(modifier: Modifier) {
        androidx.compose.foundation.layout.Box(modifier) { ManageDevicesScreen() }
    }

    /** An instrument's name; a tap runs [onClick] (written from its restart lambda, `app.callbacks.ComposeRouterLambda` kind 0). */
    @Composable
    fun showDeviceName(name: String, onClick: () -> Unit) {
        Text(name, Modifier.clickable(onClick = onClick))
    }

    private data class GroupRow(val group: DeviceGroup, val expanded: kotlinx.coroutines.flow.MutableStateFlow<Boolean>,
        val connectKind: Int, val expandKind: Int)

    companion object {
        /** Compose's stability marker of the class, read by its restart lambdas. */
        const val stableMarker = 0
        const val STABILITY = 0
    }
}
