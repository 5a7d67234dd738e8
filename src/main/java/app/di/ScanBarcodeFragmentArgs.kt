/*
 * Reads the scan screen's navigation arguments from a Bundle. checkForExisting is required and
 * hintText is optional.
 */
package app.di

import android.os.Bundle
import androidx.navigation.NavArgs

data class ScanBarcodeFragmentArgs(
    val checkForExisting: Boolean,
    val hintText: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanBarcodeFragmentArgs {
            // Setting the class loader before any reads lets the bundle unparcel its values with
            // this module's classes.
            bundle.setClassLoader(ScanBarcodeFragmentArgs::class.java.getClassLoader())
            var hintText: String? = null
            if (bundle.containsKey("hintText")) {
                // hintText stays null when the key is absent, or when it is present but holds
                // null.
                hintText = bundle.getString("hintText")
            }
            if (!bundle.containsKey("checkForExisting")) {
                // Without this key there is no default to fall back on, so construction fails.
                throw java.lang.IllegalArgumentException("Required argument \"checkForExisting\" is missing and does not have an android:defaultValue")
            } else {
                val checkForExisting = bundle.getBoolean("checkForExisting")
                return ScanBarcodeFragmentArgs(checkForExisting, hintText)
            }
        }
    }
}
