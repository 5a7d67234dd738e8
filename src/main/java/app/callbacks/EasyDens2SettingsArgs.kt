/*
 * Holds the required deviceAddress argument of the EasyDens2 settings screen and rebuilds it from
 * a Bundle; equals, hashCode and toString depend only on that address.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

class EasyDens2SettingsArgs(
    val deviceAddress: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is EasyDens2SettingsArgs &&
                deviceAddress == other.deviceAddress
    }

    override fun hashCode(): Int {
        return deviceAddress.hashCode()
    }

    override fun toString(): String {
        return StringBuilder()
            .append("EasyDens2SettingsFragmentArgs(")
            .append("deviceAddress=")
            .append(deviceAddress)
            .append(")")
            .toString()
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EasyDens2SettingsArgs {
            // The class loader is set before reading so that parcelable values in the bundle are
            // unpacked with this app's classes.
            bundle.classLoader = EasyDens2SettingsArgs::class.java.classLoader
            // A missing key and a key mapped to null both throw IllegalArgumentException, each
            // with its own message; an empty address is accepted.
            if (!bundle.containsKey("deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            } else {
                val addr = bundle.getString("deviceAddress")
                    ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
                return EasyDens2SettingsArgs(addr)
            }
        }
    }
}
