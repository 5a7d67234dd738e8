/*
 * Models dissolved sugar as a density-meter unit. Its constructors pass either a raw reading with
 * temperature and device type, or a manual value with its unit, to BaseDensityUnit.
 * calculateWithRawAndTemp derives the sugar figure from raw and temperature through
 * MeasureResults. The label methods take their strings from the residual sugar resources.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class DissolvedSugar : BaseDensityUnit {

    override val minValue = 0.0
    /**
     * Resolution is 0, unlike the 1 or 3 used by the neighbouring units. The range is 0.0 to
     * 500.0, with no margin below zero.
     */
    override val resolution = 0
    override val maxValue = 500.0
    override val unit = UnitEnum.dissolvedSugar

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is ignored; only raw and temp reach the formula.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        // The call goes to dissolvedSugar2, not to any other MeasureResults function. A change
        // here must keep that exact call.
        return MeasureResults.dissolvedSugar2(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        // All labels for this unit use the residual sugar string resources, not resources named
        // after dissolved sugar.
        return context.getString(R.string.measurement_units_residual_sugar_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_residual_sugar_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_residual_sugar_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_residual_sugar_short_name), null)
    }
}
