package com.jalrezo.masterapp.tools

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import app.measure.MeasureTestSetup
import com.jalrezo.masterapp.tools.definitions.RefractometerBrixCorrectionTool
import com.jalrezo.masterapp.tools.items.refractometer_brix_correction.ToolRefractometerBrixCorrectionMethod
import kotlinx.coroutines.runBlocking
import numberparse.NumberParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefractometerBrixCorrectionToolTest {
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
}
