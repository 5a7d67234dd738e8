/*
 * Models the freezing point of an ethylene glycol mixture in Celsius as a refractometer unit. Its
 * constructors pass a raw reading with device type, or a manual value with its unit, to
 * BaseRefractometerUnit. calculateWithRawAndTemp computes the freezing point from raw and
 * temperature through MeasureResults. The label methods return localized names from the Context.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class FreezingPointEthyleneGlycol : BaseRefractometerUnit {

    override val resolution = 1
    /**
     * The bounds -51.0 to 1.0 are mostly below zero, with one degree of margin above it.
     */
    override val minValue = -51.0
    override val maxValue = 1.0
    override val unit = UnitEnum.freezingPointEthyleneGlycol

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is ignored. The Fahrenheit unit reuses this same Celsius formula.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        // This formula call is shared with FreezingPointEthyleneGlycolFahrenheit. Changing it
        // changes both units.
        return MeasureResults.freezingPointEthyleneGlycol(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // The second element is null, so the measurement view shows only the short name with no
        // bubble shortcut.
        return Pair(context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_short_name), null)
    }
}
