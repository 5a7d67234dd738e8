/*
 * Navigation arguments for the loading dialog, rebuilt from a Bundle. The text key must be
 * present, but its value may be null, so only a missing key throws IllegalArgumentException.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * @property text text to show while loading
 */
public data class LoadingDialogFragmentArgs(
    public val text: String?,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LoadingDialogFragmentArgs {
            bundle.classLoader = LoadingDialogFragmentArgs::class.java.classLoader
            val __text =
                if (bundle.containsKey("text")) {
                    bundle.getString("text")
                } else {
                    throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
                }
            return LoadingDialogFragmentArgs(__text)
        }
    }
}
