/*
 * Takes the place of a fermentation method when none is chosen. Its labels come from
 * FermentationEnum.none, the formula gives NaN for any inputs, and every reading is refused with
 * Failed before any number is produced.
 */
package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit

/**
 * No fermentation method chosen: every calculation fails with Failed.
 */
class NoFermentationFormula(
    originalGravity: BaseMeasureUnit,
    finalGravity: BaseMeasureUnit
) : BaseFermentationMethod(originalGravity, finalGravity) {
    override var alcoholCalulationText: String = FermentationEnum.none.title
    override var alcoholCalulationTextFull: String = FermentationEnum.none.title
    override var unitDescription: String = FermentationEnum.none.description

    /**
     * NaN rather than an exception, so anything that does reach this formula carries NaN onward
     * through later arithmetic.
     */
    override fun formula(og: Double, fg: Double, zalraNexFactor: Double): Double = Double.NaN

    override fun getValueForCalculation(unit: BaseMeasureUnit, zalraNexFactor: Double): Result<Double> =
        Result.failure(Failed())
}
