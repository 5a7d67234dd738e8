package app.callbacks

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.device_settings.views.EasyDeviceSettingsFragment
import app.navigation.FragmentNavigator

/**
 * actionIndex is fixed at construction and picks the branch in onClick. Indices 0 to 6 have their
 * own branches, and any other value goes to handleSecondaryAction.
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
                    navDirections = RefractiveIndexMeasure39(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            1 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    navDirections = RecordingsViewModel(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            2 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    navDirections = DeviceSettingsDirection(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            3 -> {
                FragmentNavigator.navigate(
                    fragment = fragment,
                    navDirections = DeviceSettingsSubpageDirection(
                        deviceAddress = fragment.args().deviceAddress
                    )
                )
            }
            4 -> {
                // This branch navigates nowhere. It only calls update with done = false.
                fragment.update(done = false)
            }
            5 -> {
                val device = fragment.clickHandler().getDevice(fragment.args().deviceAddress)
                // If no device matches the address, nothing happens: no alert is built and no
                // error is shown.
                if (device != null) {
                    val builder = F3.E_2(fragment.requireContext())
                    val params = builder.c as g.e_2
                    params.d = fragment.getString(R.string.easydens_interaction_reset_alert_title)
                    params.f = fragment.getString(
                        R.string.easydens_interaction_reset_alert_message,
                        fragment.clickHandler().getDeviceName(fragment.requireContext(), fragment.args().deviceAddress)
                    )
                    // The confirm handler receives the device object looked up above, not the
                    // address, along with index 0.
                    builder.o(
                        fragment.getString(R.string.easydens_interaction_reset_alert_btn),
                        AdditionalValueType2(
                            fragment = fragment,
                            deviceConnection = device,
                            index = 0
                        )
                    )
                    builder.m(R.string.general_cancel, DialogDismissListener(2))
                    val activity = fragment.mainActivity()
                    // The alert is built either way but shown only while the activity exists and
                    // is not finishing. Otherwise the click has no visible effect.
                    if (activity != null && !activity.isFinishing) {
                        builder.p()
                    }
                }
            }
            6 -> {
                val handler = fragment.clickHandler()
                handler.handleAction(fragment.args().deviceAddress)
            }
            else -> {
                val handler = fragment.clickHandler()
                handler.handleSecondaryAction(fragment.args().deviceAddress)
            }
        }
    }
}
