package com.jalrezo.masterapp.tools.items

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.views.ToolsResultFragment
import numberparse.NumberParser
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import units.sg.OechsleMeasure

@RunWith(RobolectricTestRunner::class)
class ResidualSugarToolTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    private fun idle() = repeat(5) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }

    private fun field(title: String) = compose.onNode(hasSetTextAction() and hasText(title))

    /** Launches the app, opens the tools tab and the tool's destination, as its row would (this build's app, distillerymeister, lists the wine tool in no row). */
    private fun openTool(): ActivityScenario<MainActivity> {
        compose.mainClock.autoAdvance = false
        val scenario = ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools }
        idle()
        scenario.onActivity {
            (it.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController
                .navigate(ResidualSugarTool.navigation)
        }
        idle()
        return scenario
    }

    private fun shownResult(scenario: ActivityScenario<MainActivity>): Double {
        var shown = ""
        scenario.onActivity {
            val result = it.currentShownFragment as ToolsResultFragment
            shown = result.requireView().findViewById<TextView>(R.id.resultValue).text.toString()
            assertEquals(context.getString(R.string.measurement_units_residual_sugar_short_name),
                result.requireView().findViewById<TextView>(R.id.resultUnit).text.toString())
        }
        return NumberParser.parseDouble(shown)!!
    }

    /**
     * From the start: the tools tab, the residual sugar tool's destination, the simple method's current must weight
     * (density, temperature) and correction factor typed, Calculate; the result screen shows twice the current must
     * weight in Oechsle plus the factor, in g/l.
     */
    @Test
    fun calculateShowsTheResidualSugarOnTheResultScreen() {
        openTool().use { scenario ->
            // The simple tab: no original must weight.
            assertEquals(0, compose.onAllNodesWithText(context.getString(R.string.residual_sugar_original_must_weight)).fetchSemanticsNodes().size)
            field(context.getString(R.string.measurement_units_density_full_name)).performTextInput("1.0050")
            field("°C").performTextInput("20")
            field(context.getString(R.string.residual_sugar_correction_factor_title)).performTextInput("3")
            idle()
            compose.onNodeWithText(context.getString(R.string.calculate)).performSemanticsAction(SemanticsActions.OnClick)
            idle()

            val oechsle = OechsleMeasure(1.0050, 20.0, DeviceType.ED2).calculate(1.0)
            val shown = shownResult(scenario)
            assertEquals((oechsle + 3) * 2, shown, 0.6)
            // 1.0050 at 20 °C is about 7 °Oe: (7 + 3) * 2 = 20 g/l.
            assertEquals(20.0, shown, 0.5)
        }
    }

    /**
     * The advanced method: the correction factor comes from the original must weight and the total acid
     * (0.2 × original °Oe − 10.4 − 0.4 × (acid − 4.5)) instead of being typed.
     */
    @Test
    fun theAdvancedMethodWorksTheFactorOutOfTheOriginalMustWeightAndAcid() {
        openTool().use { scenario ->
            compose.onNodeWithText(context.getString(R.string.residual_sugar_advanced_title)).performClick()
            idle()
            val density = context.getString(R.string.measurement_units_density_full_name)
            // The original must weight's panel comes first, then the current one.
            compose.onAllNodes(hasSetTextAction() and hasText(density))[0].performTextInput("1.0900")
            compose.onAllNodes(hasSetTextAction() and hasText("°C"))[0].performTextInput("20")
            compose.onAllNodes(hasSetTextAction() and hasText(density))[1].performTextInput("0.9950")
            compose.onAllNodes(hasSetTextAction() and hasText("°C"))[1].performTextInput("20")
            field(context.getString(R.string.residual_sugar_total_acid_title)).performTextInput("6.5")
            idle()
            compose.onNodeWithText(context.getString(R.string.calculate)).performSemanticsAction(SemanticsActions.OnClick)
            idle()

            val original = OechsleMeasure(1.0900, 20.0, DeviceType.ED2).calculate(1.0)
            val current = OechsleMeasure(0.9950, 20.0, DeviceType.ED2).calculate(1.0)
            assertEquals((current + 0.2 * original - 10.4 - 0.4 * (6.5 - 4.5)) * 2, shownResult(scenario), 0.6)
        }
    }
}
