/*
 * Navigation arguments for the blacklisted-device screen, rebuilt from a Bundle. fromBundle checks
 * the device address first and then the blacklisting state. It throws IllegalArgumentException
 * when either key is absent or holds null, so a returned instance always has both values non-null.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalrezo.masterapp.BlacklistingState
import java.io.Serializable

data class DeviceBlacklistedFragmentArgs(
    val deviceAddress: String,
    val blacklistingState: BlacklistingState
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeviceBlacklistedFragmentArgs {
            // The class loader must be set before any read so the bundle can unmarshal the app's
            // own BlacklistingState class.
            bundle.classLoader = DeviceBlacklistedFragmentArgs::class.java.classLoader
            val tmpDeviceAddress : String?
            if (bundle.containsKey("deviceAddress")) {
                tmpDeviceAddress = bundle.getString("deviceAddress")
                if (tmpDeviceAddress == null) {
                    throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }
            val tmpBlacklistingState : BlacklistingState?
            if (bundle.containsKey("blacklistingState")) {
                // This tests the declared type, not the stored value: if BlacklistingState were
                // neither Parcelable nor Serializable, every bundle containing the key would throw
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(BlacklistingState::class.java) || Serializable::class.java.isAssignableFrom(BlacklistingState::class.java)) {
                        // The cast is checked at run time, so a stored value of another type
                        // throws ClassCastException here instead of reaching the null check.
                        tmpBlacklistingState = bundle.get("blacklistingState") as BlacklistingState?
                } else {
                    throw UnsupportedOperationException(BlacklistingState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (tmpBlacklistingState == null) {
                    throw IllegalArgumentException("Argument \"blacklistingState\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blacklistingState\" is missing and does not have an android:defaultValue")
            }
            return DeviceBlacklistedFragmentArgs(tmpDeviceAddress, tmpBlacklistingState)
        }
    }
}
