/*
 * Reacts to values observed by the settings fragment, with kind choosing how the untyped value is
 * cast. The current user is only logged, two Boolean flags drive the cloud switch and view model,
 * and a device list may update the calculations badge. Every kind returns Unit.
 */
package settings

import session.CurrentUser
import android.util.Log
import com.jalrezo.masterapp.enums.DeviceGroup
import com.jalrezo.masterapp.settings.views.SettingsFragment
import app.ui.binding.CloudFormBinding
import app.device.DeviceConnection
import app.ble.coroutines.firstValue

class SettingsStateObserver(private val fragment: SettingsFragment, private val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val it = p1 as CurrentUser?
                Log.d(fragment.logTag, "SettingsFragment current user name changed to: ${it?.name}")

            }
            1 -> {
                val it = p1 as Boolean
                // A false value forces the switch off; true leaves it as the user set it.
                if (!it) (fragment.binding as CloudFormBinding).countrySwitch.switchView.isChecked = false

                fragment.viewModel.cloudSwitchEnabled = it
                // The notification follows the field write, so bound views read the new value.
                fragment.viewModel.notifyPropertyChanged(32)

            }
            2 -> {
                val isEnabled: Boolean = p1 as Boolean
                if (isEnabled) {
                    // The flag left by a click that opened the paywall decides what is sent, and
                    // it is cleared afterwards.
                    fragment.viewModel.update9SensorsCloudUpdate(fragment.viewModel.shouldCheckCloudSwitch)
                    (fragment.binding as CloudFormBinding).countrySwitch.switchView.isChecked = true
                    fragment.viewModel.shouldCheckCloudSwitch = false
                } else {
                    (fragment.binding as CloudFormBinding).countrySwitch.switchView.isChecked = false
                }
            }
            else -> {
                val it = p1 as List<*>
                // An empty list, or one with no smartref device, leaves the badge unchanged.
                if (it.any { device -> (device as DeviceConnection).type.deviceGroup == DeviceGroup.smartref }) {
                    val smartrefEnabled = firstValue(fragment.viewModel.repository.smartrefPreference) as Boolean
                    fragment.viewModel.showCalculationsBadge.set(smartrefEnabled)
                }
            }
        }
        return Unit
    }

}
