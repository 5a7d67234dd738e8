package app.bytes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * R8 merged several helpers under this name (the callers also call `addDays`, which the files still out name, and
 * `edit`, which is DataStore's own `edit`: its callers call that); written with the member built files call:
 * `ByteArrayContent` (`app.compose.ComposeStringAction`'s default kind, a text).
 */
object ArrayUtil {
    @JvmStatic
    @Composable
    fun ByteArrayContent(text: String) {
        Text(text)
    }
}
