/*
 * Turns refractometer readings into an alcohol value: getValueForCalculation normalises each
 * reading to Plato and scales it by the factor, and formula divides the original gravity back,
 * gets an apparent final gravity, blends the two into a real final gravity and hands both to
 * calculateABV. Subclasses supply calculateFinalGravitySG2020 and may replace the whole apparent
 * step.
 */
package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper
import kotlin.math.pow

sealed class BaseRefractometerFermentationMethod(
    originalGravity: BaseMeasureUnit,
    finalGravity: BaseMeasureUnit
) : BaseFermentationMethod(originalGravity, finalGravity) {
    protected abstract fun calculateFinalGravitySG2020(
        correctedOg: Double,
        uncorrectedFg: Double,
        zalraNexFactor: Double
    ): Double

    /**
     * The subclass returns a specific-gravity value, which the quadratic below maps back to the
     * Plato scale.
     */
    override fun calculateApparentFinalGravityPlato(
        correctedOg: Double,
        uncorrectedFg: Double,
        zalraNexFactor: Double
    ): Double {
        val apparentFinalGravitySG2020 = calculateFinalGravitySG2020(
            correctedOg = correctedOg,
            uncorrectedFg = uncorrectedFg,
            zalraNexFactor = zalraNexFactor
        )
        return calculateFinalGravityPlatoFromSG2020(sg2020 = apparentFinalGravitySG2020)
    }

    private fun calculateFinalGravityPlatoFromSG2020(
        sg2020: Double
    ): Double = (-463.37 + (668.72 * sg2020) - (205.347 * sg2020.pow(2)))

    /**
     * Equality is checked on the factor-scaled readings. Only the original gravity is divided
     * back: factor 1.04 with readings 12 and 6 Plato gives 12.48 and 6.24, then 12 and 6.24.
     */
    override fun formula(og: Double, fg: Double, zalraNexFactor: Double): Double {
        // No ABV
        if (og == fg) return 0.0

        // Correct original gravity for Alcohol on Refractometer
        val correctedOriginalGravity = (og / zalraNexFactor)

        val uncorrectedFinalSG2020 = calculateApparentFinalGravityPlato(
            correctedOg = correctedOriginalGravity,
            uncorrectedFg = fg,
            zalraNexFactor = zalraNexFactor
        )
        val correctedFinalSG2020 = calculateRealFinalGravity(
            ogCorrectedPlato = correctedOriginalGravity,
            apparentFinalGravity = uncorrectedFinalSG2020
        )

        return calculateABV(
            og = correctedOriginalGravity,
            fg = correctedFinalSG2020
        )
    }

    /**
     * platoByND passes through and sg2020BeerByND is converted to Plato; any other unit, or one
     * lacking fermentation or factor support, fails with Failed.
     */
    override fun getValueForCalculation(
        unit: BaseMeasureUnit,
        zalraNexFactor: Double
    ): Result<Double> {
        val value = unit.calculate(zalraNexFactor)
        val result: Double
        when (unit.unit) {
            UnitEnum.platoByND -> result = value
            UnitEnum.sg2020BeerByND -> result = CalculatorWrapper.specificGravityToPlato(value)
            else -> {
                return Result.failure(Failed())
            }
        }

        if (unit.supportsFermentation && unit.supportsZalraNex) {
            return Result.success(result * zalraNexFactor)
        }
        return Result.failure(Failed())
    }

    // Real final gravity from the corrected original gravity and the apparent final gravity
    private fun calculateRealFinalGravity(
        ogCorrectedPlato: Double,
        apparentFinalGravity: Double
    ): Double {
        // For example, 12 and 3 give 2.1696 + 2.4576 = 4.6272.
        return ogCorrectedPlato * 0.1808 + apparentFinalGravity * 0.8192
    }

    protected fun calculateABV(
        og: Double,
        fg: Double
    ): Double {
        // For example, 12 and 4.6272 give 7.3728 × 1.26582 ÷ 1.93852 ≈ 4.81.
        return (og - fg) * 1.2658227848101264 / (2.0665 - (0.010665 * og))
    }
}
