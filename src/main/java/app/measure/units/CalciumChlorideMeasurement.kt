/*
 * Turns a refractive-index reading into a calcium chloride percentage w/w. Readings outside a
 * fixed temperature, index and Brix window return NaN before the concentration method is called.
 * An instance holds a device reading or a manual value with its unit, and its temperature bounds
 * are set to 10–40.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CalciumChloride.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

internal class CalciumChlorideMeasurement : RefractometerMeasurement {
    override val unit = UnitEnum.calciumChloridePercentageWw

    override val minTemperature = 10.0

    override val maxTemperature = 40.0

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, extra: Double): Double {
        // Outside the temperature, refractive index or Brix range of the method there is no result
        if (temp < 10.0 || temp > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }
        // Bounds are inclusive, since only strictly smaller or larger values are rejected, and a
        // NaN Brix also gives NaN. Raw 1.3100, for example, stops at the first check with no
        // library call.
        val degreesBrix = Brix.degreesBrix(raw, temp)
        return if (degreesBrix.isNaN() || degreesBrix < -0.5 || degreesBrix > 85.5) {
            Double.NaN
        } else {
            Concentration.percentageWW(raw, temp)
        }
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_calcium_chloride_full_name)
    }

    constructor(
        rawData: Double,
        temperature: Double,
        deviceType: DeviceType,
    ) : super(
        raw = rawData,
        temperature = temperature,
        deviceType = deviceType
    )

    constructor(
        value: Double,
        manualUnit: UnitEnum,
        temperature: Double,
    ) : super(
        manualValue = value,
        manualUnit = manualUnit,
        temperature = temperature,
    )
}
