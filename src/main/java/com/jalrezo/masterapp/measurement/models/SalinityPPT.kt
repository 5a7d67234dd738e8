/*
 * Reports salinity in parts per thousand from a refractometer's raw reading and temperature
 * through MeasureResults.salinityPPT. Besides value bounds of -5 to 155 at resolution 0, it sets
 * its own temperature bounds of 10 to 40. Labels come from localized strings, and the measurement
 * view gets no second label.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

import kotlin.Pair

class SalinityPPT : BaseRefractometerUnit {

    override val resolution: Int = 0
    /**
     * The lower value bound sits below zero, at -5.
     */
    override val minValue: Double = -5.0
    override val maxValue: Double = 155.0
    /**
     * Temperature bounds of 10 and 40 are set here alongside the value bounds.
     */
    override val minTemperature: Double = 10.0
    override val maxTemperature: Double = 40.0
    override val unit: UnitEnum = UnitEnum.salinityPpt

    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(raw, temperature, bluetoothDeviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)


    /**
     * zalraNexFactor is ignored, and only raw and temperature are used.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.salinityPPT(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_ppt_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_ppt_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_ppt_full_name)
    }

    /**
     * The second element is null, so the return type widens to String? and only the PPT short name
     * is shown.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> =
        Pair(context.getString(R.string.measurement_units_ppt_short_name), null)

}
