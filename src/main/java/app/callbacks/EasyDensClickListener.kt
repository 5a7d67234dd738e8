package app.callbacks

import android.view.View
import app.alert.AlertDialogParams
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.navigation.FragmentNavigation
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.device_settings.views.EasyDens1SettingsFragment

/**
 * One listener class serves every action on the EasyDens1 settings screen. Indices 0 to 3 navigate
 * with the device id, 4 asks for reset confirmation, 5 calls onPrimaryClick, and any other index
 * calls onSecondaryClick.
 */
class EasyDensClickListener(val fragment: EasyDens1SettingsFragment, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val easyDens1SettingsFragment = fragment
        when (caseIndex) {
            0 -> {
                FragmentNavigation.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToChangeNameAction(
                        easyDens1SettingsFragment.settingsArgs().deviceId,
                    ),
                )
                return
            }
            1 -> {
                FragmentNavigation.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToDeviceInfoAction(
                        easyDens1SettingsFragment.settingsArgs().deviceId,
                    ),
                )
                return
            }
            2 -> {
                FragmentNavigation.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToDeviceDiagnosisAction(
                        easyDens1SettingsFragment.settingsArgs().deviceId,
                    ),
                )
                return
            }
            3 -> {
                FragmentNavigation.navigate(
                    easyDens1SettingsFragment,
                    EasyDens1ToZeroAdjustmentAction(
                        easyDens1SettingsFragment.settingsArgs().deviceId,
                    ),
                )
                return
            }
            4 -> {
                val alertDialogBuilder = AlertDialogBuilder(easyDens1SettingsFragment.requireContext())
                val string = easyDens1SettingsFragment.getString(R.string.easydens_interaction_reset_alert_title)
                val params = alertDialogBuilder.params as AlertDialogParams
                params.title = string
                val clickHandler = easyDens1SettingsFragment.clickHandler()
                val deviceId = easyDens1SettingsFragment.settingsArgs().deviceId
                val context = easyDens1SettingsFragment.requireContext()
                // The message embeds the device's display name, looked up by clickHandler from the
                // current device id.
                val string2 = easyDens1SettingsFragment.getString(
                    R.string.easydens_interaction_reset_alert_message,
                    clickHandler.displayName(context, deviceId),
                )
                params.message = string2
                alertDialogBuilder.positiveButton(
                    easyDens1SettingsFragment.getString(R.string.easydens_interaction_reset_alert_btn),
                    EasyDensResetConfirmListener(easyDens1SettingsFragment, 0),
                )
                alertDialogBuilder.negativeButton(R.string.general_cancel, DialogCancelListener(0))
                val activity = easyDens1SettingsFragment.mainActivity()
                // The dialog is fully built before this check but shown only when mainActivity()
                // is non-null and not finishing; otherwise the click has no visible effect.
                if (activity != null && !activity.isFinishing) {
                    alertDialogBuilder.show()
                }
                return
            }
            5 -> {
                easyDens1SettingsFragment.clickHandler().onPrimaryClick(easyDens1SettingsFragment.settingsArgs().deviceId)
                return
            }
            else -> {
                easyDens1SettingsFragment.clickHandler().onSecondaryClick(easyDens1SettingsFragment.settingsArgs().deviceId)
                return
            }
        }
    }
}
