/*
 * Models density as a density-meter unit. It uses the raw value as the result and adds a check for
 * whether that value can feed an alcohol calculation. Construction goes through BaseDensityUnit,
 * either from a raw reading with device type or from a manual value with its unit. The remaining
 * methods supply localized labels.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class Density : BaseDensityUnit {

    override val resolution = 3
    override val minValue = -1000.0
    override val maxValue = 1000.0
    /**
     * This window of 0.7 to 1.2 is far narrower than the display range of -1000.0 to 1000.0. A
     * density can therefore be shown and still fail isValidForABVCalculation.
     */
    val minForCalculations = 0.7
    val maxForCalculations = 1.2
    override val unit = UnitEnum.density

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    /**
     * Identity: temp and zalraNexFactor have no effect, so a raw 0.998 stays 0.998.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return raw
    }

    /**
     * Density is only in between 0.7 and 1.2 then the alcohol calculation will work.
     */
    fun isValidForABVCalculation() : Boolean {
        // The check needs a non-null, non-NaN raw value, a non-NaN temperature, and a raw value
        // inside the window, with both ends included. For example, raw 0.998 at 20.0 passes, raw
        // 1.2 passes, raw 1.25 fails, and raw 0.998 with a NaN temperature fails.
        return raw != null
                && (!raw!!.isNaN() && !temperature.isNaN())
                && minForCalculations <= raw!!
                && raw!! <= maxForCalculations
    }

    override fun readableUnit(context: Context): String {
        // The same short name is returned by readableUnit, by readableForSettingsView, and as the
        // first element in readableForMeasurementView.
        return context.getString(R.string.measurement_units_density_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_density_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_density_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_density_short_name), null)
    }
}
