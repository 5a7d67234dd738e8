/*
 * Serves several buttons of the device settings fragment, with the action index fixed at
 * construction choosing the effect. Indexes 0 to 3 navigate with the fragment's device address, 4
 * calls update, 5 confirms before a reset, 6 connects, and any other value disconnects. The
 * address is read from the fragment's args on each click.
 */
package app.callbacks

import android.view.View
import com.jalrezo.masterapp.R
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDeviceSettingsFragment
import app.navigation.FragmentNavigator

/**
 * No range check: negative or large indexes all reach the disconnect branch.
 */
class EasyDeviceSettingsClickListener(
    val fragment: EasyDeviceSettingsFragment,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = fragment
        when (actionIndex) {
            0 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    directions = SmartRefToChangeNameAction(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            1 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    directions = SmartRefToChangeStandByTimeAction(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            2 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    directions = SmartRefToChangeLedAction(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            3 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    directions = SmartRefToDeviceInformationAction(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            // Index 4 passes done = false to the fragment's update and navigates nowhere.
            4 -> {
                fragment.update(done = false)
            }
            5 -> {
                // Reset needs the device object, not just the address; if findDevice gives null,
                // the click does nothing and no dialog appears.
                val device = fragment.clickHandler().findDevice(fragment.args().deviceAddress)
                if (device != null) {
                    val builder = AlertDialogBuilder(fragment.requireContext())
                    builder.setTitle(fragment.getString(R.string.easydens_interaction_reset_alert_title))
                    // The message is formatted with the handler's name for this address.
                    builder.setMessage(fragment.getString(
                        R.string.easydens_interaction_reset_alert_message,
                        fragment.clickHandler().getDeviceName(fragment.requireContext(), fragment.args().deviceAddress)
                    ))
                    builder.setPositiveButton(
                        fragment.getString(R.string.easydens_interaction_reset_alert_btn),
                        // SettingsDialogClickListener(fragment, device, 0)'s case (that merged listener is out):
                        { _, _ -> fragment.clickHandler().resetDevice(device) }
                    )
                    // Only the positive button triggers resetDevice; cancel hands off to
                    // DialogCancelListener.
                    builder.setNegativeButton(R.string.general_cancel, DialogCancelListener(2))
                    val activity = fragment.mainActivity()
                    // Showing a dialog on a missing or finishing activity is skipped, so a click
                    // while the screen closes builds the dialog but never shows it.
                    if (activity != null && !activity.isFinishing) {
                        builder.show()
                    }
                }
            }
            // Connect and disconnect pass the address straight to the click handler, with no
            // dialog.
            6 -> {
                val handler = fragment.clickHandler()
                handler.connectDevice(fragment.args().deviceAddress)
            }
            else -> {
                val handler = fragment.clickHandler()
                handler.disconnectDevice(fragment.args().deviceAddress)
            }
        }
    }
}
