package app.gravity

import app.measure.core.Measurement2
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlin.math.pow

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

    override fun calculateFinalGravitySG2020(esgp: Double, fgp: Double, fg: Double): Double {
        val ob = esgp
        val fb = fgp / fg
        return if (method == FermentationEnum.refractometerSeanTerrill) {
            1.0 - 0.0044993 * ob + 0.011774 * fb + 0.00027581 * ob.pow(2) - 0.0012717 * fb.pow(2) -
                0.0000072800 * ob.pow(3) + 0.000063293 * fb.pow(3)
        } else {
            1.001843 - 0.002318474 * ob - 0.000007775 * ob.pow(2) - 0.000000034 * ob.pow(3) +
                0.00574 * fb + 0.00003344 * fb.pow(2) + 0.000000086 * fb.pow(3)
        }
    }
}
