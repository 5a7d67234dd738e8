package app.gravity

import app.error.CodedFailure
import app.measure.core.Measurement2

/**
 * BaseFormula - Strategy pattern base for alcohol calculation formulas.
 *
 * Design Pattern: Strategy
 * - Encapsulates calculation algorithm
 * - Allows runtime selection of formula implementation
 *
 * Contract:
 * - getOGValueForCalculation: converts OG to the formula's calculation scale
 * - getFGValueForCalculation: converts FG to the formula's calculation scale
 * - formula: core calculation algorithm
 * - calculate: orchestrates conversion and calculation
 */
abstract class BaseFormula(
    /**
     * Original gravity measurement
     */
    var originalGravity: Measurement2,

    /**
     * Final gravity measurement
     */
    var finalGravity: Measurement2,
) {

    /**
     * Get display text for this calculation method.
     * Used in UI to show which formula is active.
     */
    abstract val alcoholCalulationText: String

    /**
     * Convert original gravity to calculation format.
     *
     * @param unit Measurement2 The unit of the OG value
     * @param value Double The original gravity value
     * @return Result<Double> Converted value or error
     */
    abstract fun getOGValueForCalculation(unit: Measurement2, value: Double): Result<Double>

    /**
     * Convert final gravity to calculation format.
     *
     * @param ogUnit Measurement2 Unit of original gravity
     * @param fgUnit Measurement2 Unit of final gravity
     * @param fg Double The final gravity value
     * @param isCorrectionActive Boolean Whether correction calculator is active
     * @return Result<Double> Converted value or error
     */
    abstract fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, fg: Double, isCorrectionActive: Boolean): Result<Double>

    /**
     * Core calculation algorithm.
     * Calculates alcohol by volume (ABV) from OG and FG.
     *
     * @param og Double Original gravity (converted format)
     * @param fg Double Final gravity (converted format)
     * @param fgSg Double? Value passed on by calculate (optional)
     * @return Double ABV calculation result
     */
    abstract fun formula(og: Double, fg: Double, fgSg: Double? = null): Double

    /**
     * Alcohol by weight from OG and FG converted with a value of 1.0.
     * A value that cannot be converted is taken as NaN.
     */
    open fun abw(): Double {
        // A failed conversion becomes NaN rather than an error, so abw() returns NaN instead of
        // throwing. Both conversions use a value of 1.0 and no correction.
        val og = getOGValueForCalculation(originalGravity, 1.0).getOrNull() ?: Double.NaN
        val fg = getFGValueForCalculation(originalGravity, finalGravity, 1.0, false).getOrNull() ?: Double.NaN
        // Apparent extract is 0.1808·og + 0.8192·fg. For example, og 12 and fg 3 give (12 −
        // 4.6272) / (2.0665 − 0.12798) ≈ 3.80.
        return (og - (fg * 0.8192 + 0.1808 * og)) / (2.0665 - og * 0.010665)
    }

    /**
     * Main calculation orchestration method.
     * Uses Kotlin Result for error handling.
     *
     * @param value Double Value passed to the conversions and the formula
     * @param isCorrectionActive Boolean Whether correction calculator is active
     * @return Result<Double> ABV value or error
     */
    open fun calculate(value: Double, isCorrectionActive: Boolean): Result<Double> {
        // Get converted OG and FG values
        val ogValue = getOGValueForCalculation(originalGravity, value)
        // Both conversions run before either result is checked. If both fail, the OG error is the
        // one returned.
        val fgValue = getFGValueForCalculation(originalGravity, finalGravity, value, isCorrectionActive)

        // Propagate any conversion failures
        if (ogValue.isFailure) return ogValue
        // The failed Result<Double> is passed on unchanged, keeping the subclass's own error code.
        if (fgValue.isFailure) return fgValue

        // Validate values exist and are valid
        val og = ogValue.getOrNull()
        val fg = fgValue.getOrNull()

        // A successful conversion that holds NaN is still rejected, with code 4.
        if (og == null || fg == null || og.isNaN() || fg.isNaN()) {
            return Result.failure(CodedFailure(4))
        }

        // Perform formula calculation
        val result = formula(og, fg, value)

        // Validate result is in physical range
        val isValid = isValid(result)

        // Results outside the accepted range fail with code 5, which keeps them apart from
        // conversion errors (code 4).
        return if (isValid) Result.success(result) else Result.failure(CodedFailure(5))
    }

    /**
     * Calculate apparent final gravity in Plato.
     * Returns the final gravity unchanged unless a subclass overrides it.
     */
    open fun calculateApparentFinalGravityPlato(esg: Double, fgp: Double, fg: Double): Double {
        // The default ignores esg and fg and treats fgp as already apparent.
        return fgp
    }

    /**
     * The range is inclusive at -0.5 and 100.5. NaN fails neither comparison, so it needs the
     * explicit isNaN check.
     */
    fun isValid(alcohol: Double): Boolean {
        // Alcohol must be a number within -0.5..100.5
        val alcoholValid = !(alcohol.isNaN() || alcohol < -0.5 || alcohol > 100.5)
        return alcoholValid
    }
}
