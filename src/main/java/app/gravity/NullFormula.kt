/*
 * Rejects every input: both conversions fail with error code 4, so calculate returns that failure
 * before formula, which would give NaN, is reached, and abw yields NaN.
 */
package app.gravity

import app.error.CodedFailure
import app.measure.core.Measurement2

/**
 * NullFormula - Formula that supports no measurement.
 *
 * Returns errors for all calculation attempts.
 */
class NullFormula(originalGravity: Measurement2, finalGravity: Measurement2)
    : BaseFormula(originalGravity, finalGravity) {

    /**
     * Must be assigned before alcoholCalulationText is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var alcoholText: String

    override val alcoholCalulationText: String
        get() = alcoholText

    override fun formula(og: Double, fg: Double, fgSg: Double?): Double = Double.NaN

    override fun getOGValueForCalculation(unit: Measurement2, value: Double): Result<Double> {
        return Result.failure(CodedFailure(4))
    }

    override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, fg: Double, isCorrectionActive: Boolean): Result<Double> {
        return Result.failure(CodedFailure(4))
    }
}
