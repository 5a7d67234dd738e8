package com.jalrezo.masterapp.settings.about

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About and acknowledgements, from the settings tab: the version, the licence list and one entry. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openAbout(): MainActivity {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.aboutButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun shownTexts(): List<String> = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    @Test
    fun theAboutRowShowsTheVersionAndTheAcknowledgementsOneEntrysLicence() {
        val activity = openAbout()
        assertTrue(activity.currentShownFragment is AboutFragment)
        compose.onNodeWithText("Version 2.3.1").assertIsDisplayed()
        compose.onNodeWithText("Build 73").assertIsDisplayed()

        compose.onNodeWithText("Acknowledgements").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val names = shownTexts()
        assertEquals(listOf("Coil", "OkHttp", "Retrofit"), names.take(3))

        compose.onNodeWithText("OkHttp").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentShownFragment is AcknowledgeDetailFragment)
        compose.onNodeWithText("Apache License, Version 2.0", substring = true).assertIsDisplayed()
        // An entry read from the licence metadata has no address, so no website button.
        assertEquals(0, compose.onAllNodesWithText("Visit website").fetchSemanticsNodes().size)
    }

    @Test
    fun theStyleGuidelinesEntryComesLastAndOffersItsWebsite() {
        openAbout()
        compose.onNodeWithText("Acknowledgements").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val last = shownTexts().last()
        assertTrue(last.startsWith("Brewers Association 2023 Beer Style Guidelines"))

        compose.onNodeWithText(last).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Visit website").assertIsDisplayed()
    }
}
