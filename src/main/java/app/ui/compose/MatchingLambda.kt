/*
 * Does one of five things with the given value and target, chosen by kind: loads target as a URL
 * into a WebView (0), tests whether a found device (1) or error record (2) has target as its
 * address, finds the first connection with that address or null (3), or marks a semantics receiver
 * as an image described by target.
 */
package app.ui.compose

import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.device.DeviceConnection
import model.ErrorRecord
import model.FoundDevice

class MatchingLambda(
    val target: String,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The value must have the type its kind expects, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val webView = value as WebView
                webView.loadUrl(target)
            }
            1 -> {
                val item = value as FoundDevice
                item.device.address == target
            }
            2 -> {
                val item = value as ErrorRecord
                item.connection.device.address == target
            }
            3 -> {
                val it = value as List<DeviceConnection>
                it.firstOrNull { conn -> conn.device.address == target }
            }
            else -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.contentDescription = target
                semantics.role = Role.Image
                Unit
            }
        }
    }
}
