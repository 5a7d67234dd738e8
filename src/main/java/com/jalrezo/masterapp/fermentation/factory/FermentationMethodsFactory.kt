package com.jalrezo.masterapp.fermentation.factory

import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.fermentation.models.BaseFermentationMethod
import com.jalrezo.masterapp.fermentation.models.BeerDensityFormula
import com.jalrezo.masterapp.fermentation.models.NoFermentationFormula
import com.jalrezo.masterapp.fermentation.models.RefractometerCorrectionFormula
import com.jalrezo.masterapp.fermentation.models.RefractometerNoCorrectionFormula
import com.jalrezo.masterapp.fermentation.models.WineDensityFormula
import com.jalrezo.masterapp.measurement.models.BaseMeasureUnit
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

/**
 * Builds the alcohol calculation for a fermentation method. Without a method, the one chosen in the
 * settings for the measure type is used: the alcohol formula for density meters, the correction
 * formula for refractometers.
 */
object FermentationMethodsFactory {

    /** The method for a device type, over readings of the unit currently defined for its measure type. */
    fun getCurrentMethod(deviceType: BluetoothDeviceType, fermentationEnum: FermentationEnum? = null): BaseFermentationMethod {
        val measureType = deviceType.getMeasureType()
        return getMethod(fermentationEnum ?: settingsMethod(measureType), measureType)
    }

    /** The method for an original and a final gravity reading. */
    fun getCurrentMethod(
        originalGravity: BaseMeasureUnit,
        finalGravity: BaseMeasureUnit,
        fermentationEnum: FermentationEnum?
    ): BaseFermentationMethod {
        val method = fermentationEnum ?: settingsMethod(originalGravity.measureType ?: MeasureType.none)
        return create(method, originalGravity, finalGravity)
    }

    /** The method itself, over readings of the unit currently defined for the measure type. */
    fun getMethod(fermentationEnum: FermentationEnum, measureType: MeasureType): BaseFermentationMethod {
        return create(
            fermentationEnum,
            MeasureUnitsFactory.getCurrentMeasurementUnit(measureType),
            MeasureUnitsFactory.getCurrentMeasurementUnit(measureType)
        )
    }

    private fun settingsMethod(measureType: MeasureType): FermentationEnum = when (measureType) {
        MeasureType.densitymeter -> SharedPreferencesUtil.alcoholCalculationFormula
        MeasureType.refractometer -> SharedPreferencesUtil.refractometerCorrectionFormula
        else -> FermentationEnum.none
    }

    private fun create(method: FermentationEnum, og: BaseMeasureUnit, fg: BaseMeasureUnit): BaseFermentationMethod =
        when (method) {
            FermentationEnum.standardBeer, FermentationEnum.alternativeBeer, FermentationEnum.hanghofer ->
                BeerDensityFormula(method, og, fg)
            FermentationEnum.standardWine, FermentationEnum.hallEquation, FermentationEnum.cjjBerry ->
                WineDensityFormula(method, og, fg)
            FermentationEnum.refractometerStandard, FermentationEnum.refractometerSeanTerrill ->
                RefractometerCorrectionFormula(method, og, fg)
            FermentationEnum.refractometerNone -> RefractometerNoCorrectionFormula(og, fg)
            FermentationEnum.none -> NoFermentationFormula(og, fg)
        }
}
