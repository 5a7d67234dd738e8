/*
 * Turns observed values from MainActivity's view models into UI actions: dialogs, navigation,
 * permission and Bluetooth-enable requests, a settings badge and log lines. Each instance is built
 * with a fixed index, and invoke uses it to pick one branch and cast the untyped value to the type
 * that branch expects. Most branches only act on a true flag or a non-null value and otherwise do
 * nothing. Messages queued through MessageDialogTask go to the UI thread with runOnUiThread, while
 * the other branches show builders or navigate directly. Two private helpers hold the longer
 * branches for device connection lists and a single connection.
 */
package app.di

import android.content.Intent
import android.os.Bundle
import android.util.Log
import app.ble.coroutines.firstValue
import app.device.DeviceConnection
import app.connection.LowBatteryWarning
import app.dialogs.DialogClickListener
import firmware.FirmwareVersion
import com.jalrezo.masterapp.BlacklistedDevice
import com.jalrezo.masterapp.BlacklistedDeviceDialogAction
import com.jalrezo.masterapp.BlacklistingState
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// Observer callbacks of MainActivity; index selects which observed value is handled
class MainActivityObserver(private val activity: MainActivity, private val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // Branches 0, 1, 2 and 4 require a non-null Boolean, because a null value fails
                // this cast; only true triggers anything.
                if (p1 as Boolean) {
                    val string: String = activity.getString(R.string.silent_logout_popup_msg)
                    val string2: String = activity.getString(R.string.sign_in)
                    // With a null key the message targets the global popup view, so
                    // MessageDialogTask shows it at once whatever screen is current.
                    val pair: MessageDialogTask = MessageDialogTask(key = null, activity = activity, message = string, cancelable = true, callback = DialogActionCallback(activity, 0), buttonText = string2)
                    activity.runOnUiThread(pair)
                }
            }
            1 -> {
                if (p1 as Boolean) {
                    val materialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
                    // The dialog cannot be dismissed by back or an outside tap, so one of its two
                    // buttons must be chosen; each passes a different index (1 or 2) to the same
                    // click handler type.
                    materialAlertDialogBuilder.setCancelable(false)
                    materialAlertDialogBuilder.setTitle(activity.getString(R.string.account_title))
                    materialAlertDialogBuilder.setMessage(activity.getString(R.string.different_user_alert_msg))
                    materialAlertDialogBuilder.setPositiveButton(R.string.keep_data_and_logout, RefractiveIndexMeasure63(activity, 1))
                    materialAlertDialogBuilder.setNegativeButton(R.string.discard_data_and_proceed, RefractiveIndexMeasure63(activity, 2))
                    materialAlertDialogBuilder.show()
                }
            }
            2 -> {
                if (p1 as Boolean) {
                    val navController = activity.navController
                    val bundle = Bundle()
                    // Both flags travel to the account dialog destination as navigation arguments.
                    bundle.putBoolean("isLoggedIn", true)
                    bundle.putBoolean("hasTooManyDevices", true)
                    navController.navigate(R.id.action_global_accountDialog, bundle, null)
                }
            }
            3 -> {
                // A null value is ignored here, and only an explicit false launches the system
                // request to turn the Bluetooth adapter on.
                val enabled = p1 as Boolean?
                if (enabled != null) {
                    if (!enabled) {
                        activity.permissionLauncher.launch(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
                    }
                }
            }
            4 -> {
                if (p1 as Boolean) {
                    val materialAlertDialogBuilder2 = MaterialAlertDialogBuilder(activity)
                    materialAlertDialogBuilder2.setTitle(activity.getString(R.string.location_util_alert_title))
                    materialAlertDialogBuilder2.setMessage(activity.getString(R.string.location_util_alert_message))
                    materialAlertDialogBuilder2.setPositiveButton(activity.getString(R.string.location_util_alert_pos_btn), RefractiveIndexMeasure63(activity, 3))
                    materialAlertDialogBuilder2.setNegativeButton(R.string.general_cancel, null)
                    materialAlertDialogBuilder2.show()
                    // The showLocationDialog flag is reset to false right after showing the
                    // dialog; postValue sets it asynchronously on the main thread.
                    activity.connectViewModel.showLocationDialog.postValue(false)
                }
            }
            5 -> {
                val javaCollection: List<String> = p1 as List<String>
                // An empty list means nothing is missing, so no request is made; request codes 1
                // and 2 tell the two permission groups apart in the result callback.
                if (!javaCollection.isEmpty()) {
                    val array: Array<String> = javaCollection.toTypedArray()
                    activity.requestPermissions(array, 1)
                    // The explanatory alert is shown only when the stored prompt flag, read
                    // through firstValue, is true; it is shown in addition to the system request.
                    if (firstValue(activity.dataStoreRepository.bluetoothPermissionPrompt)) {
                        activity.showPermissionAlert(activity.getString(R.string.to_use_bluetooth_you_have))
                    }
                }
            }
            6 -> {
                val javaCollection2: List<String> = p1 as List<String>
                if (!javaCollection2.isEmpty()) {
                    val array2: Array<String> = javaCollection2.toTypedArray()
                    activity.requestPermissions(array2, 2)
                    if (firstValue(activity.dataStoreRepository.permissionSettingsPrompt)) {
                        activity.showPermissionAlert(activity.getString(R.string.bluetooth_permission_settings))
                    }
                }
            }
            7 -> {
                // The pair carries two Booleans. For example (false, any) shows the "could not
                // find device" message, (true, true) opens the found-devices dialog, and (true,
                // false) does nothing.
                val pair2: Pair<*, *> = p1 as Pair<*, *>
                if (!(pair2.first as Boolean)) {
                    val pair: MessageDialogTask = MessageDialogTask(key = null, activity = activity, message = activity.getString(R.string.could_not_find_device), cancelable = false, callback = DialogActionCallback(activity, 1), buttonText = activity.getString(R.string.tab_to_connect))
                    activity.runOnUiThread(pair)
                } else {
                    if (pair2.second as Boolean) {
                        activity.navController.navigate(R.id.action_global_foundDevicesDialog, Bundle(), null)
                    }
                }
            }
            8 -> {
                val feed: Feed? = p1 as Feed?
                val state: BlacklistingState? = activity.connectViewModel.blacklistedDevice.value?.state
                if (state != null) {
                    if (state != BlacklistingState.none) {
                        return
                    }
                }
                if (feed != null) {
                    val navController = activity.navController
                    val str4: String = feed.id
                    val bundle = Bundle()
                    bundle.putString("feedId", str4)
                    navController.navigate(R.id.action_global_forcedFeedDialog, bundle, null)
                }
            }
            9 -> {
                sbSamplesChart(activity, p1 as MutableList<DeviceConnection>)
            }
            10 -> {
                val stringBuilder: StringBuilder = StringBuilder()
                // Only the activity's own string form is logged; the observed value is not used.
                stringBuilder.append(activity)
                stringBuilder.append(": found devices")
                Log.d("MainActivity", stringBuilder.toString())
            }
            11 -> {
                val firmwareVersion = p1 as FirmwareVersion?
                if (activity.currentShownFragment !is ConnectFragment && firmwareVersion != null) {
                    val versionData = firmwareVersion.versionData
                    val softwareFileUrl = versionData.software_file_url
                    if (softwareFileUrl != null) {
                        val navController = activity.navController
                        val bundle = Bundle()
                        bundle.putString("fileUrl", softwareFileUrl)
                        bundle.putString("deviceAddress", firmwareVersion.deviceAddress)
                        bundle.putString("minAppVersion", versionData.correctMinAppVersion)
                        navController.navigate(R.id.action_global_forceUpdateDialog, bundle, null)
                    }
                }
            }
            12 -> {
                val warning = p1 as LowBatteryWarning?
                if (warning != null) {
                    val materialAlertDialogBuilder3 = MaterialAlertDialogBuilder(activity)
                    materialAlertDialogBuilder3.setTitle(activity.getString(R.string.low_battery))
                    materialAlertDialogBuilder3.setMessage(warning.message)
                    materialAlertDialogBuilder3.setPositiveButton(activity.getString(R.string.general_alert_ok_btn), DialogClickListener(3))
                    // The dialog is built in every case, but shown only if the activity is not
                    // finishing.
                    if (!activity.isFinishing) {
                        materialAlertDialogBuilder3.show()
                    }
                }
            }
            13 -> {
                bluetoothStateReceiver(activity, p1 as DeviceConnection?)
            }
            else -> {
                // Every index above 13 ends up here and expects a BlacklistedDevice or null; the
                // dialog opens only for a state other than none.
                val state2: BlacklistedDevice? = p1 as BlacklistedDevice?
                if (state2 != null) {
                    val blacklistingState = state2.state
                    if (blacklistingState != BlacklistingState.none) {
                        activity.navController.navigate(BlacklistedDeviceDialogAction(state2.address, blacklistingState))
                    }
                }
            }
        }
    }

    private fun sbSamplesChart(activity: MainActivity, connections: MutableList<DeviceConnection>) {
        // The settings badge is updated only when at least one connection is in the smartref
        // group; otherwise its current visibility is left unchanged.
        if (connections.any { conn -> conn.deviceType.deviceGroup == DeviceGroup.smartref }) {
            val badgeVisible: Boolean = firstValue(activity.dataStoreRepository.settingsBadge)
            activity.setBottomBadgeVisible(R.id.settings, badgeVisible)
        }
    }

    private fun bluetoothStateReceiver(activity: MainActivity, connection: DeviceConnection?) {
        val deviceType = connection?.deviceType
        // If there is no connection or no name, the generic device string is used, so the title
        // and message always get a value for their format argument.
        val name: String = deviceType?.getDeviceName(activity.applicationContext)
            ?: activity.getString(R.string.device)
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(activity)
        materialAlertDialogBuilder.setTitle(activity.getString(R.string.ble_device_in_bl_mode_alert_title, name))
        materialAlertDialogBuilder.setMessage(activity.getString(R.string.ble_device_in_bl_mode_alert_msg, name))
        materialAlertDialogBuilder.setPositiveButton(
            activity.getString(R.string.location_util_alert_pos_btn),
            RefractiveIndexMeasure63(activity, 0)
        )
        materialAlertDialogBuilder.setNegativeButton(R.string.general_cancel, null)
        materialAlertDialogBuilder.show()
    }
}
