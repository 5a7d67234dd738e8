/*
 * Computes an ethylene glycol freezing point in degrees Fahrenheit. calculateWithRawAndTemp asks
 * MeasurementValidity whether the raw reading and temperature are acceptable, gets the Celsius
 * freezing point from the library, and converts it with celsiusToFahrenheit. Both constructors
 * pass straight to RefractometerMeasurement, and the unit and settings label are fixed for the
 * class.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Temperature
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.EthyleneGlycol.FreezingPoint
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import validation.MeasurementValidity

/**
 * Ethylene-Glycol Freezing Point with degrees Fahrenheit output,
 * converted from the Celsius result.
 */
class EthyleneGlycolFreezingPointFahrenheit : RefractometerMeasurement {
    override val unit = UnitEnum.freezingPointEthyleneGlycolFahrenheit

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType)
        : super(raw, temperature, deviceType)

    /** Manually entered value. */
    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double)
        : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // An invalid input does not return early. degreesC becomes NaN instead, and that NaN is
        // passed to the conversion on the next line.
        val degreesC = if (MeasurementValidity.isValid(raw, temperature)) FreezingPoint.degreesC(raw, temperature) else Double.NaN
        return Temperature.celsiusToFahrenheit(degreesC)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_full_name)
    }
}
