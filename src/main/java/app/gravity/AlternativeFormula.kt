/*
 * Computes alcohol with Fermentation.Beer.alternative after both gravities are put on a
 * specific-gravity scale. BaseFormula.calculate gets the two numbers through calculateForUnit and
 * then calls formula. The display strings are read from MasterApp.appContext during construction,
 * so that context must exist before an instance is created.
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
 * AlternativeFormula - Alternative alcohol calculation algorithm.
 *
 * Uses Fermentation.Beer.alternative method.
 */
class AlternativeFormula(originalGravity: Measurement2, finalGravity: Measurement2, val calculationMethod: MeasureUnitFactory)
    : BaseFormula(originalGravity, finalGravity) {

    /**
     * Text description of the alternative calculation.
     */
    override val alcoholCalulationText: String =
        MasterApp.appContext.getString(R.string.alternative)

    /** Text description of the alternative formula. */
    val alcoholCalulationTextFull: String =
        MasterApp.appContext.getString(R.string.alternative_formula)

    /** Detailed description of the alternative formula. */
    val unitDescription: String =
        MasterApp.appContext.getString(R.string.alternative_formula_description)

    /**
     * Calculate value for current temperature or beer coefficient.
     */
    fun calculateForUnit(unit: Measurement2, value: Double): Result<Double> {
        // Gravity readings are already on the formula's scale, so they are only evaluated with
        // value.
        return if ((unit is SpecificGravityCurrentTemperatureMeasure) || (unit is SpecificGravityBeerCoefficientMeasure)) {
            val calculation = unit.calculate(value)
            Result.success(calculation)
        } else if (unit is PlatoMeasure) {
            // Plato readings are converted to beer-coefficient SG first, so OG and FG reach the
            // formula on one scale even when one is entered as Plato and the other as SG.
            Result.success(calculationMethod.convert(unit, UnitEnum.specificGravityBeerCoefficient).calculate(value))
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
     * fgSg is not used; only the two converted gravities reach the library call.
     */
    override fun formula(og: Double, fg: Double, fgSg: Double?): Double {
        return Fermentation.Beer.alternative(og, fg)
    }
}
