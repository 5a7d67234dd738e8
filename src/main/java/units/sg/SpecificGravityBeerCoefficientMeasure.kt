/*
 * Gives a DensityMeter reading in specificGravityBeerCoefficient, computed by CalculatorWrapper
 * with the coefficient the instance was built with, while the fermentation flag and settings label
 * are taken from the MeasureUnitsFactory object for that unit. The NaN for low densities is
 * returned, not thrown, so callers see NaN rather than an exception. A NaN raw is not caught by
 * the check, because NaN < 0.7 is false. The result depends only on raw, temperature and
 * coefficient.
 */
package units.sg

import android.content.Context
import app.measure.core.DensityMeter
import app.measure.core.convertAsModelUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.measurement.models.MeasureUnitsFactory
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

/**
 * Density-meter reading in specificGravityBeerCoefficient, calculated as the unit class of measurement/models does it, with the temperature coefficient it is built with.
 */
class SpecificGravityBeerCoefficientMeasure : DensityMeter {
    override val unit: UnitEnum = UnitEnum.specificGravityBeerCoefficient
    override val supportsFermentation: Boolean = MeasureUnitsFactory.getMeasurementUnit(UnitEnum.specificGravityBeerCoefficient).supportsFermentation
    val coefficient: Double

    constructor(raw: Double, temperature: Double, deviceType: DeviceType, coefficient: Double) : super(raw, temperature, deviceType) {
        this.coefficient = coefficient
    }

    /**
     * Manual path: value in manualUnit, its temperature, and the coefficient.
     */
    constructor(value: Double, manualUnit: UnitEnum, temperature: Double, coefficient: Double) : super(value, manualUnit, temperature) {
        this.coefficient = coefficient
    }

    /** Densities below 0.7 g/cm³ give no value. */
    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double =
        if (raw < 0.7) Double.NaN else CalculatorWrapper.specificGravityBeerCoefficient(raw, temperature, coefficient)

    override fun convert(): Double = convertAsModelUnit()

    override fun readableForSettingsView(context: Context): String =
        MeasureUnitsFactory.getMeasurementUnit(unit).readableForSettingsView(context)
}
