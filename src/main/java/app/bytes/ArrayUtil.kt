package app.bytes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * R8 merged several helpers under this name (the callers also call `addDays` and `edit`, which the files still out
 * name); written with the member a built file calls: `ByteArrayContent` (`app.compose.ComposeStringAction`'s
 * default kind, a text).
 */
object ArrayUtil {
    @JvmStatic
    @Composable
    fun ByteArrayContent(text: String) {
        Text(text)
    }
}
