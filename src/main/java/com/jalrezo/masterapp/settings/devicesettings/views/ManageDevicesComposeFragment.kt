package com.jalrezo.masterapp.settings.devicesettings.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.bluetooth.viewmodel.ConnectViewModel
import app.callbacks.HiltManageDevicesFragment
import app.callbacks.ManageDevicesActions
import app.callbacks.ManageDevicesEventCallback
import app.device.DeviceConnection
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.enums.InstrumentConnectionState
import com.jalrezo.masterapp.settings.device_settings.viewmodels.ManageDevicesViewModel
import components.PrimaryButton
import components.SectionTitle
import devicegroups.DeviceGroupSettings

/**
 * The Hilt manage-devices screen of the Compose generation, in its plainest form, written from its callers
 * (HiltManageDevicesFragment, ManageDevicesActions, ManageDevicesOwnerSupplier, DeviceSettingsComposeLambda,
 * ManageDevicesComposable, SmartRefCallback): per instrument group a header that opens its section (the connected
 * instruments and a connect button), then add a device and the help page. The graph's manageDevicesFragment is the
 * older ManageDevicesFragment, so nothing opens this one yet.
 */
class ManageDevicesComposeFragment : HiltManageDevicesFragment<ManageDevicesViewModel>() {
    override val viewModel: ManageDevicesViewModel by viewModels()
    private val connectViewModel: ConnectViewModel by activityViewModels()

    val deviceGroupSettings: DeviceGroupSettings by lazy { DeviceGroupSettings(requireContext()) }

    /** Scans for an instrument of [group] to connect; [callback] hears whether the scan started. */
    fun requestDeviceGroup(group: DeviceGroup, callback: ManageDevicesEventCallback) {
        callback(connectViewModel.repository.startScan(true, group).isSuccess)
    }

    @Composable
    override fun ComposeView() = ManageDevicesScreen()

    @Composable
    fun ManageDevicesScreen() {
        val connected = connectViewModel.repository.connectedDevicesView.observeAsState(emptyList()).value
        Column {
            showDeviceHeader(connected, Modifier)
            for ((group, expandedState, connect, expand) in listOf(
                GroupRow(DeviceGroup.easydens, viewModel.easyDensExpanded, 3, 2),
                GroupRow(DeviceGroup.smartref, viewModel.smartRefExpanded, 0, 4),
            )) {
                Text(group.name, Modifier.clickable { ManageDevicesActions(this@ManageDevicesComposeFragment, expand).invoke() })
                if (expandedState.collectAsState().value) {
                    showDeviceList(connected.filter { it.type.deviceGroup == group }, Modifier)
                    PrimaryButton(stringResource(R.string.settings_connect)) { ManageDevicesActions(this@ManageDevicesComposeFragment, connect).invoke() }
                }
            }
            PrimaryButton(stringResource(R.string.add_new_device)) { ManageDevicesActions(this@ManageDevicesComposeFragment, 1).invoke() }
            Text(stringResource(R.string.home_no_connection_help_support_team), Modifier.clickable { ManageDevicesActions(this@ManageDevicesComposeFragment, 5).invoke() })
        }
    }

    /** The connected instruments, by name. */
    @Composable
    fun showDeviceList(devices: List<*>, modifier: Modifier) {
        Column(modifier) {
            for (device in devices) Text((device as DeviceConnection).device.name ?: device.device.address)
        }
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
