/*
 * Drives the app from its launcher intent to the settings tab, taps the terms row and checks the
 * web screen that opens. The checks cover the title, the loaded URL, JavaScript switched off and
 * that back returns to settings. While the page loads, the choreographer is paused with a 16 ms
 * frame delay and time is advanced in bounded steps. That way a spinner that keeps asking for
 * frames cannot stop the looper from going idle. Normal idling resumes only after the page is
 * marked finished.
 */
package com.jalrezo.masterapp.base.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.SettingsFragment
import links.LegalUrls
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The web screen (webFragment) from the launcher: the settings tab's terms row shows the terms page in the app. */
@RunWith(RobolectricTestRunner::class)
class WebScreenTest {
    companion object {
        @ClassRule @JvmField val cloud = CloudStubRule()
    }

    /**
     * Runs every main-looper task already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first search returning the first WebView found, or null if the tree holds none.
     */
    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun termsRowOfTheSettingsTabShowsTheTermsPageWithItsTitle() {
        // Starting from the launcher intent makes the activity start as the launcher would start
        // it; !! fails the test if the package has no launch intent.
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Selecting the tab runs the navigation listener; the idle lets the fragment switch
        // commit.
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        idle()
        val settings = activity.currentShownFragment as SettingsFragment

        // the terms-and-privacy row (SettingsClickListener kind 6); while the page loads, its spinner
        // asks for frames without end, so frames come only as the clock moves on
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        settings.requireView().findViewById<View>(R.id.privacyPolicyButton).performClick()
        // 200 ms at a 16 ms frame delay lets about 12 frames run, enough for the screen to open
        // without waiting on the spinner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        val web = activity.currentShownFragment as BaseWebViewFragment
        assertEquals(activity.getString(R.string.settings_terms_and_privacy), activity.findViewById<TextView>(R.id.title).text.toString())
        val webView = webViewIn(web.requireView())!!
        // The shadow records the last URL passed to loadUrl.
        assertEquals(LegalUrls.TERMS_AND_PRIVACY, shadowOf(webView).lastLoadedUrl)
        assertFalse(webView.settings.javaScriptEnabled)
        // Robolectric's WebView loads nothing, so the end of loading is signalled by calling the
        // client directly.
        shadowOf(webView).webViewClient.onPageFinished(webView, LegalUrls.TERMS_AND_PRIVACY)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // Frames are unpaused only after the page is marked finished, when the test expects no
        // endless frame requests.
        ShadowChoreographer.setPaused(false)
        idle()

        // Back is expected to pop the web screen and show settings again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.currentShownFragment is SettingsFragment)
    }
}
