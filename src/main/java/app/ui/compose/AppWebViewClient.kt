package app.ui.compose

import android.webkit.WebViewClient

/**
 * The client of the app's web views (WebViewFactory sets it on each one).
 */
open class AppWebViewClient : WebViewClient()
