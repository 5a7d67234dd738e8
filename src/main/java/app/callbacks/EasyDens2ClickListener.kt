/*
 * Handles taps on the EasyDens2 settings screen, where the index fixed at construction picks the
 * action. Indexes 0 to 5 navigate through FragmentNavigator with an action object built from the
 * device address, 6 asks for confirmation before a reset, 7 connects the device, and any other
 * index disconnects it. Each branch reads the address from the fragment's args() at click time, so
 * it uses whatever arguments the fragment holds when the tap happens.
 */
package app.callbacks

import android.view.View
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.navigation.FragmentNavigator
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.devicesettings.views.EasyDens2SettingsFragment

class EasyDens2ClickListener(
    private val fragment: EasyDens2SettingsFragment,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val easyDens2SettingsFragment = this.fragment

        when (index) {
            0 -> {
                val deviceAddress: String = easyDens2SettingsFragment.args().deviceAddress
                FragmentNavigator.navigate(easyDens2SettingsFragment, ActionToChangeNameFragment(deviceAddress))
                return
            }

            1 -> {
                val deviceAddress2: String = easyDens2SettingsFragment.args().deviceAddress
                FragmentNavigator.navigate(easyDens2SettingsFragment, ActionToChangeStandByTimeFragment(deviceAddress2))
            }

            2 -> {
                val deviceAddress3: String = easyDens2SettingsFragment.args().deviceAddress
                FragmentNavigator.navigate(easyDens2SettingsFragment, ActionToChangeLedFragment(deviceAddress3))
            }

            3 -> {
                val deviceAddress4: String = easyDens2SettingsFragment.args().deviceAddress
                FragmentNavigator.navigate(easyDens2SettingsFragment, ActionToDeviceInformationFragment(deviceAddress4))
            }

            4 -> {
                val deviceAddress5: String = easyDens2SettingsFragment.args().deviceAddress
                FragmentNavigator.navigate(easyDens2SettingsFragment, ActionToDeviceDiagnosisFragment(deviceAddress5))
            }

            5 -> {
                val deviceAddress6: String = easyDens2SettingsFragment.args().deviceAddress
                FragmentNavigator.navigate(easyDens2SettingsFragment, ActionToEasydensZeroAdjustmentFragment(deviceAddress6))
            }

            6 -> {
                // The dialog is built with the fragment's context, and its message is formatted
                // with the device name that the click handler finds for the current address.
                val alertDialogBuilder = AlertDialogBuilder(easyDens2SettingsFragment.requireContext())
                alertDialogBuilder.setTitle(easyDens2SettingsFragment.getString(R.string.easydens_interaction_reset_alert_title))
                alertDialogBuilder.setMessage(easyDens2SettingsFragment.getString(R.string.easydens_interaction_reset_alert_message, easyDens2SettingsFragment.clickHandler().getDeviceName(easyDens2SettingsFragment.requireContext(), easyDens2SettingsFragment.args().deviceAddress)))
                // Confirming passes action type 1 to SettingsDialogClickListener, which casts the
                // fragment to EasyDens2SettingsFragment and resets the device found at its
                // address, if one is found.
                alertDialogBuilder.setPositiveButton(easyDens2SettingsFragment.getString(R.string.easydens_interaction_reset_alert_btn), SettingsDialogClickListener(easyDens2SettingsFragment, 1))
                alertDialogBuilder.setNegativeButton(R.string.general_cancel, DialogCancelListener(1))
                val activity = easyDens2SettingsFragment.mainActivity()
                // The dialog is shown only while the hosting activity exists and is not finishing,
                // because showing a dialog on a finishing activity can fail; otherwise the tap
                // does nothing.
                if (activity != null && !activity.isFinishing) {
                    alertDialogBuilder.show()
                }
            }

            7 -> {
                easyDens2SettingsFragment.clickHandler().connectDevice(easyDens2SettingsFragment.args().deviceAddress)
            }

            else -> {
                // Every index outside 0 to 7, negative ones included, falls through to here and
                // disconnects the device.
                easyDens2SettingsFragment.clickHandler().disconnectDevice(easyDens2SettingsFragment.args().deviceAddress)
            }
        }
    }
}
