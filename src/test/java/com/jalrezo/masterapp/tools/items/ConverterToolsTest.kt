/*
 * Drives the converter screens end to end under Robolectric, with the Compose clock advanced only
 * by hand. The helpers share that clock: `idle` steps frames and drains the main looper, and
 * `field` and `shows` find editable fields by their unit label. The first test types Celsius on
 * the temperature screen, checks the other units, then empties the field. The second test skips
 * the UI and reads the factor converters' `converted` results directly.
 */
package com.jalrezo.masterapp.tools.items

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.tools.definitions.LengthConversionTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.definitions.VolumeConversionTool
import com.jalrezo.masterapp.tools.definitions.WeightConversionTool
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthCalculatorInputItem
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorFragment
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorInputItem
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorInputItem
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The four converters every app gets (temperature, volume, length, weight): each tools-tab row opens its screen,
 * where a number typed in one unit shows at once in the others; an emptied field clears them.
 */
@RunWith(RobolectricTestRunner::class)
class ConverterToolsTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun setUp() {
        // Expected values such as "212.00" and "3.785" use a decimal point, so they are written
        // for the US locale.
        Locale.setDefault(Locale.US)
        // With auto-advance off, recomposition only happens inside `idle`. Each check therefore
        // sees the state after a known number of frames.
        compose.mainClock.autoAdvance = false
    }

    private fun string(id: Int) = MasterApp.context.getString(id)

    /**
     * Each of the five rounds advances one Compose frame and then runs the main-looper tasks that
     * frame posted. Work triggered in one round can then complete in a later one.
     */
    private fun idle() {
        repeat(5) { compose.mainClock.advanceTimeByFrame(); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Matches the one editable node whose text includes the unit label. Acting on it fails if no
     * node or several nodes match.
     */
    private fun field(unit: Int) = compose.onNode(hasSetTextAction() and hasText(string(unit)))

    /**
     * True when at least one editable node carries both the unit label and the given value. With
     * "", it checks that the field has been emptied.
     */
    private fun shows(unit: Int, value: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(string(unit)) and hasText(value)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun celsiusTypedIntoTheTemperatureToolShowsInFahrenheitAndKelvin() {
        // The launcher intent comes from the package manager. `!!` fails the test if the package
        // declares none.
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.tools }
        idle()
        // Taps the temperature row by its title, as a user would in the tools list.
        compose.onNodeWithText(string(R.string.temperature)).performClick()
        idle()
        scenario.onActivity {
            assertTrue(it.currentShownFragment is ToolTemperatureCalculatorFragment)
            // Each row of the tab leads to a screen: its destination names a class that exists.
            val graph = (it.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment).navController.currentDestination!!.parent!!
            // `findNode` looks up each tool's destination in the graph. The cast fails for a
            // destination that is not a fragment, and `Class.forName` throws if the named class
            // does not exist.
            Tool.availableTools.forEach { tool -> Class.forName((graph.findNode(tool.navigation) as FragmentNavigator.Destination).className) }
        }

        // 100 °C gives 100 × 1.8 + 32 = 212 °F and 100 + 273.15 = 373.15 K.
        field(R.string.tool_unit_celsius).performTextInput("100")
        idle()
        assertTrue(shows(R.string.tool_unit_fahrenheit, "212.00"))
        assertTrue(shows(R.string.tool_unit_kelvin, "373.15"))

        // An empty field has no value to convert, so the other fields must clear rather than keep
        // the last result.
        field(R.string.tool_unit_celsius).performTextReplacement("")
        idle()
        assertTrue(shows(R.string.tool_unit_fahrenheit, ""))
        assertTrue(shows(R.string.tool_unit_kelvin, ""))
    }

    /** The other converters go through a base unit by factor; temperature by offset (checked above). */
    @Test
    fun factorConvertersShowEachOtherUnitWithItsDecimals() {
        // Maps each converted item to its formatted value for the first tab's input item equal to
        // `from`. `!!` fails the test if the conversion returns null.
        fun converted(tool: Tool<*, *>, from: Any, value: Double) =
            tool.tabs.first().inputItems.first { it == from }.converted(value)!!.associate { it.item to it.value }

        val volume = converted(VolumeConversionTool, ToolVolumeCalculatorInputItem.usGallon, 1.0)
        // 1 US gallon ≈ 3785.41 ml, shown as "3785" but as "3.785" l. The number of decimals
        // depends on the unit.
        assertEquals("3785", volume[ToolVolumeCalculatorInputItem.milliliter])
        assertEquals("3.785", volume[ToolVolumeCalculatorInputItem.liter])
        val length = converted(LengthConversionTool, ToolLengthCalculatorInputItem.foot, 1.0)
        // 1 ft = 12 in exactly, shown as "12.00", and 304.8 mm.
        assertEquals("12.00", length[ToolLengthCalculatorInputItem.inch])
        assertEquals("304.8", length[ToolLengthCalculatorInputItem.millimeter])
        val weight = converted(WeightConversionTool, ToolWeightCalculatorInputItem.kilogram, 1.0)
        // 1 kg ≈ 2.2046 lb and ≈ 35.274 oz.
        assertEquals("2.205", weight[ToolWeightCalculatorInputItem.pound])
        assertEquals("35.27", weight[ToolWeightCalculatorInputItem.ounce])
    }
}
