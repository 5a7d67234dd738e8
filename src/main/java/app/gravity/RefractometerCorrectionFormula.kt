package app.gravity

import app.measure.core.Measurement2
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.fermentation.models.refractometerFinalGravitySG2020

/**
 * Refractometer correction of a fermenting wort (Plato): the final gravity SG 20/20 from the
 * corrected original and the uncorrected final reading, by the standard cubic or, for
 * refractometerSeanTerrill, by Sean Terrill's.
 */
class RefractometerCorrectionFormula(
    private val method: FermentationEnum,
    originalGravity: Measurement2,
    finalGravity: Measurement2,
) : PlatoFormula(originalGravity, finalGravity) {

    override val alcoholCalulationText: String = method.title

    override fun calculateFinalGravitySG2020(esgp: Double, fgp: Double, fg: Double): Double =
        refractometerFinalGravitySG2020(method, esgp, fgp / fg)
}
