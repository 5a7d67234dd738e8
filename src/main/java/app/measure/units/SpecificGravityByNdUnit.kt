/*
 * Gives wort specific gravity 20/20 through the sg2020BeerByND model unit from
 * MeasureUnitsFactory, and is flagged for fermentation so that it can also give an apparent final
 * gravity from an original-gravity measurement. Both constructors require a PlatoFormula and keep
 * it for calculateFermented. The plain gravity calculation, conversion and label follow the same
 * factory path as the other model-backed units.
 */
package app.measure.units

import android.content.Context
import app.gravity.PlatoFormula
import app.measure.core.Measurement2
import app.measure.core.RefractometerMeasurement
import app.measure.core.convertAsModelUnit
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory

/**
 * Specific gravity 20/20 of wort from a refractometer reading (sg2020BeerByND), with wort correction
 * and the apparent final gravity of the PlatoFormula it is built with, as [PlatoUnit] has in Plato.
 */
class SpecificGravityByNdUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.sg2020BeerByND
    override val supportsFermentation: Boolean = true
    override val supportsZalraNex: Boolean = true
    override val supportsAlcoholCorrection: Boolean = true
    /**
     * Assigned in both constructors and read only in calculateFermented. It works in Plato, so SG
     * values are converted on the way in and on the way out.
     */
    private val apparentGravityCalculator: PlatoFormula

    constructor(raw: Double, temperature: Double, deviceType: DeviceType, apparentGravityCalculator: PlatoFormula) :
        super(raw, temperature, deviceType) {
        this.apparentGravityCalculator = apparentGravityCalculator
    }

    constructor(value: Double, manualUnit: UnitEnum, temperature: Double, apparentGravityCalculator: PlatoFormula) :
        super(value, manualUnit, temperature) {
        this.apparentGravityCalculator = apparentGravityCalculator
    }

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double =
        MeasureUnitsFactory.getMeasurementUnit(unit).calculateWithRawAndTemp(raw, temperature, brixCorrectionFactor)

    /** The apparent final gravity in SG: the formula works in Plato, so both readings go through Plato. */
    override fun calculateFermented(og: Measurement2, fermentationMethod: FermentationEnum, brixCorrectionFactor: Double, useAverageCorrection: Boolean): Double {
        // The original gravity in Plato, with 1.0 passed as the factor. If that conversion fails,
        // the method returns NaN before the final reading is touched.
        val originalGravity = PlatoFormula.calculatePlatoValue(og, 1.0).getOrNull() ?: return Double.NaN
        // The current reading's uncorrected final gravity, with the caller's correction factor and
        // averaging choice, converted from SG to Plato to match originalGravity.
        val fg = com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
            .specificGravityToPlato(finalGravityUncorrected(useAverageCorrection, brixCorrectionFactor))
        // The formula's Plato result is turned back into SG, so this returns the same unit as
        // calculateWithRawAndTemp.
        return Plato.platoToSpecificGravity(apparentGravityCalculator.calculateApparentFinalGravityPlato(originalGravity, fg, brixCorrectionFactor))
    }

    override fun convert(): Double = convertAsModelUnit()

    override fun readableForSettingsView(context: Context): String =
        MeasureUnitsFactory.getMeasurementUnit(unit).readableForSettingsView(context)
}
