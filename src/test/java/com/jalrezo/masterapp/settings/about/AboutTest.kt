package com.jalrezo.masterapp.settings.about

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun launch(): MainActivity {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun theSettingsTabsAboutRowShowsTheVersionAndBuildOfBuildConfig() {
        val activity = launch()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.aboutButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        compose.onNodeWithText("Version 2.3.1").assertIsDisplayed()
        compose.onNodeWithText("Build 73").assertIsDisplayed()
        compose.onNodeWithText("Acknowledgements").assertIsDisplayed()
    }

    @Test
    fun theAcknowledgementsListTheLicenceEntriesByNameAndTheStyleGuidelinesLast() {
        val activity = launch()
        activity.addFragment(AcknowledgeListFragment())
        shadowOf(Looper.getMainLooper()).idle()

        val names = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertEquals(listOf("Coil", "OkHttp", "Retrofit"), names.take(3))
        assertEquals(true, names[3].startsWith("Brewers Association 2023 Beer Style Guidelines"))
    }

    @Test
    fun anEntryShowsItsLicenceTextAndAWebsiteButtonOnlyWhenItHasAnAddress() {
        val activity = launch()
        val parsed = AcknowledgeDetailFragment().apply {
            arguments = bundleOf("item" to AcknowledgmentItem("OkHttp", "Apache License, Version 2.0", null))
        }
        activity.addFragment(parsed)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Apache License, Version 2.0").assertIsDisplayed()
        assertEquals(0, compose.onAllNodesWithText("Visit website").fetchSemanticsNodes().size)

        val linked = AcknowledgeDetailFragment().apply {
            arguments = bundleOf("item" to AcknowledgmentItem("Guidelines", "https://example.org/g", "https://example.org/g"))
        }
        activity.addFragment(linked)
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNodeWithText("Visit website").assertIsDisplayed()
    }
}
