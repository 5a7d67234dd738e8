/*
 * Describes the navigation action from the manage-devices screen to the EasyDens2 settings screen,
 * carrying the device address.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ManageDevicesToEasyDens2Action(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_manageDevicesFragment_to_easydens2SettingsFragment

    override val arguments: Bundle
        get() {
            // Writes the same "deviceAddress" key that EasyDens2SettingsArgs.fromBundle reads; a
            // mismatch there would make fromBundle throw.
            return Bundle().apply {
                putString("deviceAddress", deviceAddress)
            }
        }

    override fun equals(other: Any?): Boolean {
        // Equal exactly when the addresses are equal, consistent with hashCode.
        return this === other ||
                other is ManageDevicesToEasyDens2Action &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        return deviceAddress.hashCode()
    }

    override fun toString(): String =
        "ActionManageDevicesFragmentToEasydens2SettingsFragment(" +
                "deviceAddress=" +
                deviceAddress +
                ")"
}
