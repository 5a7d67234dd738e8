/*
 * Models the sucrose KMW unit on top of BaseRefractometerUnit. It has the same pair of
 * constructors as the other units: device reading or manual entry. The overrides fix its
 * resolution, bounds and unit tag, route conversion to MeasureResults.sucroseKMW, and pick the KMW
 * string resources.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class SucroseKMW : BaseRefractometerUnit {

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(
        raw,
        temperature,
        bluetoothDeviceType
    )

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) : super(
        manualValue,
        manualUnit,
        temperature
    )

    override val resolution: Int = 1
    override val minValue: Double = -0.5
    /**
     * The upper limit is 30.5, below the Baume unit's 40.5, while the lower limit of -0.5 and the
     * resolution of 1 are the same.
     */
    override val maxValue: Double = 30.5
    override val unit: UnitEnum = UnitEnum.sucroseKMW
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        // The conversion takes the raw reading and temperature as they were passed in.
        return MeasureResults.sucroseKMW(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sucrose_kmw_short_name)
    }

    /**
     * This returns the same short-name string as readableUnit.
     */
    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sucrose_kmw_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sucrose_kmw_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_sucrose_kmw_short_name), null)
    }
}
