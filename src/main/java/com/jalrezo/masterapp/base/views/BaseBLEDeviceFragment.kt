/*
 * Base for fragments tied to one connected BLE instrument: it resolves the device from its own
 * field or from the deviceAddress argument. It listens for manager disconnects and factory-reset
 * results through callbacks that setupCallbacks adds and onDestroyView removes. It reacts by
 * navigating the main activity back or by showing a result dialog. Subclasses must call
 * setupCallbacks for either callback to be added, and they may override onDisconnected.
 */
package com.jalrezo.masterapp.base.views

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import com.jalrezo.masterapp.ACTIVE_TAB
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.bluetooth.models.BLEDevice
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceManagerInterface
import com.jalrezo.masterapp.error_codes.ErrorCodeInterface
import com.jalrezo.masterapp.error_codes.GenericErrorCodes

abstract class BaseBLEDeviceFragment<V : ViewDataBinding, VM : SortingViewModel> : BaseFragment<V, VM>() {
    /**
     * Once found, the device is cached in the field; while no connected device matches the
     * address, the getter returns null and searches again on the next read.
     */
    var bleDevice: BLEDevice? = null
        // Opened by the graph (the settings screens' ActionTo* directions), a screen has its instrument's address as
        // its deviceAddress argument: the instrument is the connected one of that address.
        get() = field ?: arguments?.getString("deviceAddress")?.let { address ->
            mainActivity()?.bluetoothDeviceManager?.connectedDevices?.firstOrNull { it.bluetoothDevice.address == address }
        }?.also { field = it }

    /**
     * Adding the reset callback needs bleDevice resolved, so with no matching connected device
     * only the manager callback is added.
     */
    protected open fun setupCallbacks() {
        mainActivity()?.bluetoothDeviceManager?.addCallback(bluetoothCallback)
        bleDevice?.addResetToFactorySettingsCallback(resetToFactorySettingsCallback)
    }

    // The callbacks setupCallbacks added with the view go with it
    override fun onDestroyView() {
        mainActivity()?.bluetoothDeviceManager?.removeCallback(bluetoothCallback)
        bleDevice?.removeResetToFactorySettingsCallback(resetToFactorySettingsCallback)
        super.onDestroyView()
    }

    /**
     * If the app is off the settings tab, the settings tab is reset. If it is on settings with
     * this fragment shown, a press on the settings button is simulated to leave this screen. On
     * settings with another fragment shown, nothing happens.
     */
    open fun onDisconnected() {
        // device disconnected, check on which menu we are and navigate back
        if (bleDevice == bleDevice) {
            if (mainActivity()?.activeTab != ACTIVE_TAB.SETTINGS || mainActivity()?.currentShownFragment != this) {
                if (mainActivity()?.activeTab != ACTIVE_TAB.SETTINGS) {
                    mainActivity()?.resetTab(ACTIVE_TAB.SETTINGS)
                }
            } else {
                mainActivity()?.onBottomNavSettingsClicked(null)
            }
        }
    }

    private val bluetoothCallback: BluetoothDeviceManagerInterface = object : BluetoothDeviceManagerInterface {
        override fun scanning() {
        }

        override fun onConnected(bleDevice: BLEDevice) {
            super.onConnected(bleDevice)
        }

        override fun onDisconnected(bleDevice: BLEDevice) {
            super.onDisconnected(bleDevice)
            // The manager reports every device; only a disconnect whose address equals this
            // fragment's device is acted on, and a null bleDevice never matches.
            if (bleDevice.bluetoothDevice.address == this@BaseBLEDeviceFragment.bleDevice?.bluetoothDevice?.address) {
                this@BaseBLEDeviceFragment.onDisconnected()
            }
        }

        override fun multiScanFinished(foundDevices: Boolean, wasExtendedScan: Boolean) {
        }

        override fun scanStopped() {
            super.scanStopped()
        }

        override fun deviceReady(bleDevice: BLEDevice) {
        }

        override fun permissionDenied() {
        }
    }

    /**
     * Receives the reset result and builds the dialog on the UI thread through runOnUiThread; a
     * success code picks the success dialog, any other code the failure one, and each names the
     * device.
     */
    private val resetToFactorySettingsCallback: (ErrorCodeInterface) -> Unit = { error ->
        if (error.code == GenericErrorCodes.success.code) {
            activity?.runOnUiThread {
                // OK click Dialog
                val factoryResetSuccessfullAlertDialogBuilder = AlertDialog.Builder(requireContext())
                factoryResetSuccessfullAlertDialogBuilder.setTitle(getString(R.string.easydens_interaction_reset_success_alert_title))
                factoryResetSuccessfullAlertDialogBuilder.setMessage(getString(R.string.easydens_interaction_reset_success_alert_message, bleDevice?.getDeviceName(requireContext())))
                factoryResetSuccessfullAlertDialogBuilder.setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }

                // The dialog is shown only while the main activity exists and is not finishing; a
                // null activity makes the comparison false.
                if (mainActivity()?.isFinishing == false) {
                    factoryResetSuccessfullAlertDialogBuilder.show()
                }
            }
        } else {
            activity?.runOnUiThread {
                // OK click Dialog
                val factoryResetFailedAlertDialogBuilder = AlertDialog.Builder(requireContext())
                factoryResetFailedAlertDialogBuilder.setTitle(getString(R.string.easydens_interaction_reset_failed_alert_title))
                factoryResetFailedAlertDialogBuilder.setMessage(getString(R.string.easydens_interaction_reset_failed_alert_message, bleDevice?.getDeviceName(requireContext())))
                factoryResetFailedAlertDialogBuilder.setPositiveButton(getString(R.string.general_alert_ok_btn)) { _, _ -> }

                if (mainActivity()?.isFinishing == false) {
                    factoryResetFailedAlertDialogBuilder.show()
                }
            }
        }
    }
}
