/*
 * Builds the fragment's three string navigation arguments from a Bundle and rejects any that are
 * missing or null. fromBundle checks the keys in a fixed order, fileUrl, deviceAddress and then
 * minAppVersion, and throws for the first one that fails.
 */
package app.deviceupdate

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Args for ForceEasyDeviceUpdateFragment
 */
data class ForceEasyDeviceUpdateFragmentArgs(
    val fileUrl: String,
    val deviceAddress: String,
    val minAppVersion: String
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForceEasyDeviceUpdateFragmentArgs {
            // The class loader is set before any value is read, so the bundle uses this class's
            // loader when it unparcels its contents.
            bundle.classLoader = ForceEasyDeviceUpdateFragmentArgs::class.java.classLoader
            // containsKey separates a missing key from a key stored with null, and each case
            // throws IllegalArgumentException with its own message.
            if (!bundle.containsKey("fileUrl")) {
                throw IllegalArgumentException("Required argument \"fileUrl\" is missing and does not have an android:defaultValue")
            }
            // A bundle holding "fileUrl" mapped to null passes the key check above and throws here
            // instead.
            val fileUrl = bundle.getString("fileUrl")
                ?: throw IllegalArgumentException("Argument \"fileUrl\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("deviceAddress")) {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            val deviceAddress = bundle.getString("deviceAddress")
                ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("minAppVersion")) {
                throw IllegalArgumentException("Required argument \"minAppVersion\" is missing and does not have an android:defaultValue")
            }
            val minAppVersion = bundle.getString("minAppVersion")
                ?: throw IllegalArgumentException("Argument \"minAppVersion\" is marked as non-null but was passed a null value.")
            // The values are not checked any further, so an empty string is accepted for any of
            // the three keys.
            return ForceEasyDeviceUpdateFragmentArgs(fileUrl, deviceAddress, minAppVersion)
        }
    }
}
