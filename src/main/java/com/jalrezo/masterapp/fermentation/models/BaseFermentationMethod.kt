/*
 * Computes an alcohol value from an original and a final gravity reading: calculate resolves the
 * factor, has the subclass convert each reading through getValueForCalculation, runs the subclass
 * formula and keeps only results from 0 to 100. The gravity properties are mutable, so each
 * calculate call reads whatever readings are currently assigned.
 */
package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.fermentation.throwables.OutOfRange
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

sealed class BaseFermentationMethod(
    var originalGravity: BaseMeasureUnit,
    var finalGravity: BaseMeasureUnit
) {
    abstract var alcoholCalulationText: String
    abstract var alcoholCalulationTextFull: String
    abstract var unitDescription: String
    protected abstract fun formula(og: Double, fg: Double, zalraNexFactor: Double): Double
    open val usesAlcoholCorrection: Boolean = false

    /**
     * The default hands the final gravity back unchanged; refractometer subclasses replace it with
     * their own apparent-gravity step.
     */
    open fun calculateApparentFinalGravityPlato(
        correctedOg: Double,
        uncorrectedFg: Double,
        zalraNexFactor: Double
    ) = uncorrectedFg

    protected abstract fun getValueForCalculation(
        unit: BaseMeasureUnit,
        zalraNexFactor: Double
    ): Result<Double>

    /**
     * A null factor falls back to the stored preference. An original-gravity failure is returned
     * before a final-gravity one, a null or NaN value gives Failed, and a formula result outside
     * 0..100 gives OutOfRange.
     */
    open fun calculate(zalraNexFactor: Double?): Result<Double> {
        val currentZalraNexFactor =
            zalraNexFactor ?: SharedPreferencesUtil.zalraNexFactor

        val og = getValueForCalculation(originalGravity, currentZalraNexFactor)
        val fg = getValueForCalculation(finalGravity, currentZalraNexFactor)

        return if (og.isFailure) {
            og
        } else if (fg.isFailure) {
            fg
        } else {
            val ogValue = og.getOrNull()
            val fgValue = fg.getOrNull()

            if (ogValue == null || fgValue == null || ogValue.isNaN() || fgValue.isNaN()) {
                Result.failure(Failed())
            } else {
                val result = formula(ogValue, fgValue, currentZalraNexFactor)

                if (isValid(result)) {
                    Result.success(result)
                } else {
                    Result.failure(OutOfRange())
                }
            }
        }
    }

    fun isValid(value: Double) = value >= 0 && value <= 100 && !value.isNaN()
}
