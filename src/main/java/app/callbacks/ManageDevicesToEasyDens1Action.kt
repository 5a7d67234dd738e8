/*
 * Describes the navigation action from the manage-devices screen to the EasyDens1 settings screen,
 * carrying the device address as its only argument.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ManageDevicesToEasyDens1Action(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_manageDevicesFragment_to_easydens1SettingsFragment

    override val arguments: Bundle
        get() {
            // The "deviceAddress" key written here is the one EasyDens1SettingsArgs.fromBundle
            // requires; if either side changes it, fromBundle throws IllegalArgumentException.
            return Bundle().apply {
                putString("deviceAddress", deviceAddress)
            }
        }

    override fun equals(other: Any?): Boolean {
        // Two actions are equal exactly when their addresses are equal, in line with hashCode,
        // since it hashes only the address.
        return this === other ||
                other is ManageDevicesToEasyDens1Action &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        return deviceAddress.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append("ActionManageDevicesFragmentToEasydens1SettingsFragment(")
            .append("deviceAddress=")
            .append(deviceAddress)
            .append(")")
            .toString()
    }
}
