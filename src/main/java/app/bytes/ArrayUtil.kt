package app.bytes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * R8 merged several helpers under this name (the callers also call `addDays` and `edit`, which the files still out
 * name); written with the members built files call: `ByteArrayContent` (`app.compose.ComposeStringAction`'s
 * default kind, a text) and `edit` (DataStore's edit of the settings store, `app.ble.DeviceTypeDispatchCoroutine`).
 */
object ArrayUtil {
    @JvmStatic
    suspend fun edit(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        store.edit(transform)

    @JvmStatic
    @Composable
    fun ByteArrayContent(text: String) {
        Text(text)
    }
}
