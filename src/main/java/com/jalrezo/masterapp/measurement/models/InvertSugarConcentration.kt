/*
 * Represents invert sugar concentration as a refractometer unit, as a BaseRefractometerUnit
 * subclass. It sets its range and UnitEnum tag and maps a raw reading and temperature to a value
 * through MeasureResults.invertSugarConcentration. It also provides localized labels. Both
 * constructors forward their arguments unchanged to the base class.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class InvertSugarConcentration : BaseRefractometerUnit {
    override val resolution = 1
    /**
     * Shares the -0.5 to 85.5 range with the fructose and glucose classes.
     */
    override val minValue = -0.5
    override val maxValue = 85.5
    override val unit = UnitEnum.invertSugarConcentration

    //from a raw device reading
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(raw, temperature, bluetoothDeviceType)

    //from an already known value in a given unit
    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double) =
        MeasureResults.invertSugarConcentration(raw, temp)

    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_invert_sugar_concentration_short_name)

    /**
     * Returns the same short-name string as readableUnit, so both the settings view and plain unit
     * text show the same label.
     */
    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_invert_sugar_concentration_short_name)

    override fun fullMeasurementUnitText(context: Context) =
        context.getString(R.string.measurement_units_invert_sugar_concentration_full_name)

    /**
     * The measurement view pairs the w/w percentage label with the invert sugar bubble shortcut,
     * matching the other sugar concentration classes.
     */
    override fun readableForMeasurementView(context: Context) =
        Pair(context.getString(R.string.percentage_w_w), context.getString(R.string.measurement_units_invert_sugar_concentration_bubble_shortcut))
}
