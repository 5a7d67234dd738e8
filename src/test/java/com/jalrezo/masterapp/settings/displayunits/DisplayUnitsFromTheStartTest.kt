package com.jalrezo.masterapp.settings.displayunits

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.TemperatureUnit
import com.jalrezo.masterapp.settings.SettingsTabWalk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings tab's display-units row opens the graph's displayUnitsFragment (the unit selector of
 * `UnitSelectorViewModel`): one row per measurement type of the app with its units by their titles; a unit tapped is
 * stored and shown selected (bold).
 */
@RunWith(RobolectricTestRunner::class)
class DisplayUnitsFromTheStartTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun openDisplayUnits(activity: MainActivity) {
        SettingsTabWalk.settingsTab(activity).binding.addressField.root.performClick()
        SettingsTabWalk.runUntil { SettingsTabWalk.destination(activity) == R.id.displayUnitsFragment }
        SettingsTabWalk.run(300)
    }

    /** Runs the screen (measured and laid out) until [done] holds, for at most 10 s. */
    private fun showUntil(activity: MainActivity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        val view = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!.requireView()
        while (System.currentTimeMillis() < end && !done()) {
            SettingsTabWalk.run(50)
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 1920)
            layOut(activity)
        }
    }

    /** Lays out the activity's Compose roots now, so a changed text has its layout. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(activity: MainActivity) = roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun node(activity: MainActivity, text: String) =
        SettingsTabWalk.nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }

    /** Whether the unit [text] shows bold; null while its text isn't laid out. */
    private fun bold(activity: MainActivity, text: String): Boolean? {
        layOut(activity)
        val layouts = mutableListOf<TextLayoutResult>()
        node(activity, text).config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts.singleOrNull()?.let { it.layoutInput.style.fontWeight == FontWeight.Bold }
    }

    @Test
    fun aTemperatureUnitTappedOnTheDisplayUnitsScreenIsStoredAndShownSelected() {
        val activity = SettingsTabWalk.launch()
        val settings = (activity.application as MasterApp).dataStoreRepository
        openDisplayUnits(activity)
        val celsius = activity.getString(R.string.general_grad_celsius)
        val fahrenheit = activity.getString(R.string.general_grad_fahrenheit)
        val rows = listOf(activity.getString(R.string.density), JalreZoApp.currentApp.appConfig.supportedUnits.first().title,
            activity.getString(R.string.temperature), celsius, fahrenheit)
        // The rows come once the view model has read the stored units (on io)
        showUntil(activity) { SettingsTabWalk.texts(activity).containsAll(rows) }
        assertTrue(SettingsTabWalk.texts(activity).toString(), SettingsTabWalk.texts(activity).containsAll(rows))
        assertEquals(TemperatureUnit.celsius, settings.temperatureUnit.first())
        assertEquals(true, bold(activity, celsius))
        assertEquals(false, bold(activity, fahrenheit))

        node(activity, fahrenheit).config[SemanticsActions.OnClick].action!!.invoke()
        SettingsTabWalk.runUntil(10_000) { settings.temperatureUnit.first() == TemperatureUnit.fahrenheit }
        assertEquals(TemperatureUnit.fahrenheit, settings.temperatureUnit.first())
        showUntil(activity) { bold(activity, fahrenheit) == true }
        assertEquals(true, bold(activity, fahrenheit))
        assertEquals(false, bold(activity, celsius))
    }
}
