/*
 * Computes fructose concentration in degrees Brix from a raw reading and temperature. Any failed
 * range gate yields NaN instead of a value. Both constructors pass straight to
 * RefractometerMeasurement, and the unit and label never vary.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Fructose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Fructose concentration in degrees Brix.
 *
 * Inputs : nd + temp (positional).
 */
class FructoseConcentration : RefractometerMeasurement {
    override val unit = UnitEnum.fructoseConcentration

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType)
        : super(raw, temperature, deviceType)

    /** Manually entered value. */
    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double)
        : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // The comparisons are strict, so edge values such as temperature 10.0 or raw 1.5073 still
        // pass.
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) return Double.NaN
        // The generic Brix value only serves as a gate and is then discarded. The returned figure
        // comes from the fructose-specific formula below, which works from raw and temperature.
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) return Double.NaN
        return Concentration.degreesBrix(raw, temperature)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_fructose_concentration_short_name)
    }
}
