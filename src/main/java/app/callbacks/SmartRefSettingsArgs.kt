package app.callbacks

import android.os.Bundle
import androidx.navigation.NavArgs

/** The newer SmartRef settings screen's argument (what its `args()` answers to EasyDeviceSettingsClickListener). */
data class SmartRefSettingsArgs(val deviceAddress: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SmartRefSettingsArgs = SmartRefSettingsArgs(
            requireNotNull(bundle.getString("deviceAddress")) { "Required argument \"deviceAddress\" is missing" }
        )
    }
}
