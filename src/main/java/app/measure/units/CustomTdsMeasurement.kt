/*
 * Computes a TDS value from a refractive-index reading, temperature and a user-supplied factor.
 * Each constructor stores the factor, so it travels with both device and manual measurements. The
 * settings label joins the TDS short name and the custom suffix with a space.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

internal class CustomTdsMeasurement : RefractometerMeasurement {
    override val unit = UnitEnum.tdsCustom

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, extra: Double): Double {
        // No range check happens here. Whatever Brix.brixFactor returns, NaN or not, is passed on
        // as is.
        return Brix.brixFactor(raw, temp, customFactor)
    }

    override val averageMeasurementsInContinuousHighResMode = true

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_tds_short_name) +
            " " +
            context.getString(R.string.custom_tds_suffix)
    }

    constructor(
        rawData: Double,
        temperature: Double,
        deviceType: DeviceType,
        customFactor: Double,
    ) : super(
        raw = rawData,
        temperature = temperature,
        deviceType = deviceType
    ) {
        this.customFactor = customFactor
    }

    constructor(
        value: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        customFactor: Double,
    ) : super(
        manualValue = value,
        manualUnit = manualUnit,
        temperature = temperature,
    ) {
        this.customFactor = customFactor
    }

    /**
     * Set in every secondary constructor after the super call, because Kotlin requires each
     * construction path to assign it.
     */
    private val customFactor: Double
}
