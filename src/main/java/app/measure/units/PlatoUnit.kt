/*
 * Measures wort or beer in degrees Plato and supports fermentation, alcohol correction and the
 * flag named supportsZalraNex. A PlatoFormula passed in at construction turns an original and
 * final reading into apparent final gravity. Manual entries are accepted either as Brix or as
 * specific gravity and are converted in convert.
 */
package app.measure.units

import android.content.Context
import app.gravity.PlatoFormula
import app.measure.core.Measurement2
import app.measure.core.RefractometerMeasurement
import validation.isValid
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum

class PlatoUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.platoByND
    /**
     * Set by either constructor and used only by calculateFermented.
     */
    private val apparentGravityCalculator: PlatoFormula
    /**
     * The three flags below are true, so callers may take the fermentation and alcohol-correction
     * paths.
     */
    override val supportsFermentation: Boolean = true
    override val supportsZalraNex: Boolean = true
    override val supportsAlcoholCorrection: Boolean = true

    constructor(
        rawInput: Double,
        temperature: Double,
        deviceType: DeviceType,
        apparentGravityCalculator: PlatoFormula,
    ) : super(rawInput, temperature, deviceType) {
        this.apparentGravityCalculator = apparentGravityCalculator
    }

    constructor(
        manualInput: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        apparentGravityCalculator: PlatoFormula,
    ) : super(manualInput, manualUnit, temperature) {
        this.apparentGravityCalculator = apparentGravityCalculator
    }

    override fun calculateFermented(
        og: Measurement2,
        fermentationMethod: FermentationEnum,
        temp: Double,
        correctForAlcohol: Boolean,
    ): Double {
        // The original-gravity measurement is evaluated at the same temperature as this reading.
        val originalGravity = og.calculate(temp)
        // Takes the final reading from the base class, with alcohol correction applied or skipped
        // as requested.
        val fg = finalGravityUncorrected(correctForAlcohol, temp)
        return apparentGravityCalculator.calculateApparentFinalGravityPlato(originalGravity, fg, temp)
    }

    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        deviceTempRef: Double,
    ): Double =
        if (!isValid(raw, temperature)) {
            // NaN when isValid rejects the raw index and temperature pair.
            Double.NaN
        } else {
            Brix.degreesBrix(raw, temperature) / deviceTempRef
        }

    override fun convert(): Double {
        // With no manual value, the result is NaN.
        val manual = manualValue ?: return Double.NaN
        return when (manualUnit) {
            // A Brix entry is returned unchanged as Plato.
            UnitEnum.brixByND -> manual
            // A specific gravity entry goes through the library conversion; any other manual unit
            // gives NaN.
            UnitEnum.sg2020BeerByND -> SpecificGravity.specificGravityToPlato(manual)
            else -> Double.NaN
        }
    }

    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_plato_full_name)

    override fun fermentedUnit(context: Context): String =
        context.getString(R.string.percentage_w_w)
}
