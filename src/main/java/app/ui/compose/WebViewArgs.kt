package app.ui.compose

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web screen's navigation arguments (webFragment): the page's url and the title shown above it. Written from
 * its caller, BaseWebViewFragment.
 */
data class WebViewArgs(
    val url: String,
    val title: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs {
            bundle.setClassLoader(WebViewArgs::class.java.classLoader)
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Required argument \"url\" is missing or null")
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Required argument \"title\" is missing or null")
            return WebViewArgs(url, title)
        }
    }
}
