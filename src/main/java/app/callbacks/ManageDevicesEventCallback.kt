package app.callbacks

import com.jalrezo.masterapp.settings.devicesettings.views.ManageDevicesComposeFragment

/**
 * The answer to the Compose manage-devices screen's connect request for a group (kind 0 EasyDens, 1 SmartRef,
 * as ManageDevicesActions pairs them): a started scan opens that group's section, where the instrument shows once
 * connected. Written from its caller.
 */
class ManageDevicesEventCallback(private val fragment: ManageDevicesComposeFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(scanStarted: Boolean) {
        if (!scanStarted) return
        val expanded = if (kind == 0) fragment.viewModel.easyDensExpanded else fragment.viewModel.smartRefExpanded
        expanded.value = true
    }
}
