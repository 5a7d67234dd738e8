/*
 * Models the propylene glycol freezing point as one refractometer unit, as a BaseRefractometerUnit
 * subclass. It fixes its range and UnitEnum tag, turns a raw reading plus temperature into a value
 * through MeasureResults, and supplies its localized labels. Both constructors hand their
 * arguments straight to the base class, so any conversion from a manual value in another unit is
 * done there.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class FreezingPointPropyleneGlycol : BaseRefractometerUnit {
    override val resolution = 1
    override val minValue = -51.0
    /**
     * The accepted span runs from -51.0 to 1.0; the Fahrenheit class for the same quantity keeps
     * its own limits.
     */
    override val maxValue = 1.0
    override val unit = UnitEnum.freezingPointPropyleneGlycol

    //from a raw device reading
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(raw, temperature, bluetoothDeviceType)

    //from an already known value in a given unit
    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    /**
     * Passes the raw reading and temperature to MeasureResults.freezingPointPropyleneGlycol, the
     * same call the Fahrenheit class converts afterwards.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double) =
        MeasureResults.freezingPointPropyleneGlycol(raw, temp)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_freezing_point_propylene_glycol_short_name)

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_freezing_point_propylene_glycol_short_name)

    override fun fullMeasurementUnitText(context: Context) =
        context.getString(R.string.measurement_units_freezing_point_propylene_glycol_full_name)

    /**
     * The second element of the pair is null, where the sugar and honey units put a bubble
     * shortcut string.
     */
    override fun readableForMeasurementView(context: Context) =
        Pair(context.getString(R.string.measurement_units_freezing_point_propylene_glycol_short_name), null)
}
