/*
 * Reports invert sugar concentration in degrees Brix, from a raw refractive index and a
 * temperature. The result is NaN whenever the input leaves the accepted range. The constructors
 * forward either a device reading or a manual value to RefractometerMeasurement without extra
 * state.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Invertsugar.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class InvertSugarUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.invertSugarConcentration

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
            // Reached when any bound fails. For instance, raw 1.51 is above 1.5073, and a derived
            // Brix of 85.6 is above 85.5.
            Double.NaN
        } else {
            // The result comes from the invert sugar formula; the sucrose Brix above only gates
            // the range.
            Concentration.degreesBrix(raw, temperature)
        }

    /**
     * Returns the localized short unit name for the settings screen.
     */
    override fun readableForSettingsView(context: Context): String =
        context.getString(R.string.measurement_units_invert_sugar_concentration_short_name)
}
