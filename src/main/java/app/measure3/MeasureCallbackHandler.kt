package app.measure3

import androidx.appcompat.app.AlertDialog
import app.callbacks.DialogCancelListener
import app.device.DeviceConnection
import app.result.ResultState
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import model.ErrorRecord
import model.FoundDevice

/**
 * What the measuring screen does with what it observes, written from its callers (MeasureFragment.setupUI,
 * MeasureRootCallbacks): 0 the group's found instruments (a start waiting for one connects the first), 1 the
 * group's connected ones (a waiting start goes on once one is up), 2 and 3 connect and disconnect events, 4 a
 * scan started, 5 the scan state (a scan that ended without an instrument tells so), 6 a firmware state,
 * 7 a save result, 9 the premium state. A disconnect event with a code is the result of a zero adjustment.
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
                val result = (value as ErrorRecord).error
                if (result != null && fragment.isAdjustmentRunning) adjustmentEnded(result)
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

    /**
     * The zero adjustment's result (a disconnect event with a code): the overlay goes, the timeout finds it complete,
     * and the user is told as the older screen tells (a popup on success, a dialog with a retry on failure).
     */
    private fun adjustmentEnded(result: ErrorCodeInterface) {
        fragment.isAdjustmentComplete = true
        fragment.isAdjustmentRunning = false
        fragment.mainActivity()?.hideOverlayLoadingView()
        fragment.optionsMenu?.findItem(R.id.zeroAdjustment)?.isEnabled = true
        if (result.code == GenericErrorCodes.success.code) {
            fragment.addPopup(fragment.getString(R.string.adjustment_alert_successful_message, fragment.deviceType.getDeviceName(fragment.requireContext())))
        } else if (fragment.mainActivity()?.isFinishing == false) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.adjustment_alert_fail_title)
                .setMessage(result.message)
                .setPositiveButton(R.string.retry) { _, _ -> fragment.requestZeroAdjustment(false) }
                .setNegativeButton(R.string.general_cancel, DialogCancelListener(4))
                .show()
        }
    }

    private fun ofThisGroup(value: Any?): Boolean =
        (value as ErrorRecord?)?.connection?.type?.deviceGroup == fragment.deviceGroup
}
