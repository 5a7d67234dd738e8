/*
 * Defines the TDS refractometer unit. MeasureResults.tds turns a raw reading and its temperature
 * into the value, with resolution 2 and labels from the tds string resources. Both constructors
 * forward to BaseRefractometerUnit, one for device readings and one for manual values.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Total dissolved solids (% w/w) of coffee from a refractometer reading, accepted from -0.5 to 100.5.
 */
class TDS : BaseRefractometerUnit {
    override val unit = UnitEnum.tds
    /**
     * The range reaches half a unit beyond 0 and beyond 100, so a reading slightly below zero or
     * slightly above 100 still lies within minValue and maxValue.
     */
    override val minValue = -0.5
    override val maxValue = 100.5
    override val resolution = 2

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is ignored; only raw and temp decide the value.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double =
        MeasureResults.tds(raw, temp)

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_tds_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_tds_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_tds_full_name)

    override fun readableForMeasurementView(context: Context): Pair<String, String?> =
        Pair(context.getString(R.string.measurement_units_tds_short_name), null)
}
