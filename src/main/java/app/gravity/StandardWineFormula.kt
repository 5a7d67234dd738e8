package app.gravity

import com.jalrezo.library.methods.MethodsWrapper.Fermentation
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import app.measure.core.MeasureUnitFactory
import app.measure.core.Measurement2

/**
 * StandardWineFormula - Wine-specific alcohol calculation.
 *
 * Uses Fermentation.Wine.standard method with the temperature parameter.
 * The temperature falls back to 131.25 if outside the range 125-136.
 */
class StandardWineFormula(
    originalGravity: Measurement2,
    finalGravity: Measurement2,
    val temperature: Float,
    calculationMethod: MeasureUnitFactory ) : BrixFormula(originalGravity,
    finalGravity, calculationMethod) {

    /**
     * Text description of the wine standard calculation.
     */
    override val alcoholCalulationText: String =
        MasterApp.appContext.getString(R.string.standard)

    /**
     * Alternative full text description.
     */
    val alcoholCalulationTextFull: String =
        MasterApp.appContext.getString(R.string.standard_formula)

    /**
     * Detailed description.
     */
    val unitDescription: String =
        MasterApp.appContext.getString(R.string.standard_wine_formula_description)

    /**
     * A temperature below 125 or above 136 is replaced by 131.25, while 125 and 136 themselves are
     * kept. The inputs come from the BrixFormula conversions, and fgSg is ignored.
     */
    override fun formula(og: Double, fg: Double, fgSg: Double?): Double {
        return Fermentation.Wine.standard(og, fg,
            if ((temperature < 125) || (temperature > 136))
                131.25f
            else
                temperature)
    }
}
