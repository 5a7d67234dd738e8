package app.ui.web

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.compose.AppWebViewClient
import app.ui.compose.ThemedAndroidViewHost
import app.ui2.PdfUrlViewer

/**
 * Shows a link inside the app: a PDF link in the PDF viewer, any other page in the themed web view, which shows
 * its loading indicator until the page has finished loading (JavaScript only for YouTube pages). Written from its
 * caller, BaseWebViewFragment; the first commit's body stands R8-merged in app/font/FontLoader (out of the build).
 */
@Composable
fun ShowLinkContent(link: String) {
    val loading = remember { mutableStateOf(true) }
    if (link.contains(".pdf")) {
        PdfUrlViewer(url = link)
    } else {
        val client = remember {
            object : AppWebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    loading.value = false
                }
            }
        }
        ThemedAndroidViewHost.showThemedAndroidView(link, loading.value, client, null, link.contains("youtube"), 0, currentComposer, 0)
    }
}
