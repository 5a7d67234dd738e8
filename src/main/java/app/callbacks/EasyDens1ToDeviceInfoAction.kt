/*
 * Describes the navigation action from the EasyDens1 settings screen to the device information
 * screen; the device address is its single argument, stored under "deviceAddress".
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class EasyDens1ToDeviceInfoAction(
    val deviceAddress: String
) : NavDirections {
    override val actionId: Int = R.id.action_easydens1SettingsFragment_to_deviceInformationFragment

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle holding only the address, so a caller
            // cannot alter the values seen by later readers.
            return Bundle().apply {
                putString("deviceAddress", deviceAddress)
            }
        }

    override fun equals(other: Any?): Boolean {
        // Instances are equal exactly when their addresses match, which agrees with hashCode,
        // since it hashes only the address.
        return this === other ||
                other is EasyDens1ToDeviceInfoAction &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        return deviceAddress.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append("ActionEasydens1SettingsFragmentToDeviceInformationFragment(")
            .append("deviceAddress=")
            .append(deviceAddress)
            .append(")")
            .toString()
    }
}
