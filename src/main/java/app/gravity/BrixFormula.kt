package app.gravity

import app.error.CodedFailure
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.enums.UnitEnum
import app.measure.core.MeasureUnitFactory
import app.measure.core.Measurement2
import units.sg.BaboMeasure
import units.sg.BaumeMeasure
import units.sg.BrixMeasure
import units.sg.KmwMeasure
import units.sg.OechsleMeasure
import units.sg.WineSpecificGravity
import kotlin.math.pow

/**
 * BrixFormula - Formulas for Brix scale and related measurements (Babo, Baume, Oechsle, KMW, SG Wine).
 *
 * Base class for wine measurements. Converts various units to wine specific gravity,
 * then performs wine-specific calculations.
 *
 * @param originalGravity Original gravity measurement
 * @param finalGravity Final gravity measurement
 * @param calculationMethod MeasureUnitFactory Converter factory
 */
abstract class BrixFormula(
    originalGravity: Measurement2,
    finalGravity: Measurement2,
    val calculationMethod: MeasureUnitFactory)
    : BaseFormula(originalGravity, finalGravity) {

    /**
     * Convert measurement to wine specific gravity.
     *
     * @param unit Measurement2 Measurement unit to convert
     * @param value Double Measurement value
     * @return Result<Double> Calculation result or error
     */
    fun calculateValue(unit: Measurement2, value: Double): Result<Double> {
        // Wine SG is used as is. Brix, Babo, Baume, Oechsle and KMW are first converted to SG
        // 20/20 wine. Any other unit fails with code 4.
        if (unit is WineSpecificGravity) {
            val calculation = unit.calculate(value)

            return Result.success(calculation)
        } else if ((unit is BrixMeasure) || (unit is BaboMeasure) ||
                (unit is BaumeMeasure) || (unit is OechsleMeasure) || (unit is KmwMeasure)) {
            return Result.success(calculationMethod.convert(unit, UnitEnum.specificGravity2020Wine).calculate(value))
        } else {
            return Result.failure(CodedFailure(4))
        }
    }

    /**
     * Get OG value for calculation.
     * Brix by ND is converted to SG 20/20.
     */
    final override fun getOGValueForCalculation(unit: Measurement2, value: Double): Result<Double> {
        return if (unit.unit == UnitEnum.brixByND) {
            // For Brix by refractometer the given value is ignored. The reading is converted at
            // 1.0 to beer SG 20/20, not wine SG.
            val sg = calculationMethod.convert(unit, UnitEnum.sg2020BeerByND).calculate(1.0)

            // Only this branch maps NaN to code 5. calculateValue passes NaN on, and calculate
            // then rejects it with code 4.
            if (sg.isNaN()) {
                Result.failure(CodedFailure(5))
            } else {
                Result.success(sg)
            }
        } else {
            calculateValue(unit, value)
        }
    }

    /**
     * Get FG value for calculation.
     * Applies density correction formula for Brix measurements.
     */
    final override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, fg: Double, isCorrectionActive: Boolean): Result<Double> {
        // For a Brix FG, both units are evaluated at 1.0 and fg is ignored. ogUnit is used
        // whatever its unit.
        val fgValue = if (fgUnit.unit == UnitEnum.brixByND) {
            val osg = ogUnit.calculate(1.0)
            val fsg = fgUnit.calculate(1.0)

            // Cubic correction in OG and FG Brix. For example, osg 20 and fsg 8 give ≈ 1.0002.
            val result = if (!isCorrectionActive) {
                // Standard Brix correction formula
                1.001843 - 0.002318474*osg - 0.000007775*(osg).pow(2)-0.000000034*(osg).pow(3) + 0.00574*fsg + 0.00003344*(fsg).pow(2) + 0.000000086*(fsg).pow(3)
            } else
            // Use Plato conversion if correction active
                Plato.platoToSpecificGravity(fsg)

            // A NaN here fails with code 5, like the OG path.
            if(result.isNaN()) {
                Result.failure(CodedFailure(5))
                }
            else {
                Result.success(result)
            }
            } else {
            // Non-Brix FG readings go through the same unit conversion as the OG, using fg.
            calculateValue(fgUnit, fg)
        }

        return fgValue
    }
}
