package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.PropyleneGlycol.FreezingPoint
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import validation.MeasurementValidity

/**
 * Propylene-Glycol Freezing Point with degrees Celsius output.
 */
class PropyleneGlycolFreezingPoint : RefractometerMeasurement {
    override val unit = UnitEnum.freezingPointPropyleneGlycol

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType)
        : super(raw, temperature, deviceType)

    /** Manually entered value. */
    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double)
        : super(raw, manualUnit, temperature)

    /**
     * Validity is decided by MeasurementValidity, not by the fixed index and Brix bounds the
     * concentration units use. A failed check yields NaN.
     */
    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // Outside the valid raw value / temperature range there is no result.
        if (!MeasurementValidity.isValid(raw, temperature)) return Double.NaN
        // The result is in degrees Celsius. The Fahrenheit unit computes this same value and then
        // converts it.
        return FreezingPoint.degreesC(raw, temperature)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_propylene_glycol_full_name)
    }
}
