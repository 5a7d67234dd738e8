/*
 * Refractometer method that applies no final-gravity correction; its three labels are read from
 * string resources at construction, so MasterApp.context must already be set before an instance is
 * created.
 */
package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

class RefractometerNoCorrectionFormula(
    originalGravity: BaseMeasureUnit,
    finalGravity: BaseMeasureUnit
) : BaseRefractometerFermentationMethod(originalGravity, finalGravity) {
    override var alcoholCalulationText: String =
        MasterApp.context.getString(R.string.refractometer_correction_formula_none_text)
    override var alcoholCalulationTextFull: String =
        MasterApp.context.getString(R.string.refractometer_correction_formula_none_text_full)
    override var unitDescription: String =
        MasterApp.context.getString(R.string.refractometer_correction_formula_none_description)

    override fun calculateFinalGravitySG2020(
        correctedOg: Double,
        uncorrectedFg: Double,
        zalraNexFactor: Double
    ): Double =
        CalculatorWrapper.platoToSpecificGravity(plato = uncorrectedFg)

    /**
     * Returning the factor-scaled final gravity as is replaces the base specific-gravity round
     * trip, so formula blends that reading straight into the real final gravity.
     */
    override fun calculateApparentFinalGravityPlato(
        correctedOg: Double,
        uncorrectedFg: Double,
        zalraNexFactor: Double
    ): Double = uncorrectedFg
}
