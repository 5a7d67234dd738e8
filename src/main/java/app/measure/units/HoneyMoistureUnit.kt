/*
 * Gives the water content of honey as a percentage, from a raw refractive index and a temperature.
 * It returns NaN outside the accepted bounds. The two constructors only forward either a device
 * reading or a manual value to RefractometerMeasurement.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.WaterContentInHoney.Moisture
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class HoneyMoistureUnit : RefractometerMeasurement {
    override val unit: UnitEnum = UnitEnum.honeyMoisture

    constructor(rawInput: Double, temperature: Double, deviceType: DeviceType) : super(rawInput, temperature, deviceType)

    constructor(manualInput: Double, manualUnit: UnitEnum, temperature: Double) : super(manualInput, manualUnit, temperature)

    // No value outside the supported temperature, refractive index or Brix range
    override fun calculateWithRawAndTemp(raw: Double, rawTemperature: Double, deviceTempRef: Double): Double {
        // Bounds are inclusive and checked left to right, so degreesBrix runs only for in-range
        // inputs.
        return if (rawTemperature < 10.0 || rawTemperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
            Brix.degreesBrix(raw, rawTemperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
        ) {
            Double.NaN
        } else {
            Moisture.percentage(raw, rawTemperature)
        }
    }

    /**
     * Returns the localized full unit name shown on the settings screen.
     */
    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_honey_moisture_full_name)
    }
}
