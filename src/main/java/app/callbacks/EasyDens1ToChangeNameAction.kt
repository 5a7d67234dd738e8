/*
 * Describes the navigation action from the EasyDens1 settings screen to the change-name screen,
 * passing the device address under the key "deviceAddress".
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class EasyDens1ToChangeNameAction(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens1SettingsFragment_to_changeNameFragment

    override val arguments: Bundle
        get() {
            // A fresh Bundle is built on every read of arguments, so changing one returned bundle
            // does not affect later reads.
            return Bundle().apply {
                putString("deviceAddress", deviceAddress)
            }
        }

    /**
     * Equality uses only the address, matching hashCode, so two actions for the same device
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is EasyDens1ToChangeNameAction &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        return deviceAddress.hashCode()
    }

    override fun toString(): String =
        "ActionEasydens1SettingsFragmentToChangeNameFragment(" +
                "deviceAddress=" +
                deviceAddress +
                ")"
}
