/*
 * Converts a refractive-index reading and temperature into a value of the baboByND unit, or NaN
 * whenever MeasurementValidity rejects the pair. An instance holds either a raw device reading or
 * a manually entered value with its unit, both passed to RefractometerMeasurement, and supplies
 * its full name for the settings view.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import validation.MeasurementValidity
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Sucrose.Concentration
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

internal class BaboMeasurement : RefractometerMeasurement {
    override val unit = UnitEnum.baboByND

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, extra: Double): Double {
        // The validity check runs first, so Concentration.degreesKmw is only called for pairs that
        // pass it.
        return if (!MeasurementValidity.isValid(raw, temp)) {
            Double.NaN
        } else {
            Concentration.degreesKmw(raw, temp)
        }
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_babo_full_name)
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
