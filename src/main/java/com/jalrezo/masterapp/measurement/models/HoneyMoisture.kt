/*
 * Represents honey moisture as a refractometer unit, as a BaseRefractometerUnit subclass. It sets
 * its range and UnitEnum tag and maps a raw reading and temperature to a value through
 * MeasureResults.honeyMoisture. It also supplies localized labels. Both constructors forward their
 * arguments unchanged to the base class.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class HoneyMoisture : BaseRefractometerUnit {
    override val resolution = 1
    /**
     * The range 12.5 to 25.5 is far narrower than the sugar concentrations' -0.5 to 85.5 and does
     * not include zero.
     */
    override val minValue = 12.5
    override val maxValue = 25.5
    override val unit = UnitEnum.honeyMoisture

    //from a raw device reading
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(raw, temperature, bluetoothDeviceType)

    //from an already known value in a given unit
    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double) =
        MeasureResults.honeyMoisture(raw, temp)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_honey_moisture_short_name)

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_honey_moisture_short_name)

    override fun fullMeasurementUnitText(context: Context) =
        context.getString(R.string.measurement_units_honey_moisture_full_name)

    /**
     * Uses the plain percentage string, not the w/w one used by the sugar concentration classes,
     * paired with the honey bubble shortcut.
     */
    override fun readableForMeasurementView(context: Context) =
        Pair(context.getString(R.string.percentage), context.getString(R.string.measurement_units_honey_moisture_bubble_shortcut))
}
