/*
 * Converts a refractive index and temperature into degrees Oechsle through the sucrose
 * concentration formulas. It returns NaN outside the accepted temperature, index and Brix bounds.
 * The constructors forward either a device reading or a manual value to RefractometerMeasurement
 * and add no state.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class OechsleGerUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.oechsleGER

    constructor(
        rawInput: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(rawInput, temperature, deviceType)

    constructor(manualInput: Double, manualUnit: UnitEnum, temperature: Double) : super(
        manualInput,
        manualUnit,
        temperature,
    )

    // No value outside the supported temperature, refractive index or Brix range
    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        deviceTempRef: Double,
    ): Double =
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
            Brix.degreesBrix(raw, temperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
        ) {
            // Reached when, for example, the temperature is 5 or the derived Brix is NaN or above
            // 85.5.
            Double.NaN
        } else {
            // Reached only after every bound holds, with limits inclusive.
            Concentration.degreesOechsleGer(raw, temperature)
        }

    /**
     * Returns the localized short unit name for settings.
     */
    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_oechsle_ger_short_name)
}
