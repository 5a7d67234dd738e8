/*
 * Routes clicks from many screens and widgets through one View.OnClickListener: the integer id
 * fixed at construction picks a branch in onClick, and that branch casts target to the type it
 * expects and acts on it. Most branches take one step, such as navigating, popping the back stack,
 * toggling a view or running a stored lambda. Kind 0 drives a forced firmware update: it checks
 * the required app version and the battery level, starts the Nordic DFU service for devices other
 * than ED1, shows a loading overlay and schedules a two-minute timeout. Kinds 15 and 16 connect
 * the selected scanned devices and ask for confirmation before a zero adjustment.
 */
package app.deviceupdate

import android.os.Build
//import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.Switch
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import scheduling.CoroutineDelay
import app.callbacks.DialogCancelListener as DialogDismissListener
import app.callbacks.SettingsDialogClickListener
import compat.DeviceChecks
import app.dfu.DfuState
import app.navigation.FragmentNavigator
import loading.showLoading
import app.util.VersionUtils
import app.widgets.ActionRowView
import app.widgets.ToggleButtonView
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.LoadingText
import com.jalrezo.masterapp.bluetooth.ui.views.FoundBluetoothDevicesFragment
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.jalrezo.masterapp.measurement.views.MeasurementUnitDialogFragment
import com.jalrezo.masterapp.projects.add_value.views.AddValueFragment
import com.jalrezo.masterapp.projects.detail.BatchCompletedFragment
import com.jalrezo.masterapp.projects.detail.BatchNotesFragment
import com.jalrezo.masterapp.projects.recordings.ChooseRecordingDialogFragment
import com.jalrezo.masterapp.services.DfuService
import com.jalrezo.masterapp.settings.device_settings.adjustment.views.ZeroAdjustmentEasyDensFragment
import com.jalrezo.masterapp.settings.device_settings.change_name.views.ChangeNameFragment
import com.jalrezo.masterapp.settings.devicesettings.update.views.ForceEasyDeviceUpdateFragment
//import com.google.android.material.datepicker.p_2
//import e8.d_2
//import e8.i_2
//import e8.v_2
import no.nordicsemi.android.dfu.DfuServiceInitiator
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

/** Shared click listener; [id] selects the action performed on [target]. */
class ClickHandler(val target: Any, val id: Int) : View.OnClickListener {

    /**
     * Each click re-reads the id fixed at construction, and a target that is not the type the
     * chosen branch casts to throws ClassCastException, so id and target must be paired when the
     * handler is built. Any id not listed, including 11 to 14, falls through to the last branch,
     * which expects a ChangeNameFragment.
     */
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                val fragment = target as ForceEasyDeviceUpdateFragment
                // The DFU progress listener is registered on every kind 0 click, before the
                // version and battery checks, so it is registered even when the update is then
                // refused.
                DfuServiceListenerHelper.registerProgressListener(fragment.requireContext(), fragment.dfuProgressListener)
                // The required minimum app version from the arguments, as mapped by
                // VersionUtils.versionNumber, is compared with the fixed version 5.7.1. Only a
                // strictly greater requirement blocks the update, and an equal one lets it
                // proceed.
                if (VersionUtils.versionNumber(fragment.args.minAppVersion) > VersionUtils.versionNumber("5.7.1")) {
                    val context = fragment.context
                    // With no attached context the refusal is silent, so nothing is logged and no
                    // dialog is shown.
                    if (context != null) {
                        val viewModel = fragment.viewModel
                        val message = "Cannot update device - app version is outdated: Current version: " +
                            "${VersionUtils.versionNumber("5.7.1")}, required: " +
                            "${VersionUtils.versionNumber(fragment.args.minAppVersion)}"
                        val info = LogLevel.info
                        val deviceType = fragment.devicesViewModel.connectionFor(fragment.args.deviceAddress)?.deviceType
                        viewModel.logBuffer.log(message, info, "ForceEasyDeviceUpdateFragment", deviceType)
                        val builder = AlertDialogBuilder(context)
                        // Because the dialog cannot be cancelled, the user has to press its one
                        // button, which DialogClickHandler kind 4 handles.
                        builder.setCancelable(false)
                        builder.setTitle(fragment.getString(R.string.update_not_possible))
                        builder.setMessage(fragment.getString(R.string.update_not_possible_message))
                        builder.setPositiveButton(fragment.getString(R.string.update_app), DialogClickHandler(fragment, 4))
                        builder.show()
                    }
                } else {
                    val connection = fragment.devicesViewModel.connectionFor(fragment.args.deviceAddress)
                    if (connection != null) {
                        val batteryLevel = connection.info.battery
                        // An unknown battery level counts as 100, so it never blocks the update.
                        // For example, with a threshold of 20, a level of 20 refuses the update
                        // and 21 lets it proceed. With no connection, the battery check is
                        // skipped.
                        if ((batteryLevel ?: 100) <= connection.deviceType.minRequiredBatteryForUpdate) {
                            // This return leaves onClick entirely, so without a context nothing
                            // below runs either.
                            val context = fragment.context ?: return
                            val viewModel = fragment.viewModel
                            val info = LogLevel.info
                            val deviceType = fragment.devicesViewModel.connectionFor(fragment.args.deviceAddress)?.deviceType
                            viewModel.logBuffer.log(
                                "Cannot update device - battery level too low.", info,
                                "ForceEasyDeviceUpdateFragment", deviceType
                            )
                            val builder = AlertDialogBuilder(context)
                            builder.setCancelable(false)
                            builder.setTitle(fragment.getString(R.string.update_not_possible))
                            builder.setMessage(fragment.getString(R.string.update_not_possible_low_battery_message))
                            builder.setPositiveButton(fragment.getString(R.string.general_alert_ok_btn), DialogClickHandler(fragment, 3))
                            builder.show()
                            // Returning here keeps the update below from starting after the
                            // low-battery dialog is shown.
                            return
                        }
                    }
                    // If the firmware is not ready or an update is already running, the click does
                    // nothing beyond the listener registration above.
                    if (fragment.viewModel.firmwareReady.value && !fragment.viewModel.updateInProgress.value) {
                        val firmwareUri = fragment.firmwareUri
                        if (firmwareUri != null) {
                            val devicesViewModel = fragment.devicesViewModel
                            val deviceConnection = devicesViewModel.connectionFor(fragment.args.deviceAddress)
                            if (deviceConnection != null) {
                                val repository = devicesViewModel.bluetoothRepository
                                // ED1 devices skip the DFU start and DfuState.onUpdateStarted, yet
                                // they still get the updateStarted flag, the loading overlay and
                                // the timeout below.
                                if (deviceConnection.deviceType != DeviceType.ED1) {
                                    val address = deviceConnection.gatt
                                        ?.device
                                        ?.address
                                    // If the connection has no GATT device address, no DFU is
                                    // started, but DfuState.onUpdateStarted is still called.
                                    if (address != null) {
                                        // The device address doubles as the name given to the DFU
                                        // service, and the bond is not kept after the update.
                                        val initiator = DfuServiceInitiator(address)
                                            .setDeviceName(address).setKeepBond(false)
                                        initiator.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                                        initiator.setZip(firmwareUri)
                                        val appContext = DeviceChecks.appContext()
                                        initiator.start(appContext, DfuService::class.java)
                                        // On API 26 and later, notifications need a channel, so
                                        // the DFU library's channel is created here, after start
                                        // has been called.
                                        if (Build.VERSION.SDK_INT >= 26) {
                                            DfuServiceInitiator.createDfuNotificationChannel(appContext)
                                        }
                                    }
                                    DfuState.onUpdateStarted()
                                }
                            }
                            // The flag is set whenever a firmware URI exists, even if the
                            // connection lookup above found nothing.
                            fragment.viewModel.updateStarted = true
                            val nameViewModel = fragment.devicesViewModel
                            val deviceAddress = fragment.args.deviceAddress
                            val context = fragment.requireContext()
                            // The status text is formatted with the device's display name and 0 as
                            // its second argument.
                            val message = fragment.getString(
                                R.string.updating_your_easydens,
                                nameViewModel.deviceName(context, deviceAddress),
                                0
                            )
                            fragment.showLoading(LoadingText(message), null)
                            // Timeout for the running update
                            CoroutineDelay.launchAfter(fragment.lifecycleScope, 120000L, DeferredAction(fragment, 1))
                        } else {
                            // A ready firmware state without a URI ends the flow: the overlay is
                            // hidden and the screen is closed.
                            fragment.hideLoading()
                            fragment.closeScreen()
                        }
                    }
                }
            }
            // Kinds 1 and 2 navigate with action-only directions, so no arguments travel with
            // them, and null is passed as the third argument to FragmentNavigator.navigate.
            1 -> {
                FragmentNavigator.navigate(
                    target as ConnectFragment,
                    ActionOnlyNavDirections(R.id.action_global_feedListDialog),
                    null
                )
            }
            2 -> {
                val fragment = target as MeasurementUnitDialogFragment
                FragmentNavigator.navigate(
                    fragment,
                    ActionOnlyNavDirections(R.id.action_unitPickerDialog_to_appsPromotionDialog),
                    null
                )
            }
            // Kinds 3 and 6 to 9 only pop the back stack of the target fragment.
            3 -> {
                (target as AddValueFragment).findNavController().popBackStack()
            }
            4 -> {
                (target as ToggleButtonView).toggle()
            }
            5 -> {
                (target as ActionRowView).performAction()
            }
            6 -> {
                (target as InstrumentMeasurementsFragment).findNavController().popBackStack()
            }
            7 -> {
                (target as BatchCompletedFragment).findNavController().popBackStack()
            }
            8 -> {
                (target as BatchNotesFragment).findNavController().popBackStack()
            }
            9 -> {
                (target as ChooseRecordingDialogFragment).findNavController().popBackStack()
            }
            // The target is a stored lambda, and its return value is dropped.
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
            }
            // Kinds 11-14 are material's own listeners that R8 merged here (a datepicker internal, unresolved; the text field's
            // ClearText/DropdownMenu/PasswordToggle end-icon delegates, package-private classes of material 1.12): app code
            // can't name them and nothing in the app builds these kinds, so they stay as comments.
//            11 -> {
//                (target as p_2).h()
//                throw NullPointerException()
//            }
//            12 -> {
//                val delegate = target as d_2
//                val editText = delegate.i
//                // With no edit text, nothing is cleared and q() is not called.
//                if (editText != null) {
//                    editText.text?.clear()
//                    delegate.q()
//                }
//            }
//            13 -> {
//                (target as i_2).u()
//            }
//            14 -> {
//                val delegate = target as v_2
//                val textView = delegate.f
//                if (textView != null) {
//                    // The selection end is read before the switch, so the cursor position survives
//                    // it. -1 means no selection, and it is then not restored.
//                    val selectionEnd = textView.selectionEnd
//                    val current = delegate.f
//                    // Toggles between masked and plain text.
//                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
//                        delegate.f.transformationMethod = null
//                    } else {
//                        delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
//                    }
//                    if (selectionEnd >= 0) {
//                        delegate.f.setSelection(selectionEnd)
//                    }
//                    delegate.q()
//                }
//            }
            15 -> {
                val fragment = target as FoundBluetoothDevicesFragment
                // With no selected address nothing happens, and the screen stays open.
                if (fragment.adapter.listOfAddresses.isNotEmpty()) {
                    for (address in fragment.adapter.listOfAddresses) {
                        val repository = fragment.scanViewModel.repository
                        // A selected address that is no longer among the repository's found
                        // devices is skipped without error.
                        val scanned = repository.foundDevices.firstOrNull { it.device.address == address }
                        if (scanned != null) {
                            val device = scanned.device
                            // The scanning flag is set again before each connect call, once for
                            // every matched device.
                            repository.scanning = true
                            repository.connectDevice(device, null)
                        }
                    }
                    // The screen closes once, after all connect calls have been issued, even if no
                    // address matched.
                    fragment.findNavController().popBackStack()
                }
            }
            16 -> {
                val fragment = target as ZeroAdjustmentEasyDensFragment
                // The adjustment flag is cleared first, whether or not the dialog is then shown.
                fragment.isAdjusting = false
                val builder = AlertDialogBuilder(fragment.requireContext())
                val title = fragment.getString(R.string.adjustment_start_alert_title)
                builder.setTitle(title)
                builder.setMessage(fragment.getString(R.string.adjustment_start_alert_message_easydens))
                builder.setPositiveButton(
                    fragment.getString(R.string.adjustment_start_alert_btn),
                    SettingsDialogClickListener(fragment, 4)
                )
                // The positive button is wired to SettingsDialogClickListener kind 4, and the
                // negative one to DialogDismissListener kind 10.
                builder.setNegativeButton(R.string.general_cancel, DialogDismissListener(10))
                val activity = fragment.mainActivity()
                // Showing a dialog on a missing or finishing activity fails with a bad window
                // token, so the dialog is skipped in that case.
                if (activity != null && !activity.isFinishing) {
                    builder.show()
                }
            }
            17 -> {
                val switchView = target as Switch
                // Setting isChecked on a Switch notifies its checked-change listener when the
                // state changes, so this click acts like a direct tap on the switch.
                switchView.isChecked = !switchView.isChecked
            }
            else -> {
                (target as ChangeNameFragment).viewModel.updateName("")
            }
        }
    }
}
