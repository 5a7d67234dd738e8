package app.di

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import com.jalrezo.masterapp.MainActivity

/**
 * The "settings" buttons of MainActivityObserver's alerts: [kind] 3 (location is off) opens the location
 * settings, 0 (an instrument in bootloader mode) the Bluetooth settings. Kinds 1 and 2 answer the alert of
 * another account's data (keep it and log out, or discard it), whose account state is not observed yet.
 * Written from its callers.
 */
class RefractiveIndexMeasure63(private val activity: MainActivity, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
            3 -> activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> TODO("kind $kind comes with the account state that MainActivityObserver's branch 1 observes")
        }
    }
}
