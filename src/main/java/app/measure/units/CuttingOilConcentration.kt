package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Cutting-Oil concentration via the Brix `brixFactor` calculation.
 */
class CuttingOilConcentration : RefractometerMeasurement {
    override val unit = UnitEnum.cuttingOil

    /** Per-instance factor passed to `brixFactor`. */
    private val factor: Double

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType, factor: Double)
        : super(raw, temperature, deviceType) {
        // Stored without any check, and the same factor is used for every calculation of this
        // instance.
        this.factor = factor
    }

    /** Manually entered value. */
    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double, factor: Double)
        : super(raw, manualUnit, temperature) {
        this.factor = factor
    }

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // 1. Temperature and refractive index must lie inside the supported range.
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) return Double.NaN

        // 2. The derived Brix value must lie inside -0.5..85.5.
        Brix.degreesBrix(raw, temperature).let {
            // The return inside let leaves calculateWithRawAndTemp itself, so an out-of-range Brix
            // yields NaN without reaching brixFactor.
            if (it.isNaN() || it < -0.5 || it > 85.5) return Double.NaN
        }

        // The Brix gate and this result take the same raw and temperature; only the factor is
        // added here.
        return Brix.brixFactor(raw, temperature, factor)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_cutting_oil_short_name)
    }
}
