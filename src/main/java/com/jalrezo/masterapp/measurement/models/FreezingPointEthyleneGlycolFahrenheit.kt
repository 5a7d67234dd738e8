/*
 * Models the ethylene glycol freezing point in Fahrenheit as a refractometer unit. It first takes
 * the Celsius freezing point from MeasureResults and then converts it with TemperatureUnitUtil.
 * Its constructors pass a raw reading with device type, or a manual value with its unit, to
 * BaseRefractometerUnit. The label methods read Fahrenheit-specific string resources from the
 * Context.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.TemperatureUnitUtil

class FreezingPointEthyleneGlycolFahrenheit : BaseRefractometerUnit {

    override val resolution = 1
    /**
     * The bounds -60.0 and 34.0 differ from the Celsius unit's -51.0 and 1.0, because they are
     * expressed in Fahrenheit.
     */
    override val minValue = -60.0
    override val maxValue = 34.0
    override val unit = UnitEnum.freezingPointEthyleneGlycolFahrenheit

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        // The Celsius formula runs first and the conversion is applied to its result.
        // zalraNexFactor is never passed on, so it has no effect in this unit either.
        return TemperatureUnitUtil.toFahrenheit(MeasureResults.freezingPointEthyleneGlycol(raw, temp))
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // The second element is null, so only the Fahrenheit short name is shown in the
        // measurement view.
        return Pair(context.getString(R.string.measurement_units_freezing_point_ethylene_glycol_fahrenheit_short_name), null)
    }
}
