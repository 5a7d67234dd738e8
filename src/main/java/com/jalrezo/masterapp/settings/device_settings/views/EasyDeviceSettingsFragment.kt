/*
 * Settings screen for one connected BLE device. Each settings row opens a sub-screen handed the
 * same bleDevice, while reset, forget and disconnect act on the device directly or through the
 * activity's bluetoothDeviceManager. The zero-adjustment flow spans several members: setupUI
 * registers zeroAdjustmentCallback and queries the current state, onAdjustmentClicked confirms,
 * starts the adjustment and arms a timeout, and the callback ends the loading overlay with a
 * popup. The flags alreadyReceivedResult and adjustmentFinished and the counter adjustmentRun are
 * shared between the click handler, its timer and the callback.
 */
package com.jalrezo.masterapp.settings.device_settings.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseBLEDeviceFragment
import com.jalrezo.masterapp.databinding.FragmentEasyDeviceSettingsBinding
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.error_codes.GenericErrorCodes
import com.jalrezo.masterapp.settings.device_settings.change_led.views.ChangeLedFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.device_settings.change_stand_by_time.views.ChangeStandByTimeFragment
import com.jalrezo.masterapp.settings.device_settings.device_information.views.DeviceInformationFragment
import com.jalrezo.masterapp.settings.device_settings.update.views.UpdateDeviceFragment
import com.jalrezo.masterapp.settings.device_settings.viewmodels.EasyDeviceViewModel
import sensors.SensorEntry
import sensors.SensorRegistry

class EasyDeviceSettingsFragment: BaseBLEDeviceFragment<FragmentEasyDeviceSettingsBinding, EasyDeviceViewModel>() {

    override val layoutId: Int = R.layout.fragment_easy_device_settings

    //region Setup

    override fun setupUI(view: View) {
        setupCallbacks()


        binding.changeNameButton.root.setOnClickListener {
            onChangeNameClicked()
        }
        binding.changeStandbyTimeButton.root.setOnClickListener {
            onChangeStandByTimeClicked()
        }
        binding.changeLedButton.root.setOnClickListener {
            onChangeLedClicked()
        }
        binding.deviceInformationButton.root.setOnClickListener {
            onDeviceInformationClicked()
        }
        binding.adjustmentButton.root.setOnClickListener {
            onAdjustmentClicked()
        }
        binding.updateButton.root.setOnClickListener {
            onUpdateClicked()
        }
        binding.resetButton.setOnClickListener {
            onResetClicked()
        }
        binding.forgetDeviceButton.setOnClickListener {
            onForgetDeviceClicked()
        }
        binding.disconnectButton.setOnClickListener {
            onDisconnectClicked()
        }

        // call initially manually to get status
        bleDevice?.getZeroAdjustment()
        // One callback serves both this status query and adjustments started later, so if the
        // device answers the query through it, that first answer shows a popup:
        // alreadyReceivedResult starts false.
        bleDevice?.addZeroAdjustmentCallbacks(zeroAdjustmentCallback)
    }

    override fun show() {
        super.show()

        mainActivity()?.showActionBar()
        mainActivity()?.title(getString(R.string.my_smartref))

        // Runs on every show, so the view model is set up again each time the screen returns, with
        // whatever bleDevice holds, null included.
        viewModel.setup(bleDevice, requireContext())
    }

    /**
     * Like the other row handlers, passes this screen's bleDevice on unchanged (null if unset) and
     * pushes the sub-screen through the activity.
     */
    private fun onChangeNameClicked() {
        val newFragment = ChangeNameFragment()
        newFragment.bleDevice = bleDevice
        mainActivity()?.addFragment(newFragment)
    }

    private fun onChangeStandByTimeClicked() {
        val newFragment = ChangeStandByTimeFragment()
        newFragment.bleDevice = bleDevice
        mainActivity()?.addFragment(newFragment)
    }

    private fun onChangeLedClicked() {
        val newFragment = ChangeLedFragment()
        newFragment.bleDevice = bleDevice
        mainActivity()?.addFragment(newFragment)
    }

    private fun onDeviceInformationClicked() {
        val newFragment = DeviceInformationFragment()
        newFragment.bleDevice = bleDevice
        mainActivity()?.addFragment(newFragment)
    }

    /** This screen's instrument, by its address (read by `app.dispatch.DispatchRunnable` kind 6, the force-zero alert). */
    fun selectedDevice(): SensorEntry = bleDevice!!.let { SensorEntry(it.bluetoothDevice.address, it) }

    /** The instruments this screen knows: its own, once set. */
    fun deviceRegistry(): SensorRegistry = SensorRegistry(listOfNotNull(bleDevice?.let { SensorEntry(it.bluetoothDevice.address, it) }))

    /**
     * False while a started adjustment is pending and true once the callback has handled a result;
     * the timeout acts only while it is false.
     */
    var adjustmentFinished = false
    /**
     * Each confirmed start increments this, and the timer compares it with the value it captured.
     * Example: run 1 finishes, run 2 starts before run 1's timer fires; that timer sees 1 != 2 and
     * does nothing.
     */
    private var adjustmentRun = 0
    /**
     * One-shot guard: only the first result after it is cleared reaches the overlay and popups;
     * later calls are ignored until the next adjustment click.
     */
    private var alreadyReceivedResult = false
    /**
     * Work is posted to the UI thread because it touches the overlay and popups; with no activity
     * attached the result is dropped and no flag changes.
     */
    private var zeroAdjustmentCallback: (ErrorCodeInterface) -> Unit = { errorCode: ErrorCodeInterface ->
        activity?.runOnUiThread {
            if (!alreadyReceivedResult) {
                alreadyReceivedResult = true
                adjustmentFinished = true
                mainActivity()?.hideOverlayLoadingView()
                // Success is decided by comparing codes, so any error code other than the success
                // one shows its message as a failure.
                if (errorCode.code == GenericErrorCodes.success.code) {
                    showAdjustmentSuccessful()
                } else {
                    showAdjustmentSuccessfulFailed(errorCode.message)
                }

            }
        }

    }

    private fun onAdjustmentClicked() {
        // Without a device no dialog appears and the guard is left as it was.
        val device = bleDevice ?: return
        // Cleared on opening the dialog, even if the user then cancels.
        alreadyReceivedResult = false

        val alertDialog = AlertDialog.Builder(requireContext())

        alertDialog.setTitle(getString(R.string.adjustment_start_alert_title))
        alertDialog.setMessage(device.type.localizedStartAdjustmentMessage(requireContext()))

        alertDialog.setPositiveButton(getString(R.string.adjustment_start_alert_btn)) { _, _ ->
            mainActivity()?.showOverlayLoadingView(
                text = getString(R.string.adjustment_locked_loading)
            )
            device.setZeroAdjustment()
            adjustmentFinished = false
            // Captured before the timer is armed so the delayed block can tell whether a newer run
            // has started since.
            val run = ++adjustmentRun
            runAfter(180_000) {
                if (!adjustmentFinished && run == adjustmentRun) {
                    // we have timeout, so consider adjustment canceled
                    mainActivity()?.hideOverlayLoadingView()
                    // The timeout stops the measurement and reports it but leaves
                    // alreadyReceivedResult false, so a result that arrives later is still shown.
                    device.stopMeasurement()
                    addPopup(getString(R.string.adjustment_timed_out_message), true)
                }
            }
        }

        alertDialog.setNegativeButton(R.string.general_cancel) { _, _ ->
            // noop
        }

        // The dialog appears only while the activity exists and is not finishing; otherwise the
        // click does nothing.
        mainActivity()?.let {
            if (!it.isFinishing) {
                alertDialog.show()
            }
        }
    }

    private fun onUpdateClicked() {
        val newFragment = UpdateDeviceFragment()
        newFragment.bleDevice = bleDevice
        mainActivity()?.addFragment(newFragment)
    }

    private fun onResetClicked() {
        val alertDialog = AlertDialog.Builder(requireContext())

        alertDialog.setTitle(getString(R.string.easydens_interaction_reset_alert_title))
        // The device name fills the message's format argument and is null when no device is set.
        alertDialog.setMessage(getString(
            R.string.easydens_interaction_reset_alert_message,
            bleDevice?.getDeviceName(requireContext())
        ))

        alertDialog.setPositiveButton(getString(R.string.easydens_interaction_reset_alert_btn)) { _, _ ->
            bleDevice?.resetToFactorySettings()
        }

        alertDialog.setNegativeButton(R.string.general_cancel) { _, _ ->
            // noop
        }

        mainActivity()?.let {
            if (!it.isFinishing) {
                alertDialog.show()
            }
        }
    }

    private fun onDisconnectClicked() {
        val device = bleDevice ?: return
        // Disconnects by device type through the manager, so it targets every device of that type,
        // not only this screen's.
        mainActivity()?.bluetoothDeviceManager?.disconnectAll(device.type)
    }

    private fun onForgetDeviceClicked() {
        val device = bleDevice ?: return
        mainActivity()?.bluetoothDeviceManager?.forgetDevice(device)
    }

    private fun showAdjustmentSuccessful() {
        activity?.runOnUiThread {
            // If the fragment has lost its context by the time this runs, no success popup is
            // shown.
            val ctx = context ?: return@runOnUiThread
            val deviceName = bleDevice?.getDeviceName(ctx)
            addPopup(getString(R.string.adjustment_alert_successful_message, deviceName))
        }
    }

    /**
     * Shows the error code's own message, passing the same true flag as the timeout popup.
     */
    private fun showAdjustmentSuccessfulFailed(message: String) {
        activity?.runOnUiThread {
            addPopup(message, true)
        }
    }
    //endregion

}
