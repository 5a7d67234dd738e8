/*
 * Tests the composable that shows a link in a web view. The test finds the WebView by walking the
 * activity's view tree. It reads the loaded address and the JavaScript setting through
 * Robolectric's shadow, and it ends the page load by hand through the shadow's WebViewClient.
 */
package app.ui.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A link shown in the app: the page's web view, its loading indicator until the page has loaded, JavaScript for YouTube only. */
@RunWith(RobolectricTestRunner::class)
class ShowLinkContentTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Matches a node whose semantics report an indeterminate progress range, which is how the
     * loading indicator is recognised.
     */
    private val loading = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    /**
     * Searches depth-first from the decor view and returns the first WebView found, or null when
     * the tree holds none.
     */
    private fun webView(view: View = compose.activity.window.decorView): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pageShowsTheLoadingIndicatorUntilItHasLoadedAndKeepsItsWebView() {
        compose.setContent { ShowLinkContent("https://help.vendor.example/faq") }
        compose.waitForIdle()
        val page = webView()!!
        assertEquals("https://help.vendor.example/faq", shadowOf(page).lastLoadedUrl)
        assertFalse(page.settings.javaScriptEnabled)
        compose.onNode(loading).assertExists()

        // Robolectric loads no pages, so onPageFinished is called directly on the UI thread, the
        // way the view's client would see it.
        compose.runOnUiThread { shadowOf(page).webViewClient.onPageFinished(page, "https://help.vendor.example/faq") }
        compose.waitForIdle()
        compose.onNode(loading).assertDoesNotExist()
        // Hiding the indicator must not rebuild the web view: the same instance is still in the
        // tree after recomposition.
        assertSame(page, webView())
    }

    @Test
    fun youTubeLinkRunsJavaScript() {
        compose.setContent { ShowLinkContent("https://www.youtube.com/watch?v=abc") }
        compose.waitForIdle()
        assertTrue(webView()!!.settings.javaScriptEnabled)
    }
}
