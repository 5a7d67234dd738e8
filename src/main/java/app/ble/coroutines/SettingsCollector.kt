/*
 * Wraps a downstream collector and turns each Preferences snapshot into one per-serial value
 * chosen by type: a Base64-decoded key, a saved name, or a battery level.
 */
package app.ble.coroutines

import android.util.Base64
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalrezo.masterapp.MasterApp
import kotlinx.coroutines.flow.FlowCollector

class SettingsCollector(
    val collector: FlowCollector<Any?>,
    val serial: String,
    val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any type other than 0 or 1 falls to the battery branch, so 2 and -5 both read the
        // warning level.
        when (type) {
            0 -> {
                val packageName = MasterApp.appContext.packageName
                // The key is the package name, then ".encryptionKey.", then the serial; a missing
                // entry emits null.
                val stringValue = (value as Preferences)[stringPreferencesKey(packageName + ".encryptionKey." + serial)]
                val decoded = stringValue?.let { Base64.decode(it, Base64.DEFAULT) }
                collector.emit(decoded)
            }
            1 -> {
                val name = (value as Preferences)[stringPreferencesKey("deviceNameBySerial$serial")]
                collector.emit(name)
            }
            else -> {
                // -1 when no battery warning was shown yet
                val level = (value as Preferences)[intPreferencesKey("lastShownBatteryWarning$serial")] ?: -1
                collector.emit(level)
            }
        }
    }
}
