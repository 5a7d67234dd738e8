/*
 * Describes the navigation action from the manage-devices screen to the Smartref settings screen,
 * passing the device address under "deviceAddress".
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ManageDevicesToSmartrefAction(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_manageDevicesFragment_to_smartrefSettingsFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so each navigation gets its own copy.
            return Bundle().apply {
                putString("deviceAddress", deviceAddress)
            }
        }

    override fun equals(other: Any?): Boolean {
        // Equal exactly when the addresses are equal, matching hashCode, which hashes only the
        // address.
        return this === other ||
                other is ManageDevicesToSmartrefAction &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        return deviceAddress.hashCode()
    }

    override fun toString(): String =
        "ActionManageDevicesFragmentToSmartrefSettingsFragment(" +
                "deviceAddress=" +
                deviceAddress +
                ")"
}
