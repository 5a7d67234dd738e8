package com.jalrezo.masterapp.measurement

import com.jalrezo.masterapp.enums.ABVBeerStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * ABV from two readings, as the ABV screen computes it (MeasureAbvFragment.updateMeasurementResultViews): the
 * refractometer's refractive index and the density meter's density of the same beer.
 */
@RunWith(RobolectricTestRunner::class)
class AbvFromTwoReadingsTest {

    @Test
    fun aBeerReadByBothInstrumentsGivesItsAlcohol() {
        val style = ABVBeerStyle.beer
        val abv = style.abv(refractiveIndex = 1.3420, refractometerTemperature = 20.0, density = 1.0100, densitymeterTemperature = 20.0)
        val abw = style.abw(refractiveIndex = 1.3420, refractometerTemperature = 20.0, density = 1.0100, densitymeterTemperature = 20.0)
        val og = style.og(refractiveIndex = 1.3420, refractometerTemperature = 20.0, density = 1.0100, densitymeterTemperature = 20.0)
        // A light beer: about 10.9 °P original gravity, 3.3 % ABW, 4.2 % ABV
        assertEquals(10.89, og, 0.01)
        assertEquals(3.27, abw, 0.01)
        assertEquals(4.19, abv, 0.01)
    }

    @Test
    fun readingsOutsideTheBeerRangeGiveNoAbv() {
        // Water on the refractometer and a sugary wort in the density meter: no beer gives these
        val abv = ABVBeerStyle.beer.abv(refractiveIndex = 1.3330, refractometerTemperature = 20.0, density = 1.0600, densitymeterTemperature = 20.0)
        assertTrue(abv.isNaN())
    }
}
