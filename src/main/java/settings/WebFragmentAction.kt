/*
 * Navigation direction to the web screen that passes a URL and a title as string arguments.
 */
package settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.jalrezo.masterapp.R

data class WebFragmentAction(
    val url: String,
    val title: String
) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_webFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so changes made to it never reach the action.
            val result = Bundle()
            result.putString("url", this.url)
            result.putString("title", this.title)
            return result
        }

    override fun toString(): String = "ActionSettingsFragmentToWebFragment(url=$url, title=$title)"
}
