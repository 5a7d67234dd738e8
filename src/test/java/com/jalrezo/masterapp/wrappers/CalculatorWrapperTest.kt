package com.jalrezo.masterapp.wrappers

import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The wrapper's conversions on known readings; the results in several units must agree. */
class CalculatorWrapperTest {

    @Test
    fun densityReadingAgreesAcrossSugarUnits() {
        // 1.0500 g/cm³ at 20 °C: SG 20/20 = 1.0500 / 0.99820 (water at 20 °C) = 1.05189
        val sg = CalculatorWrapper.specificGravityBeerCoefficient(1.05, 20.0, 0.00032)
        assertEquals(1.05189, sg, 1e-5)
        assertEquals(0.99820, CalculatorWrapper.densityOfWater(20.0), 1e-5)
        // Brix of the reading equals the Plato of its SG (both sucrose scales, ≈ 12.83)
        assertEquals(12.83, CalculatorWrapper.brix(1.05, 20.0), 0.02)
        assertEquals(CalculatorWrapper.brix(1.05, 20.0), CalculatorWrapper.specificGravityToPlato(sg), 0.02)
        assertEquals(sg, CalculatorWrapper.platoToSpecificGravity(CalculatorWrapper.specificGravityToPlato(sg)), 2e-4)
        // Oechsle = (SG − 1) · 1000; KMW satisfies Oe = KMW (0.022 KMW + 4.54); Baumé = 145 − 145 / SG
        val oe = CalculatorWrapper.oechsle(1.05, 20.0)
        assertEquals(51.89, oe, 0.01)
        val kmw = CalculatorWrapper.kmw(1.05, 20.0)
        assertEquals(oe, kmw * (0.022 * kmw + 4.54), 0.01)
        assertEquals(145 - 145 / sg, CalculatorWrapper.baume(1.05, 20.0, 0.00032f), 1e-4)
        // Other references: 20/4 uses water at 4 °C, 15/15 compensates to 15 °C
        assertEquals(1.05003, CalculatorWrapper.specificGravity204Beer(1.05, 20.0, 0.00032), 1e-5)
        assertEquals(1.05262, CalculatorWrapper.specificGravity1515Beer(1.05, 20.0, 0.00032), 1e-5)
    }

    @Test
    fun temperatureCompensationBringsReadingsTo20() {
        // The same wort read warmer is lighter; compensated, it gives the same SG 20/20
        val at25 = 1.05 / (1 + 0.00032 * 5)
        assertEquals(
            CalculatorWrapper.specificGravityBeerCoefficient(1.05, 20.0, 0.00032),
            CalculatorWrapper.specificGravityBeerCoefficient(at25, 25.0, 0.00032), 1e-9
        )
        // Water reads nD 1.33299 at 20 °C and less when warmer; ATC brings it back
        assertEquals(1.33299, CalculatorWrapper.refractiveIndexAtTemperature(20.0), 1e-6)
        val n30 = CalculatorWrapper.refractiveIndexAtTemperature(30.0)
        assertEquals(1.3320, n30, 2e-4)
        assertEquals(1.33299, CalculatorWrapper.refractiveIndexATC(n30, 30.0), 1e-9)
    }

    @Test
    fun refractiveIndexGivesIcumsaBrixAndDerivedUnits() {
        // ICUMSA: 10 % sucrose reads 1.34782, 20 % reads 1.36384 at 20 °C
        assertEquals(10.0, CalculatorWrapper.BrixPolynom2011(1.34782, 20.0), 1e-6)
        assertEquals(20.0, CalculatorWrapper.BrixPolynom2011(1.36384, 20.0), 1e-6)
        // 20 °Bx → SG 1.0830 → 83 °Oe, the same via the refractometer as via SG
        val oe = CalculatorWrapper.calculateSucroseOechsle(1.36384, 20.0)
        assertEquals((CalculatorWrapper.platoToSpecificGravity(20.0) - 1) * 1000, oe, 1e-9)
        assertEquals(83.0, oe, 0.1)
        // Honey at nD 1.4935 holds about 17.2 % water (Wedmore)
        assertEquals(17.2, CalculatorWrapper.calculateHoneyMoisture(1.4935, 20.0), 0.1)
        // Sea water of 35 ‰ (nD ≈ 1.3394) weighs SG 20/20 ≈ 1.0266 (EOS-80)
        assertEquals(35.0, CalculatorWrapper.salinity_nD(1.3394, 20.0), 0.7)
        assertEquals(1.0266, CalculatorWrapper.SG2020_unesco20(35.0), 1e-4)
    }

    @Test
    fun ethanolContentFromDensity() {
        // 10 % w/w ethanol weighs 0.98187 g/cm³ at 20 °C, which is 12.4 % v/v
        assertEquals(0.10, CalculatorWrapper.wwEthanol(981.87, 20.0), 1e-6)
        assertEquals(0.1244, CalculatorWrapper.alk_v_calc(0.98187, 20.0, 20.0), 5e-4)
        assertEquals(
            CalculatorWrapper.alk_v_calc(0.98187, 20.0, 20.0),
            CalculatorWrapper.wwEthanolToVvEthanol(0.98187, CalculatorWrapper.wwEthanol(981.87, 20.0)), 1e-6
        )
        // Pure water holds none
        assertEquals(0.0, CalculatorWrapper.alk_v_calc(CalculatorWrapper.densityOfWater(20.0), 20.0, 20.0), 1e-6)
    }
}
