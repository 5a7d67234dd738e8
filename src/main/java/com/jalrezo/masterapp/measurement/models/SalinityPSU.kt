/*
 * Reports salinity in practical salinity units from a refractometer's raw reading and temperature
 * through MeasureResults.salinityPSU. It uses value bounds of -5 to 55 at resolution 0 and
 * temperature bounds of 10 to 40. Labels are localized strings, and the measurement view has no
 * second label.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

import kotlin.Pair

class SalinityPSU : BaseRefractometerUnit {

    override val resolution: Int = 0
    override val minValue: Double = -5.0
    /**
     * The upper bound is 55, lower than the 155 used by SalinityPPT, while the lower bound of -5
     * is the same.
     */
    override val maxValue: Double = 55.0
    /**
     * The temperature bounds, 10 and 40, match those of SalinityPPT.
     */
    override val minTemperature: Double = 10.0
    override val maxTemperature: Double = 40.0
    override val unit: UnitEnum = UnitEnum.salinityPsu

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
     * zalraNexFactor plays no part, and only raw and temperature reach the formula.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.salinityPSU(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_psu_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_psu_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_psu_full_name)
    }

    /**
     * A null second element leaves only the PSU short name for the measurement view.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> =
        Pair(context.getString(R.string.measurement_units_psu_short_name), null)

}
