/*
 * Represents fructose concentration as a refractometer unit, as a BaseRefractometerUnit subclass.
 * It sets its range and UnitEnum tag and maps a raw reading and temperature to a value through
 * MeasureResults.fructoseConcentration. It also provides localized names and labels. Both
 * constructors forward their arguments unchanged to the base class.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class FructoseConcentration : BaseRefractometerUnit {
    override val resolution = 1
    /**
     * The range -0.5 to 85.5 is shared with the glucose and invert sugar classes; only the
     * MeasureResults call and strings differ.
     */
    override val minValue = -0.5
    override val maxValue = 85.5
    override val unit = UnitEnum.fructoseConcentration

    //from a raw device reading
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(raw, temperature, bluetoothDeviceType)

    //from an already known value in a given unit
    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double) =
        MeasureResults.fructoseConcentration(raw, temp)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_fructose_concentration_short_name)

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_fructose_concentration_short_name)

    override fun fullMeasurementUnitText(context: Context) =
        context.getString(R.string.measurement_units_fructose_concentration_full_name)

    /**
     * The measurement view gets a w/w percentage label plus a fructose bubble shortcut, where the
     * freezing point units return null as the second element.
     */
    override fun readableForMeasurementView(context: Context) =
        Pair(context.getString(R.string.percentage_w_w), context.getString(R.string.measurement_units_fructose_concentration_bubble_shortcut))
}
