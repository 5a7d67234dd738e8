/*
 * Handles the clicks of seven controls on the EasyDens1 settings screen, with caseIndex choosing
 * the action. Indices 0 to 3 navigate to a sub-screen for the current device, index 4 opens a
 * reset confirmation dialog, index 5 connects the device and every other index disconnects it.
 * Each branch reads the device address from the fragment's args() at click time, not when the
 * listener is built.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.navigation.FragmentNavigator
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens1SettingsFragment

/**
 * The listener keeps a strong reference to the fragment, so it should live no longer than the
 * fragment's views.
 */
class EasyDensClickListener(val fragment: EasyDens1SettingsFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val easyDens1SettingsFragment = fragment
        when (caseIndex) {
            0 -> {
                // The four navigation branches differ only in the action class. Each passes the
                // same device address, so the target screen works on the device this settings
                // screen shows.
                FragmentNavigator.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToChangeNameAction(
                        easyDens1SettingsFragment.args().deviceAddress,
                    ),
                )
                return
            }
            1 -> {
                FragmentNavigator.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToDeviceInfoAction(
                        easyDens1SettingsFragment.args().deviceAddress,
                    ),
                )
                return
            }
            2 -> {
                FragmentNavigator.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToDeviceDiagnosisAction(
                        easyDens1SettingsFragment.args().deviceAddress,
                    ),
                )
                return
            }
            3 -> {
                FragmentNavigator.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToZeroAdjustmentAction(
                        easyDens1SettingsFragment.args().deviceAddress,
                    ),
                )
                return
            }
            4 -> {
                val alertDialogBuilder = AlertDialogBuilder(easyDens1SettingsFragment.requireContext())
                val string = easyDens1SettingsFragment.getString(R.string.easydens_interaction_reset_alert_title)
                alertDialogBuilder.setTitle(string)
                // The device name in the dialog message comes from the click handler and is
                // resolved with the fragment's context and the current device address.
                val clickHandler = easyDens1SettingsFragment.clickHandler()
                val deviceId = easyDens1SettingsFragment.args().deviceAddress
                val context = easyDens1SettingsFragment.requireContext()
                val string2 = easyDens1SettingsFragment.getString(
                    R.string.easydens_interaction_reset_alert_message,
                    clickHandler.getDeviceName(context, deviceId),
                )
                alertDialogBuilder.setMessage(string2)
                // The dialog does nothing by itself on confirm. The reset work runs only in the
                // listener attached to the positive button, while the cancel button gets its own
                // listener.
                alertDialogBuilder.setPositiveButton(
                    easyDens1SettingsFragment.getString(R.string.easydens_interaction_reset_alert_btn),
                    SettingsDialogClickListener(easyDens1SettingsFragment, 0),
                )
                alertDialogBuilder.setNegativeButton(R.string.general_cancel, DialogCancelListener(0))
                val activity = easyDens1SettingsFragment.mainActivity()
                // The dialog is shown only while the hosting activity exists and is not finishing.
                // Otherwise the built dialog is dropped and the click has no visible effect.
                if (activity != null && !activity.isFinishing) {
                    alertDialogBuilder.show()
                }
                return
            }
            5 -> {
                easyDens1SettingsFragment.clickHandler().connectDevice(easyDens1SettingsFragment.args().deviceAddress)
                return
            }
            else -> {
                easyDens1SettingsFragment.clickHandler().disconnectDevice(easyDens1SettingsFragment.args().deviceAddress)
                return
            }
        }
    }
}
