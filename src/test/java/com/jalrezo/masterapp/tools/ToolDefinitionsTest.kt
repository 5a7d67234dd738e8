/*
 * Checks the tool definitions without any screen. Each test takes a tool's tabs or input items,
 * calls `converted` or `calculate` with the Robolectric application context, and compares the
 * formatted strings they return. The last test uses Kotlin reflection over the sealed `Tool`
 * hierarchy to check which tool objects exist.
 */
package com.jalrezo.masterapp.tools

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.definitions.FreezingPointNaClTool
import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.definitions.RefractometerBrixCorrectionTool
import com.jalrezo.masterapp.tools.definitions.ResidualSugarTool
import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import com.jalrezo.masterapp.tools.definitions.Tool
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGInputItem
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tools compute through their definitions' tabs and input items, the way the tool screens call them. */
@RunWith(RobolectricTestRunner::class)
class ToolDefinitionsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test. The expected strings use a decimal point, so the default locale is
     * pinned to US rather than left to the machine.
     */
    @Before
    fun locale() = Locale.setDefault(Locale.US)

    @Test
    fun platoTypedIntoThePlatoToSgToolShowsItsSpecificGravity() {
        // Picks the Plato item out of the first tab by equality. `first` throws if no item
        // matches, which fails the test.
        val plato = PlatoToSgTool.tabs.first().inputItems.first { it == ToolPlatoToSGInputItem.plato }
        // `converted` returns a nullable list, and `!!` fails the test on null. `single()` also
        // requires exactly one converted item, here the specific gravity.
        val converted = plato.converted(12.0)!!.single()
        assertEquals(ToolPlatoToSGInputItem.specificGravity, converted.item)
        assertEquals("1.0484", converted.value)
    }

    @Test
    fun brineFreezingPointInEachTabsScale() {
        val (celsius, fahrenheit) = FreezingPointNaClTool.tabs
        // The same 15 goes to both tabs, and the results are the same temperature in two scales:
        // −10.9 °C × 1.8 + 32 = 12.38, shown as 12.4 °F.
        assertEquals("-10.9", celsius.calculate(context, 15.0).toolResult.valueToShow)
        assertEquals("12.4", fahrenheit.calculate(context, 15.0).toolResult.valueToShow)
    }

    @Test
    fun brinePastTheEutecticHasNoFreezingPoint() {
        val result = FreezingPointNaClMethod.celsius.calculate(context, 30.0)
        assertEquals(UnitEnum.NO_VALID_VALUE_PLACEHOLDER, result.toolResult.valueToShow)
    }

    @Test
    fun everyToolObjectIsFoundAmongTheSealedSubclasses() {
        // `sealedSubclasses` lists only the direct subclasses. `objectInstance` is null for any
        // subclass that is not an object, so `mapNotNull` keeps the tool objects alone.
        val all = Tool::class.sealedSubclasses.mapNotNull { it.objectInstance }
        assertTrue(all.containsAll(listOf(ResidualSugarTool, RefractometerBrixCorrectionTool, TemperatureTool)))
        // The count pins how many tool objects exist. Adding or removing one changes it.
        assertEquals(15, all.size)
    }
}
