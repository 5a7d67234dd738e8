package app.measure3

import app.device.DeviceConnection
import app.result.ResultState
import com.jalrezo.masterapp.R
import model.ErrorRecord
import model.FoundDevice

/**
 * What the measuring screen does with what it observes, written from its callers (MeasureFragment.setupUI,
 * MeasureRootCallbacks): 0 the group's found instruments (a start waiting for one connects the first), 1 the
 * group's connected ones (a waiting start goes on once one is up), 2 and 3 connect and disconnect events, 4 a
 * scan started, 5 the scan state (a scan that ended without an instrument tells so), 6 a firmware state,
 * 7 a save result, 9 the premium state.
 */
class MeasureCallbackHandler(private val fragment: MeasureFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (!fragment.isAdded) return Unit
        when (kind) {
            0 -> {
                val found = (value as List<*>?).orEmpty().filterIsInstance<FoundDevice>()
                if (fragment.isDeviceConnectionPending && fragment.currentDevice == null && found.isNotEmpty()) {
                    fragment.sensorViewModel.repository.connectDevice(found.first().device, fragment.deviceGroup)
                }
            }
            1 -> {
                val device = (value as List<*>?).orEmpty().filterIsInstance<DeviceConnection>().firstOrNull()
                fragment.optionsMenu?.findItem(R.id.zeroAdjustment)?.isEnabled =
                    device != null && device.connected && !fragment.viewModel.isLoading.value
                if (device != null && device.connected && fragment.isDeviceConnectionPending) {
                    fragment.isDeviceConnectionPending = false
                    fragment.dismissGlobalPopup(fragment.getString(R.string.connecting_dots))
                    fragment.startMeasurement()
                }
            }
            2 -> if (ofThisGroup(value)) fragment.dismissGlobalPopup(fragment.getString(R.string.connecting_dots))
            3 -> if (ofThisGroup(value)) {
                fragment.viewModel.isLoading.value = false
                fragment.binding.appBar.measurementLine.isRunning = false
                fragment.viewModel.buttonText.value = fragment.getString(R.string.home_restart)
                fragment.viewModel.notifyChange()
            }
            4 -> fragment.isWaitingForDevice = value == true
            5 -> if (value == false && fragment.isDeviceConnectionPending && fragment.currentDevice == null) {
                fragment.isDeviceConnectionPending = false
                fragment.isWaitingForDevice = false
                fragment.dismissGlobalPopup(fragment.getString(R.string.connecting_dots))
                fragment.addPopup(fragment.getString(R.string.could_not_find_device))
            }
            6 -> if ((value as DeviceConnection?)?.type?.deviceGroup == fragment.deviceGroup) fragment.updateFeedMenuVisibility()
            7 -> fragment.onSaveResult(value as ResultState<*>)
            9 -> fragment.setUpgradeMenuVisible(!fragment.viewModel.isSaving.value)
        }
        return Unit
    }

    private fun ofThisGroup(value: Any?): Boolean =
        (value as ErrorRecord?)?.connection?.type?.deviceGroup == fragment.deviceGroup
}
