/*
 * Builds a new full-size WebView on each call, with JavaScript switched on or off, its background
 * taken from a colour resource, and the given client attached.
 */
package app.ui.compose

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class WebViewFactory(
    val javascript: Boolean,
    @ColorRes  val  bgColor: Int,
    val client: AppWebViewClient,
) : Function1<Context, WebView> {

    override fun invoke(context: Context): WebView {
        val webView = WebView(context)
        with(webView.settings) {
            this.javaScriptEnabled = javascript
        }
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // bgColor is a resource id, so it is resolved here against the context passed in.
        webView.setBackgroundColor(ContextCompat.getColor(context,bgColor))
        webView.webViewClient = client
        return webView
    }
}
