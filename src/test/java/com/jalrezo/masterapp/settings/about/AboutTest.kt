/*
 * Walks from the settings tab's name row into About, then into Acknowledgements and two of its
 * entries. The Compose screens are read through an empty compose rule attached to the activity
 * SettingsTabWalk launches. Every click is followed by SettingsTabWalk.idle, so navigation
 * completes before the next assertion. shownTexts narrows the whole semantics tree to the known
 * acknowledgement rows.
 */
package com.jalrezo.masterapp.settings.about

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** About and acknowledgements, from the settings tab: the version, the licence list and one entry. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    /**
     * An empty compose rule starts no activity of its own; it finds the Compose content of
     * whatever activity the test launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun openAbout(): MainActivity {
        val settings = SettingsTabWalk.settingsTab()
        // nameField is the settings row that leads to the About screen.
        settings.binding.nameField.performClick()
        SettingsTabWalk.idle()
        return settings.requireActivity() as MainActivity
    }

    /** The acknowledgement rows shown, in order (other tabs' Compose screens stay composed beside them). */
    private fun shownTexts(): List<String> = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        .filter { it in listOf("Coil", "OkHttp", "Retrofit") || it.startsWith("Brewers Association") }

    @Test
    fun theAboutRowShowsTheVersionAndTheAcknowledgementsOneEntrysLicence() {
        val activity = openAbout()
        assertTrue(activity.currentShownFragment is AboutFragment)
        compose.onNodeWithText("Version 2.3.1").assertIsDisplayed()
        compose.onNodeWithText("Build 73").assertIsDisplayed()

        compose.onNodeWithText("Acknowledgements").performClick()
        SettingsTabWalk.idle()
        // shownTexts matches every node with the empty substring, which gives all nodes that have
        // text. joinToString merges a node's text parts, and the filter keeps only the known
        // acknowledgement names.
        val names = shownTexts()
        // The three libraries come first and there are four rows in all. The other test shows the
        // fourth row is the style-guidelines entry.
        assertEquals(listOf("Coil", "OkHttp", "Retrofit"), names.take(3))
        assertEquals(4, names.size)

        compose.onNodeWithText("OkHttp").performClick()
        SettingsTabWalk.idle()
        assertTrue(activity.currentShownFragment is AcknowledgeDetailFragment)
        compose.onNodeWithText("Apache License, Version 2.0", substring = true).assertIsDisplayed()
        // An entry read from the licence metadata has no address, so no website button.
        assertEquals(0, compose.onAllNodesWithText("Visit website").fetchSemanticsNodes().size)
    }

    @Test
    fun theStyleGuidelinesEntryComesLastAndOffersItsWebsite() {
        openAbout()
        compose.onNodeWithText("Acknowledgements").performClick()
        SettingsTabWalk.idle()
        // The last row's full text is reused to click it, since startsWith only checks its
        // beginning.
        val last = shownTexts().last()
        assertTrue(last.startsWith("Brewers Association 2023 Beer Style Guidelines"))

        compose.onNodeWithText(last).performClick()
        SettingsTabWalk.idle()
        compose.onNodeWithText("Visit website").assertIsDisplayed()
    }
}
