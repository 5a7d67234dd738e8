/*
 * Converts a density reading to temperature-compensated specific gravity, declaring a temperature
 * range of 5 to 30. Densities below 0.7 give NaN, and the short settings name comes from a string
 * resource.
 */
package units.sg

import android.content.Context
import app.measure.core.DensityMeter
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class SpecificGravity2020Density : DensityMeter {
    override val minTemperature: Double = 5.0
    override val maxTemperature: Double = 30.0
    override val unit: UnitEnum = UnitEnum.salinitySG2020ByDensity

    constructor(higherResolution: Double, densityMeasure: Double, deviceType: DeviceType):
            super(higherResolution, densityMeasure, deviceType)

    constructor(higherResolution: Double, manualUnit: UnitEnum, densityMeasure: Double):
            super(higherResolution, manualUnit, densityMeasure)

    override fun calculateWithRawAndTemp(dens: Double, temp: Double, press: Double): Double {
        // For example 0.65 returns NaN without calling the library, while 0.7 itself goes on to
        // the formula.
        if (dens < 0.7) {
            return Double.NaN
        }

        // Both reference arguments are 20.0 and, unlike the wine unit, the coefficient is fixed at
        // 0.00032.
        return MethodsWrapper.Density.SpecificGravity.sgTempCompensated(
            dens,
            temp,20.0, 20.0, 0.00032
        )
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

}
