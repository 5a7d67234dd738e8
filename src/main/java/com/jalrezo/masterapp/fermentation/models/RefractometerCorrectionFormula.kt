package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import kotlin.math.pow

/**
 * Refractometer readings corrected for the alcohol in the final sample. The final gravity SG comes
 * from the original and final Brix (the final reading divided by the wort correction factor): the
 * standard cubic, or Sean Terrill's (2011) cubic.
 */
class RefractometerCorrectionFormula(
    private val method: FermentationEnum,
    originalGravity: BaseMeasureUnit,
    finalGravity: BaseMeasureUnit
) : BaseRefractometerFermentationMethod(originalGravity, finalGravity) {
    override var alcoholCalulationText: String = method.title
    override var alcoholCalulationTextFull: String = method.title
    override var unitDescription: String = method.description
    override val usesAlcoholCorrection: Boolean = true

    override fun calculateFinalGravitySG2020(correctedOg: Double, uncorrectedFg: Double, zalraNexFactor: Double): Double =
        refractometerFinalGravitySG2020(method, correctedOg, uncorrectedFg / zalraNexFactor)
}

/**
 * The final gravity SG 20/20 from the original Brix [ob] and the final Brix [fb] (already divided by the wort
 * correction factor): Sean Terrill's cubic for refractometerSeanTerrill, the standard cubic otherwise.
 */
fun refractometerFinalGravitySG2020(method: FermentationEnum, ob: Double, fb: Double): Double =
    if (method == FermentationEnum.refractometerSeanTerrill) {
        1.0 - 0.0044993 * ob + 0.011774 * fb + 0.00027581 * ob.pow(2) - 0.0012717 * fb.pow(2) -
            0.0000072800 * ob.pow(3) + 0.000063293 * fb.pow(3)
    } else {
        1.001843 - 0.002318474 * ob - 0.000007775 * ob.pow(2) - 0.000000034 * ob.pow(3) +
            0.00574 * fb + 0.00003344 * fb.pow(2) + 0.000000086 * fb.pow(3)
    }
