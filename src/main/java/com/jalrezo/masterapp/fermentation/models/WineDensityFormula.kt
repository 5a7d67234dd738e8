/*
 * Computes wine alcohol from original and final readings on the SG 20/20 wine scale, with the
 * formula chosen by the method given at construction. getValueForCalculation takes an SG 20/20
 * wine reading as is. It translates Brix-by-density, Babo, Baumé, Oechsle and KMW readings to that
 * unit through MeasureUnitsFactory and refuses every other unit with Failed.
 */
package com.jalrezo.masterapp.fermentation.models

import com.jalrezo.library.methods.MethodsWrapper.Fermentation
import com.jalrezo.masterapp.bluetooth.throwables.Failed
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.Babo
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.measurement.models.Baume
import com.jalrezo.masterapp.measurement.models.BrixByDensity
import com.jalrezo.masterapp.measurement.models.KMW
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.measurement.models.Oechsle
import com.jalrezo.masterapp.measurement.models.SpecificGravity2020Wine
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * Alcohol of wine from SG 20/20 (Brix, Babo, Baumé, Oechsle and KMW readings are converted to it):
 * the standard formula with the alcohol factor from the settings, Hall's equation, or C. J. J.
 * Berry's (OG − FG) · 1000 / 7.36.
 */
class WineDensityFormula(
    private val method: FermentationEnum,
    originalGravity: BaseMeasureUnit,
    finalGravity: BaseMeasureUnit
) : BaseFermentationMethod(originalGravity, finalGravity) {
    override var alcoholCalulationText: String = method.title
    override var alcoholCalulationTextFull: String = method.title
    override var unitDescription: String = method.description

    /**
     * hallEquation reuses the library's alternative beer formula. cjjBerry is worked out here: OG
     * 1.090 and FG 0.996 give 0.094 · 1000 / 7.36 ≈ 12.77. Any other method uses the wine standard
     * formula with the constant read from SharedPreferencesUtil on every call, so a changed
     * setting applies to the next calculation.
     */
    override fun formula(og: Double, fg: Double, zalraNexFactor: Double): Double = when (method) {
        FermentationEnum.hallEquation -> Fermentation.Beer.alternative(og, fg)
        FermentationEnum.cjjBerry -> (og - fg) * 1000 / 7.36
        else -> Fermentation.Wine.standard(og, fg, SharedPreferencesUtil.wineStandardConstant)
    }

    /**
     * Matching is by class and the first branch wins, so a reading already in SG 20/20 wine is
     * never translated.
     */
    override fun getValueForCalculation(unit: BaseMeasureUnit, zalraNexFactor: Double): Result<Double> = when (unit) {
        is SpecificGravity2020Wine -> Result.success(unit.calculate(zalraNexFactor))
        is BrixByDensity, is Babo, is Baume, is Oechsle, is KMW -> Result.success(
            MeasureUnitsFactory.translateMeasurementUnitTo(unit, UnitEnum.specificGravity2020Wine).calculate(zalraNexFactor)
        )
        else -> Result.failure(Failed())
    }
}
