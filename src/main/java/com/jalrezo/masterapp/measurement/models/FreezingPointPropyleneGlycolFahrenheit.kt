/*
 * Gives the propylene glycol freezing point in Fahrenheit as a refractometer unit. It computes the
 * same value as the Celsius-based class through MeasureResults, then converts that value with
 * TemperatureUnitUtil.toFahrenheit. Its range limits, UnitEnum tag and localized labels are its
 * own. Both constructors pass straight to BaseRefractometerUnit.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.TemperatureUnitUtil

class FreezingPointPropyleneGlycolFahrenheit : BaseRefractometerUnit {
    override val resolution = 1
    /**
     * By F = C × 9/5 + 32, the Celsius class's limits -51.0 and 1.0 become -59.8 and 33.8, which
     * -60.0 and 34.0 enclose.
     */
    override val minValue = -60.0
    override val maxValue = 34.0
    override val unit = UnitEnum.freezingPointPropyleneGlycolFahrenheit

    //from a raw device reading
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(raw, temperature, bluetoothDeviceType)

    //from an already known value in a given unit
    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double) =
        TemperatureUnitUtil.toFahrenheit(MeasureResults.freezingPointPropyleneGlycol(raw, temp))

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name)

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name)

    override fun fullMeasurementUnitText(context: Context) =
        context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_full_name)

    /**
     * As with the Celsius class, only a short unit name is shown and the second element is null.
     */
    override fun readableForMeasurementView(context: Context) =
        Pair(context.getString(R.string.measurement_units_freezing_point_propylene_glycol_fahrenheit_short_name), null)
}
