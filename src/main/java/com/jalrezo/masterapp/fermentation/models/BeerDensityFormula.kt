/*
 * Computes beer alcohol from original and final density readings, with the library formula chosen
 * by the fermentation method given at construction. getValueForCalculation first brings each
 * reading to the scale that formula needs: Plato for hanghofer, SG for every other method. A
 * reading on the other scale is converted through MeasureUnitsFactory, and a reading on neither
 * scale gives a Failed result instead of a number.
 */
package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.library.methods.MethodsWrapper.Fermentation
import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.measurement.models.Plato
import com.jalrezo.masterapp.measurement.models.SpecificGravityBeerCoefficient
import com.jalrezo.masterapp.measurement.models.SpecificGravityCurrentTemperature

/**
 * Alcohol of beer from density readings. The standard and alternative formulas take SG (Plato is
 * converted to SG with the beer coefficient); Hanghofer takes °Plato (SG is converted to Plato).
 */
class BeerDensityFormula(
    private val method: FermentationEnum,
    originalGravity: BaseMeasureUnit,
    finalGravity: BaseMeasureUnit
) : BaseFermentationMethod(originalGravity, finalGravity) {
    /**
     * The short and full labels are both the method's title, and the description also follows the
     * method.
     */
    override var alcoholCalulationText: String = method.title
    override var alcoholCalulationTextFull: String = method.title
    override var unitDescription: String = method.description

    /**
     * Only hanghofer and alternativeBeer are matched, so any other method value passed here falls
     * through to the standard formula. zalraNexFactor is not used.
     */
    override fun formula(og: Double, fg: Double, zalraNexFactor: Double): Double = when (method) {
        FermentationEnum.hanghofer -> Fermentation.Beer.hanghofer(og, fg)
        FermentationEnum.alternativeBeer -> Fermentation.Beer.alternative(og, fg)
        else -> Fermentation.Beer.standard(og, fg)
    }

    override fun getValueForCalculation(unit: BaseMeasureUnit, zalraNexFactor: Double): Result<Double> {
        // Both SG unit classes count as the SG scale. Any other unit class is neither SG nor Plato
        // and ends in Failed.
        val isSg = unit is SpecificGravityCurrentTemperature || unit is SpecificGravityBeerCoefficient
        return if (method == FermentationEnum.hanghofer) {
            when {
                unit is Plato -> Result.success(unit.calculate(zalraNexFactor))
                // For hanghofer, an SG reading is translated to a Plato unit first, and that
                // unit's own calculate gives the value.
                isSg -> Result.success(MeasureUnitsFactory.translateMeasurementUnitTo(unit, UnitEnum.plato).calculate(zalraNexFactor))
                else -> Result.failure(Failed())
            }
        } else {
            when {
                // For the SG-based formulas an SG reading passes through as is. Plato is
                // translated to the SG beer-coefficient unit.
                isSg -> Result.success(unit.calculate(zalraNexFactor))
                unit is Plato -> Result.success(
                    MeasureUnitsFactory.translateMeasurementUnitTo(unit, UnitEnum.specificGravityBeerCoefficient).calculate(zalraNexFactor)
                )
                else -> Result.failure(Failed())
            }
        }
    }
}
