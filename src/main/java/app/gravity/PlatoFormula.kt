package app.gravity

import app.error.CodedFailure
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.enums.UnitEnum
import app.measure.core.Measurement2
import kotlin.math.pow

/**
 * PlatoFormula - Formulas based on Plato scale (degrees Plato/Brix).
 */
abstract class PlatoFormula(originalGravity: Measurement2, finalGravity: Measurement2)
    : BaseFormula(originalGravity, finalGravity) {

    /**
     * The companion is named Static, so Java callers reach the converter as
     * PlatoFormula.Static.calculatePlatoValue.
     */
    companion object Static {
        /**
         * Convert measurement to Plato scale value.
         * Handles both direct Plato measurements and SG conversions.
         *
         * @param unit Measurement2 The measurement unit to convert
         * @param value Double The measurement value
         * @return Result<Double> Plato value multiplied by value, or error
         */
        fun calculatePlatoValue(unit: Measurement2, value: Double): Result<Double> {
            // This runs before the unit is checked. For an unsupported unit the result is thrown
            // away.
            val calculation = unit.calculate(value)

            // Only platoByND and sg2020BeerByND are accepted. Any other unit returns code 4 from
            // the function straight out of the when.
            val plato = when (unit.unit) {
                // Direct Plato by refractometer
                UnitEnum.platoByND ->
                    calculation

                // Convert SG to Plato
                UnitEnum.sg2020BeerByND ->
                    SpecificGravity.specificGravityToPlato(calculation)

                else ->
                    return Result.failure(CodedFailure(4))
            }

            // The unit must support both fermentation and wort correction. Otherwise the computed
            // value is dropped.
            return if (unit.supportsFermentation && unit.supportsZalraNex)
                // Scaling by value: with 1.0 the Plato value is unchanged.
                Result.success(plato * value)
            else
                Result.failure(CodedFailure(4))
        }
    }

    /**
     * Convert measurements to Plato scale.
     */
    override fun getOGValueForCalculation(unit: Measurement2, value: Double): Result<Double> {
        return calculatePlatoValue(unit, value)
    }

    override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, fg: Double, isCorrectionActive: Boolean): Result<Double> {
        return calculatePlatoValue(fgUnit, fg)
    }

    /**
     * Calculate apparent final gravity in Plato from the final gravity in SG.
     */
    override fun calculateApparentFinalGravityPlato(esg: Double, fgp: Double, fg: Double): Double {
        // Through the overridable hooks, the apparent Plato is derived from an SG value.
        val finalGravitySG = calculateFinalGravitySG2020(esg, fgp, fg)
        // Quadratic SG→Plato. For example, SG 1.010 gives 675.4072 − 463.37 − 209.4745 ≈ 2.56 °P.
        return 668.72 * finalGravitySG - 463.37 - finalGravitySG.pow(2.0) * 205.347
    }

    override fun formula(og: Double, fg: Double, fgSg: Double?): Double {
        // Without fgSg every path below yields NaN, which calculate rejects.
        val localFgSg = fgSg?: Double.NaN
        // Equal gravities return 0 before dividing, even when fgSg is missing.
        if (og == fg) return 0.0

        // calculate passes its own value as fgSg, so with 1.0 esgp equals og.
        val esgp = og / localFgSg

        val fgp = calculateApparentFinalGravityPlato(esgp, fg, localFgSg)
        // The weights 0.1808 and 0.8192 sum to 1.
        val app = esgp * 0.1808 + fgp * 0.8192

        return calculateABV(esgp, app)
    }

    /**
     * Calculate ABV.
     *
     * Formula: ABV = (OE - app) * 1.2658 / (2.0665 - 0.010665 * OE)
     * Where:
     * - OE = Original Extract (esgp - Extract specific gravity in Plato)
     * - app = Apparent extract in Plato
     *
     * @param esgp Double Extract specific gravity (original gravity in Plato)
     * @param app Double Apparent extract in Plato
     * @return Double ABV percentage
     */
    fun calculateABV(esgp: Double, app: Double): Double {
        // 1.2658227848101264 is 1/0.79. For example, esgp 12 and app 3 give 9·1.26582 / 1.93852 ≈
        // 5.88. The denominator reaches zero near esgp 193.76.
        return (esgp - app) * 1.2658227848101264 / (2.0665 - 0.010665 * esgp)
    }

    /**
     * Calculate final gravity in SG format.
     * To be implemented by subclasses for specific formula variations.
     */
    abstract fun calculateFinalGravitySG2020(esgp: Double, fgp: Double, fg: Double): Double
}
