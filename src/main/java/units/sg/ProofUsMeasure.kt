/*
 * Ties proofUS to DensityMeter by delegation: calculation, fermentation support and settings text
 * come from the MeasureUnitsFactory object for proofUS, and convert uses the shared extension.
 */
package units.sg

import android.content.Context
import app.measure.core.DensityMeter
import app.measure.core.convertAsModelUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory

/**
 * Density-meter reading in proofUS, calculated as the unit class of measurement/models does it.
 */
class ProofUsMeasure : DensityMeter {
    override val unit: UnitEnum = UnitEnum.proofUS
    /**
     * Evaluated once, when the instance is constructed.
     */
    override val supportsFermentation: Boolean = MeasureUnitsFactory.getMeasurementUnit(UnitEnum.proofUS).supportsFermentation

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    /**
     * Manual path: value arrives in manualUnit and is passed on with the temperature.
     */
    constructor(value: Double, manualUnit: UnitEnum, temperature: Double) : super(value, manualUnit, temperature)

    /**
     * The factory is asked for proofUS each call; brixCorrectionFactor is handed on untouched.
     */
    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double =
        MeasureUnitsFactory.getMeasurementUnit(unit).calculateWithRawAndTemp(raw, temperature, brixCorrectionFactor)

    override fun convert(): Double = convertAsModelUnit()

    override fun readableForSettingsView(context: Context): String =
        MeasureUnitsFactory.getMeasurementUnit(unit).readableForSettingsView(context)
}
