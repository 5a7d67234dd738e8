/*
 * Computes alcohol with Fermentation.Beer.hanghofer after both gravities are put on the Plato
 * scale. BaseFormula.calculate gets the two numbers through calculateForUnit and then calls
 * formula. The display strings are read from MasterApp.appContext during construction, so that
 * context must exist before an instance is created.
 */
package app.gravity

import app.error.CodedFailure
import com.jalrezo.library.methods.MethodsWrapper.Fermentation
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import app.measure.core.MeasureUnitFactory
import app.measure.core.Measurement2
import units.sg.PlatoMeasure
import units.sg.SpecificGravityBeerCoefficientMeasure
import units.sg.SpecificGravityCurrentTemperatureMeasure

/**
 * HanghoferFormula - Hanghofer alcohol calculation algorithm.
 *
 * Uses Fermentation.Beer.hanghofer method.
 * Works with Plato scale and SG values.
 */
class HanghoferFormula(originalGravity: Measurement2, finalGravity: Measurement2, val calculationMethod: MeasureUnitFactory, )
    : BaseFormula(originalGravity, finalGravity) {

    /**
     * Text description of the Hanghofer calculation.
     */
    override val alcoholCalulationText: String =
        MasterApp.appContext.getString(R.string.hanghofer)

    /** Full name of the Hanghofer formula. */
    val alcoholCalulationTextFull: String =
        MasterApp.appContext.getString(R.string.hubert_hanghofer_formula_long)

    /** Detailed description of the Hanghofer formula. */
    val unitDescription: String =
        MasterApp.appContext.getString(R.string.hubert_hanghofer_formula_description)

    /**
     * Calculate value for specific gravity or Plato scale.
     */
    fun calculateForUnit(unit: Measurement2, value: Double): Result<Double> {
        // Plato readings are already on the formula's scale, so they are only evaluated with
        // value.
        return if (unit is PlatoMeasure) {
            val calculation = unit.calculate(value)
            Result.success(calculation)
        } else if ((unit is SpecificGravityCurrentTemperatureMeasure) || (unit is SpecificGravityBeerCoefficientMeasure)) {
            // Gravity readings are converted to Plato first, so OG and FG reach the formula on one
            // scale even when one is entered as SG and the other as Plato.
            Result.success(calculationMethod.convert(unit, UnitEnum.plato).calculate(value))
        } else {
            // Any other unit gives error code 4, which calculate returns before formula is
            // reached.
            Result.failure(CodedFailure(4))
        }
    }

    override fun getOGValueForCalculation(unit: Measurement2, value: Double): Result<Double> {
        return calculateForUnit(unit, value)
    }

    /**
     * ogUnit and isCorrectionActive do not change the result; FG takes the same path as OG.
     */
    override fun getFGValueForCalculation(ogUnit: Measurement2, fgUnit: Measurement2, fg: Double, isCorrectionActive: Boolean): Result<Double> {
        return calculateForUnit(fgUnit, fg)
    }

    /**
     * fgSg is not used; only the two Plato values reach the library call.
     */
    override fun formula(og: Double, fg: Double, fgSg: Double?): Double {
        return Fermentation.Beer.hanghofer(og, fg)
    }
}
