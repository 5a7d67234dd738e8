/*
 * Models the sucrose Oechsle unit as a BaseRefractometerUnit subclass. It is built from a device
 * reading or from a manual entry, both forwarded to the base class unchanged. Its overrides give a
 * whole-number resolution, a wide range, conversion through MeasureResults.sucroseOechsle, and
 * labels taken from string resources.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class SucroseOechsle : BaseRefractometerUnit {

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
     * The resolution of 0 is the lowest of these units; the Baume, KMW and glycol units use 1 and
     * UrineSG2020 uses 4.
     */
    override val resolution: Int = 0
    override val minValue: Double = -2.0
    /**
     * This range, from -2.0 to 207.0, is far wider in magnitude than the sucrose Baume and KMW
     * ranges.
     */
    override val maxValue: Double = 207.0
    override val unit: UnitEnum = UnitEnum.sucroseOechsle

    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.sucroseOechsle(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sucrose_oechsle_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sucrose_oechsle_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sucrose_oechsle_full_name)
    }

    /**
     * The first element is the plain measurement_units_oechsle_short_name, not the sucrose Oechsle
     * short name that readableUnit returns. The second element, the bubble shortcut, is what makes
     * the label specific to this unit.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.measurement_units_oechsle_short_name),
            context.getString(R.string.measurement_units_sucrose_oechsle_bubble_shortcut)
        )
    }

}
