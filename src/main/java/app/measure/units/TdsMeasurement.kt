/*
 * Derives coffee TDS percent w/w from a refractive-index reading and temperature through
 * Tds.polynomPercentageWW. Any reading outside fixed temperature, index and Brix limits returns
 * NaN first. The class asks for averaging in continuous high-resolution mode and holds either a
 * device reading or a manual value with its unit.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Coffee.Tds
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

internal class TdsMeasurement : RefractometerMeasurement {
    override val unit = UnitEnum.tds

    override val averageMeasurementsInContinuousHighResMode = true

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, extra: Double): Double {
        // Outside the temperature, refractive index or Brix range of the method there is no result
        if (temp < 10.0 || temp > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return Double.NaN
        }
        // The index check alone is not enough. A reading inside 1.3157–1.5073 still returns NaN
        // when its Brix is NaN or outside -0.5 to 85.5.
        val degreesBrix = Brix.degreesBrix(raw, temp)
        return if (degreesBrix.isNaN() || degreesBrix < -0.5 || degreesBrix > 85.5) {
            Double.NaN
        } else {
            Tds.polynomPercentageWW(raw, temp)
        }
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_tds_short_name)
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
