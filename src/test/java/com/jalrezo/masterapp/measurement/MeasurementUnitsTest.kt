/*
 * Checks unit conversions and alcohol formulas through the factories the app builds its units
 * with. The private helpers make a unit in one of two ways: from a raw instrument value and
 * temperature (ED2 density meter or SMARTREF1 refractometer), or from a manual value.
 * calculate(factor) then turns that unit into a number. FermentationMethodsFactory takes an
 * original-gravity unit, a final-gravity unit and a method, and its calculate returns a Result.
 * The tests read that Result with getOrThrow for values and exceptionOrNull for the kind of
 * failure.
 */
package com.jalrezo.masterapp.measurement

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.fermentation.throwables.OutOfRange
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Readings through the unit classes the app builds for them, and the alcohol formulas over them. */
@RunWith(RobolectricTestRunner::class)
class MeasurementUnitsTest {

    /**
     * Makes a density meter reading: raw density (default 1.05 g/cm³) at the given temperature,
     * converted to the chosen unit, with UnitEnum.none in the refractometer's unit slot and factor
     * 1.0.
     */
    private fun density(unit: UnitEnum, raw: Double = 1.05, temp: Double = 20.0) =
        MeasureUnitsFactory.getMeasurementUnitByRawAndTemp(raw, temp, BluetoothDeviceType.ED2, unit, UnitEnum.none).calculate(1.0)

    /**
     * Makes a refractometer reading: nD at 20 °C with none in the density slot. The factor reaches
     * calculate, where platoByND divides by it.
     */
    private fun refractometer(unit: UnitEnum, nD: Double, factor: Double = 1.0) =
        MeasureUnitsFactory.getMeasurementUnitByRawAndTemp(nD, 20.0, BluetoothDeviceType.SMARTREF1, UnitEnum.none, unit).calculate(factor)

    /**
     * Makes a manual value at 20 °C, with the same unit given for both unit arguments. It is left
     * uncalculated so it can be passed into the formulas.
     */
    private fun manual(value: Double, unit: UnitEnum) = MeasureUnitsFactory.getMeasurementUnitByManualValue(value, 20.0, unit, unit)

    @Test
    fun densityReadingAgreesAcrossUnits() {
        // 1.0500 g/cm³ at 20 °C: SG 20/20 1.0519, 12.83 °P = 12.83 °Bx, 51.9 °Oe, KMW from Oe
        val sg = density(UnitEnum.specificGravityBeerCoefficient)
        // SG 20/20 compares the sample with water at 20 °C, whose density is about 0.9982 g/cm³.
        // So 1.05 / 0.9982 ≈ 1.0519, slightly above the raw density.
        assertEquals(1.0519, sg, 1e-4)
        assertEquals(12.83, density(UnitEnum.plato), 0.05)
        assertEquals(density(UnitEnum.plato), density(UnitEnum.brix), 0.05)
        val oe = density(UnitEnum.oechsle)
        // Oechsle follows from SG: (1.0519 − 1) · 1000 ≈ 51.9.
        assertEquals((sg - 1) * 1000, oe, 0.05)
        val kmw = density(UnitEnum.kmw)
        // KMW is checked through its relation to Oechsle rather than by value. For Oe 51.9, KMW ≈
        // 10.86 satisfies 10.86 · (0.022 · 10.86 + 4.54) ≈ 51.9.
        assertEquals(oe, kmw * (0.022 * kmw + 4.54), 0.05)
        // Below 0.7 g/cm³ there is no valid value
        assertTrue(density(UnitEnum.plato, raw = 0.5).isNaN())
    }

    @Test
    fun refractometerReadingAgreesAcrossUnits() {
        // ICUMSA: nD 1.36384 at 20 °C is 20 °Bx; Plato divides by the wort correction factor
        assertEquals(20.0, refractometer(UnitEnum.brixByND, 1.36384), 1e-3)
        // With factor 1.04: 20 °Bx / 1.04 ≈ 19.23 °P.
        assertEquals(20.0 / 1.04, refractometer(UnitEnum.platoByND, 1.36384, 1.04), 1e-3)
        // An index as high as 1.6 yields NaN rather than throwing.
        assertTrue(refractometer(UnitEnum.brixByND, 1.6).isNaN())
    }

    @Test
    fun alcoholFormulasGiveAbvFromOriginalAndFinalGravity() {
        val og = manual(1.048, UnitEnum.specificGravityBeerCoefficient)
        val fg = manual(1.010, UnitEnum.specificGravityBeerCoefficient)
        // Local helper that runs OG 1.048 and FG 1.010 through the chosen method. getOrThrow makes
        // any failed Result fail the test.
        fun abv(method: FermentationEnum) = FermentationMethodsFactory.getCurrentMethod(og, fg, method).calculate(1.0).getOrThrow()
        // The standard beer value matches the gravity drop times 131.25: 0.038 · 131.25 = 4.9875,
        // within 0.01 of 4.99.
        assertEquals(4.99, abv(FermentationEnum.standardBeer), 0.01)
        assertEquals(5.06, abv(FermentationEnum.alternativeBeer), 0.01)
        // Hanghofer works in °P: 12 → 3 °P gives real extract 4.63 °P, 3.80 % w/w, 4.87 % v/v
        val hanghofer = FermentationMethodsFactory.getCurrentMethod(manual(12.0, UnitEnum.plato), manual(3.0, UnitEnum.plato), FermentationEnum.hanghofer)
        assertEquals(4.87, hanghofer.calculate(1.0).getOrThrow(), 0.01)
        // Wine: (OG − FG) · 131.25 with the default factor
        val wine = FermentationMethodsFactory.getCurrentMethod(
            manual(1.090, UnitEnum.specificGravity2020Wine), manual(0.995, UnitEnum.specificGravity2020Wine), FermentationEnum.standardWine
        )
        // 0.095 · 131.25 = 12.47, with 1.090 − 0.995 = 0.095.
        assertEquals(12.47, wine.calculate(1.0).getOrThrow(), 0.01)
    }

    @Test
    fun formulaRejectsUnitsItDoesNotTakeAndResultsOutOfRange() {
        val oe = manual(80.0, UnitEnum.oechsle)
        val sg = manual(1.010, UnitEnum.specificGravityBeerCoefficient)
        // With Oechsle as the original gravity, standardBeer returns a Failed result instead of
        // throwing.
        assertTrue(FermentationMethodsFactory.getCurrentMethod(oe, sg, FermentationEnum.standardBeer).calculate(1.0).exceptionOrNull() is Failed)
        // A final gravity above the original gives a negative ABV, out of range
        val result = FermentationMethodsFactory.getCurrentMethod(sg, manual(1.048, UnitEnum.specificGravityBeerCoefficient), FermentationEnum.standardBeer).calculate(1.0)
        // This swaps the pair so the final gravity is the higher one. The result is an OutOfRange
        // failure, not a negative number.
        assertTrue(result.exceptionOrNull() is OutOfRange)
        // With method none, even two units that standardBeer accepts give a Failed result.
        assertTrue(FermentationMethodsFactory.getCurrentMethod(sg, sg, FermentationEnum.none).calculate(1.0).exceptionOrNull() is Failed)
    }
}
