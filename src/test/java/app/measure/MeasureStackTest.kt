package app.measure

import androidx.test.core.app.ApplicationProvider
import app.error.CodedFailure
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The newer units and formulas, built by MeasureUnitFactory and FermentationMethodsFactory as the app wires them. */
@RunWith(RobolectricTestRunner::class)
class MeasureStackTest {
    private val setup = MeasureTestSetup(ApplicationProvider.getApplicationContext())

    private fun device(raw: Double, device: DeviceType, unit: UnitEnum) = setup.units.createForDevice(raw, 20.0, device, unit, unit)
    private fun manual(value: Double, unit: UnitEnum) = setup.units.create(value, 20.0, unit, unit)
    private fun failureCode(result: Result<Double>) = (result.exceptionOrNull() as CodedFailure).code

    @Test
    fun densityReadingAgreesAcrossUnitsAndConversions() {
        // 1.0500 g/cm³ at 20 °C: SG 20/20 1.0519 (with the settings' temperature coefficient), 12.83 °P
        val reading = device(1.05, DeviceType.ED2, UnitEnum.specificGravityBeerCoefficient)
        assertEquals(1.0519, reading.calculate(1.0), 1e-4)
        val plato = setup.units.convert(reading, UnitEnum.plato)
        assertEquals(12.83, plato.calculate(1.0), 0.05)
        assertEquals(plato.calculate(1.0), device(1.05, DeviceType.ED2, UnitEnum.brix).calculate(1.0), 0.05)
        assertEquals("12.8", plato.getValueStringified(brixCorrectionFactor = 1.0, useHigherResolution = false))
    }

    @Test
    fun refractometerReadingAgreesAcrossUnits() {
        // nD 1.36384 at 20 °C is 20 °Bx; the wort-corrected Plato divides by the factor
        assertEquals(20.0, device(1.36384, DeviceType.SMARTREF1, UnitEnum.brixByND).calculate(1.0), 1e-3)
        assertEquals(20.0 / 1.04, device(1.36384, DeviceType.SMARTREF1, UnitEnum.platoByND).calculate(1.04), 1e-3)
        // A reading outside the refractometer's window has no value
        assertTrue(device(1.6, DeviceType.SMARTREF1, UnitEnum.brixByND).calculate(1.0).isNaN())
    }

    @Test
    fun alcoholFormulasGiveAbvFromOriginalAndFinalGravity() {
        fun abv(og: Double, fg: Double, unit: UnitEnum, method: FermentationEnum) =
            setup.fermentation.forGravities(manual(og, unit), manual(fg, unit), method).calculate(1.0, false).getOrThrow()
        assertEquals(4.99, abv(1.048, 1.010, UnitEnum.specificGravityBeerCoefficient, FermentationEnum.standardBeer), 0.01)
        assertEquals(5.06, abv(1.048, 1.010, UnitEnum.specificGravityBeerCoefficient, FermentationEnum.alternativeBeer), 0.01)
        assertEquals(4.87, abv(12.0, 3.0, UnitEnum.plato, FermentationEnum.hanghofer), 0.01)
    }

    @Test
    fun formulasRejectUnitsTheyDoNotTakeAndResultsOutOfRange() {
        val sg = UnitEnum.specificGravityBeerCoefficient
        val oechsle = setup.fermentation.forGravities(manual(80.0, UnitEnum.oechsle), manual(1.010, sg), FermentationEnum.standardBeer)
        assertEquals(4, failureCode(oechsle.calculate(1.0, false)))
        // A final gravity above the original gives a negative ABV, out of range
        val upside = setup.fermentation.forGravities(manual(1.010, sg), manual(1.048, sg), FermentationEnum.standardBeer)
        assertEquals(5, failureCode(upside.calculate(1.0, false)))
        // A method without a formula of its own takes no unit
        val hall = setup.fermentation.forGravities(manual(1.048, sg), manual(1.010, sg), FermentationEnum.hallEquation)
        assertEquals(4, failureCode(hall.calculate(1.0, false)))
    }
}
