/*
 * Models the urine specific-gravity unit UrineSG2020 on BaseRefractometerUnit. Readings come
 * either from a device or from a manual entry. The overrides supply a high resolution, a narrow
 * range close to 1, conversion through MeasureResults.urineSG2020, and string-resource labels.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class UrineSG2020 : BaseRefractometerUnit {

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

    /**
     * A resolution of 4 is the largest among these units. It fits a range only 0.054 wide, from
     * 0.998 to 1.052.
     */
    override val resolution: Int = 4
    override val minValue: Double = 0.998
    override val maxValue: Double = 1.052
    override val unit: UnitEnum = UnitEnum.urineSG2020

    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        // The raw reading and temperature go to MeasureResults.urineSG2020 as received.
        return MeasureResults.urineSG2020(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_urine_sg2020_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_urine_sg2020_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_urine_sg2020_full_name)
    }

    /**
     * The first element is the general measurement_units_sg_short_name, and the UrineSG2020 bubble
     * shortcut is paired with it to mark this unit.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.measurement_units_sg_short_name),
            context.getString(R.string.measurement_units_urine_sg2020_bubble_shortcut)
        )
    }

}
