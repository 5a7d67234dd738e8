/*
 * Computes propylene glycol concentration in % v/v from a raw reading and temperature.
 * calculateWithRawAndTemp first rejects an out-of-range temperature or raw value. It then computes
 * a generic Brix value purely as a plausibility gate, and only after that calls the propylene
 * glycol formula. Each rejection yields NaN. The unit and the settings label are fixed.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.PropyleneGlycol.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Propylene glycol concentration in % v/v.
 */
class PropyleneGlycolConcentration : RefractometerMeasurement {
    override val unit = UnitEnum.concentrationPropyleneGlycol

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType)
        : super(raw, temperature, deviceType)

    /** Manually entered value. */
    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double)
        : super(raw, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // 1. Temperature and refractive index must lie inside the supported range.
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) return Double.NaN

        // 2. The derived Brix value must lie inside -0.5..85.5.
        val brix = Brix.degreesBrix(raw, temperature)
        return if (brix.isNaN() || brix < -0.5 || brix > 85.5) {
            Double.NaN
        } else {
            // The glycol formula takes raw and temperature, not the Brix value, so brix only
            // decides whether a result is produced at all.
            Concentration.percentageVV(raw, temperature)
        }
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_concentration_propylene_glycol_full_name)
    }
}
