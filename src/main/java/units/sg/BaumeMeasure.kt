/*
 * Binds the baume unit to DensityMeter, forwarding calculation, fermentation support and settings
 * text to the MeasureUnitsFactory object for baume; it also stores a coefficient that both
 * constructors require.
 */
package units.sg

import android.content.Context
import app.measure.core.DensityMeter
import app.measure.core.convertAsModelUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory

/**
 * Density-meter reading in baume, calculated as the unit class of measurement/models does it.
 */
class BaumeMeasure : DensityMeter {
    override val unit: UnitEnum = UnitEnum.baume
    override val supportsFermentation: Boolean = MeasureUnitsFactory.getMeasurementUnit(UnitEnum.baume).supportsFermentation
    /**
     * Assigned in each constructor right after the DensityMeter super call returns; read-only
     * afterwards.
     */
    val coefficient: Double

    constructor(raw: Double, temperature: Double, deviceType: DeviceType, coefficient: Double) : super(raw, temperature, deviceType) {
        this.coefficient = coefficient
    }

    /**
     * Manual path: value in manualUnit plus the same coefficient.
     */
    constructor(value: Double, manualUnit: UnitEnum, temperature: Double, coefficient: Double) : super(value, manualUnit, temperature) {
        this.coefficient = coefficient
    }

    /**
     * Delegates to the factory's baume object with raw, temperature and brixCorrectionFactor as
     * given.
     */
    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double =
        MeasureUnitsFactory.getMeasurementUnit(unit).calculateWithRawAndTemp(raw, temperature, brixCorrectionFactor)

    override fun convert(): Double = convertAsModelUnit()

    override fun readableForSettingsView(context: Context): String =
        MeasureUnitsFactory.getMeasurementUnit(unit).readableForSettingsView(context)
}
