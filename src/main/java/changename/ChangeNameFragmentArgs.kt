/*
 * Holds the required deviceAddress navigation argument and rebuilds it from a Bundle, rejecting
 * both a missing key and a key that maps to null.
 */
package changename

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChangeNameFragmentArgs(val deviceAddress: String) : NavArgs {

    /** Companion to create [ChangeNameFragmentArgs] from a [Bundle]. */
    public companion object {

        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChangeNameFragmentArgs {
            bundle.setClassLoader(ChangeNameFragmentArgs::class.java.classLoader)

            // containsKey tells an absent key apart from a present null value, so each case gets
            // its own IllegalArgumentException message.
            val deviceAddress: String = if (bundle.containsKey("deviceAddress")) {
                bundle.getString("deviceAddress") ?: throw IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue")
            }

            return ChangeNameFragmentArgs(deviceAddress)
        }
    }
}
