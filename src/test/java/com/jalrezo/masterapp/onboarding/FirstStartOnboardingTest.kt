/*
 * Launches MainActivity from the launcher intent through ActivityScenario and checks the
 * onboarding flow. An empty Compose rule attaches to whatever Compose content that activity shows.
 * The first test finishes onboarding, closes the activity and launches again to prove the finished
 * state is kept. The second opens another app's info card, then ends onboarding through the
 * welcome screen added as an overlay. With the Compose clock stopped in setup, the tests move the
 * UI forward by idling the main looper.
 */
package com.jalrezo.masterapp.onboarding

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A fresh install shows onboarding once; continuing with the running app ends it at the measure tab. */
@RunWith(RobolectricTestRunner::class)
class FirstStartOnboardingTest {
    /**
     * createEmptyComposeRule starts no activity itself; it finds the Compose hierarchy of the
     * activity each test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // The measure tab's first screen animates without end; the clock advances only when a test says so.
    @org.junit.Before
    fun stopTheClock() {
        compose.mainClock.autoAdvance = false
    }

    /**
     * Each call starts a new activity instance, so calling it again after close acts as a restart
     * that keeps stored state.
     */
    private fun launch() = ActivityScenario.launch<MainActivity>(
        MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
    )

    private fun string(id: Int) = MasterApp.context.getString(id)

    @Test
    fun onboardingShowsOnceAndEndsAtTheMeasureTab() {
        val first = launch()
        compose.onNodeWithText(string(R.string.onboarding_title)).assertExists()
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The onboarding fragment must be gone and the selected tab must equal the graph's start
        // destination.
        first.onActivity { activity ->
            assertNull(activity.supportFragmentManager.fragments.firstOrNull { it is OnboardingFragment })
            assertEquals(activity.navController.graph.startDestinationId, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        }
        first.close()

        // Idling inside onActivity lets the relaunched activity finish startup before the title is
        // looked up.
        launch().onActivity { shadowOf(Looper.getMainLooper()).idle() }
        compose.onNodeWithText(string(R.string.onboarding_title)).assertDoesNotExist()
    }

    @Test
    fun anAppsInfoCardShowsWhatItMeasuresAndTheWelcomeScreenEndsOnboarding() {
        val scenario = launch()
        // Takes any app other than the current one; first throws if no other app is available.
        val app = JalreZoApp.availableApps.first { it != JalreZoApp.currentApp }
        // The info icon of the other app's row (the row's own tap selects it).
        val title = string(app.onboardingTitle())
        // Matches clickable nodes inside a clickable row that contains the title. useUnmergedTree
        // keeps the icon's node apart from its row's merged node, and onFirst takes the first
        // match.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(title))), useUnmergedTree = true)
            .onFirst().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText(string(R.string.apps_promotion_measurements_supported_in)).assertExists()

        // Adding the welcome screen directly as an overlay reaches its finish button without
        // stepping through the earlier onboarding screens.
        scenario.onActivity { it.addOverlayFragment(WelcomeFragment()) }
        compose.onNodeWithText(string(R.string.welcome_screen_finish_button)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An empty overlay holder means the welcome fragment removed itself.
        scenario.onActivity { activity ->
            assertNull(activity.supportFragmentManager.findFragmentById(R.id.activity_main_overlay_fragment_holder))
        }
        scenario.close()
        // The relaunch shows that finishing through the welcome screen also marks onboarding done.
        launch().onActivity { shadowOf(Looper.getMainLooper()).idle() }
        compose.onNodeWithText(string(R.string.onboarding_title)).assertDoesNotExist()
    }
}
