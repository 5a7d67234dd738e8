package com.jalrezo.masterapp.tools

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import org.junit.ClassRule
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.measure.MeasureTestSetup
import com.jalrezo.masterapp.tools.definitions.RefractometerBrixCorrectionTool
import app.tools.measure.ToolResult
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.runBlocking
import numberparse.NumberParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefractometerBrixCorrectionToolTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val setup = MeasureTestSetup(context)

    private fun calculate(tab: ToolRefractometerBrixCorrectionMethod, brix: Double, factor: Double, og: Double?) =
        tab.calculate(context, brix, factor, og, setup.settings, setup.fermentation, setup.units)!!

    @Test
    fun tabsCorrectARefractometerReadingOfFermentingWort() {
        // The standard refractometer correction, chosen in the settings
        runBlocking { setup.settings.store.edit { it[stringPreferencesKey("refractometerCorrectionFormula")] = "refractometerStandard" } }
        val (plato, sg) = RefractometerBrixCorrectionTool.tabs.map { it as ToolRefractometerBrixCorrectionMethod }
        // A reading of 6.5 °Bx (factor 1.04) in a wort of 12 °P: the standard cubic over the
        // corrected readings (12 and 6.25 °Bx) gives SG 1.0100 = 2.57 °P, as brewing calculators do.
        val result = calculate(plato, 6.5, 1.04, 12.0)
        assertEquals(2.57, NumberParser.parseDouble(result.toolResult.valueToShow)!!, 0.05)
        assertEquals(
            listOf("Brix (WRI)", "Wort correction", "Alcohol by volume", "Apparent attenuation"),
            result.outputItems!!.map { it.title }
        )
        val (brix, factor, abv, attenuation) = result.outputItems!!.map { it.value }
        assertEquals(listOf("6.5", "1.04", "78.5"), listOf(brix, factor, attenuation))
        assertEquals(5.1, NumberParser.parseDouble(abv)!!, 0.2)
        assertEquals(1.0100, NumberParser.parseDouble(calculate(sg, 6.5, 1.04, 12.0).toolResult.valueToShow)!!, 0.0005)
    }

    /**
     * From the start: the tools tab, the Brix correction's row, a reading typed (Brix, factor, original gravity in
     * Plato), Done; the result screen shows the corrected gravity and its unit as the tool's method computes them
     * (the app's refractometer formula: 6.3 °P for this reading).
     */
    @Test
    fun doneShowsTheCorrectedReadingOnTheResultScreen() {
        compose.mainClock.autoAdvance = false
        fun idle() = repeat(5) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
        fun field(title: Int) = compose.onNode(hasSetTextAction() and hasText(context.getString(title)))
        ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { scenario ->
            scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools }
            idle()
            // This build's app lists only the converters: the tool's destination, as its row would open it.
            scenario.onActivity {
                (it.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
                    .navigate(RefractometerBrixCorrectionTool.navigation)
            }
            idle()
            field(R.string.brix_wri).performTextInput("6.5")
            field(R.string.wort_correction_factor).performTextInput("1.04")
            field(R.string.original_gravity_plato).performTextInput("12")
            idle()
            // Done lies below the small test screen's fold: its click action, as a tap there runs it.
            compose.onNodeWithText(context.getString(R.string.done)).performSemanticsAction(SemanticsActions.OnClick)
            idle()

            // What Done computed (the tool's method on the app's formula) and handed to the result screen.
            val expected = ToolResult("6.3", "°P", null, null)
            scenario.onActivity {
                val result = it.currentShownFragment as ToolsResultFragment
                assertEquals(expected.valueToShow, result.args.result.valueToShow)
                assertEquals(expected.valueToShow, result.requireView().findViewById<TextView>(R.id.resultValue).text.toString())
                assertEquals(expected.valueUnit, result.requireView().findViewById<TextView>(R.id.resultUnit).text.toString())
            }
        }
    }
}
