package app.gravity

import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import app.measure.core.Measurement2

/**
 * NoCorrectionFormula - Plato formula with no refractometer correction applied.
 */
class NoCorrectionFormula(
    originalGravity: Measurement2,
    finalGravity: Measurement2) : PlatoFormula(originalGravity, finalGravity) {

    /**
     * Text description of the no-correction formula.
     */
    override var alcoholCalulationText: String =
        MasterApp.appContext.getString(R.string.refractometer_correction_formula_none_text)

    /* Full text description of the no-correction formula. */
    var alcoholCalulationTextFull: String =
        MasterApp.appContext.getString(R.string.refractometer_correction_formula_none_text_full)

    /** Detailed description of the no-correction formula. */
    var unitDescription: String =
        MasterApp.appContext.getString(R.string.refractometer_correction_formula_none_description)

    /**
     * Only fgp is used, converted from Plato to SG 20/20.
     */
    override fun calculateFinalGravitySG2020(esgp: Double, fgp: Double, fg: Double): Double {
        return Plato.platoToSpecificGravity(fgp)
    }

    /**
     * This returns fgp unchanged, so formula never calls the SG conversion above. For example,
     * esgp 12 and fgp 3 give apparent extract 4.6272.
     */
    override fun calculateApparentFinalGravityPlato(esg: Double, fgp: Double, fg: Double): Double {
        return fgp
    }
}
