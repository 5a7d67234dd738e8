/*
 * Describes the navigation action from the manage-devices screen to a web screen, carrying a url
 * and a title as string arguments.
 */
package app.callbacks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

class ManageDevicesToWebAction(
    val url: String,
    val title: String
) : NavDirections {
    override val actionId: Int = R.id.action_manageDevicesFragment_to_webFragment

    override val arguments: Bundle
        get() {
            // The values are stored under the keys "url" and "title"; both are non-null, and
            // neither is checked for content.
            return Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
        }

    override fun equals(other: Any?): Boolean {
        // Equal only when both url and title match.
        return this === other || when {
            other !is ManageDevicesToWebAction -> false
            url != other.url -> false
            title != other.title -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The hash is 31 times the url hash plus the title hash; for example, url "a" (97) and
        // title "c" (99) give 31*97+99 = 3106.
        var result = url.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionManageDevicesFragmentToWebFragment(" +
                "url=" + url + ", " +
                "title=" + title +
                ")"
    }
}
