/*
 * Models ethylene glycol concentration by weight as a BaseRefractometerUnit. The device and manual
 * constructors forward their arguments to the base class. The overrides set a resolution of 1,
 * bounds of -1.0 to 61.0, conversion through MeasureResults.weightEthyleneGlycol, and labels from
 * string resources.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class WeightEthyleneGlycol : BaseRefractometerUnit {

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
    /**
     * These bounds are identical to those of WeightPropyleneGlycol, so the two units differ only
     * in their conversion function, unit tag and strings.
     */
    override val minValue: Double = -1.0
    override val maxValue: Double = 61.0
    override val unit: UnitEnum = UnitEnum.weightEthyleneGlycol

    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        // The conversion takes the raw reading and temperature as passed in.
        return MeasureResults.weightEthyleneGlycol(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_weight_ethylene_glycol_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_weight_ethylene_glycol_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_weight_ethylene_glycol_full_name)
    }

    /**
     * R.string.percentage_w_w is also the first element in WeightPropyleneGlycol, so only this
     * bubble shortcut tells the two glycol units apart in the measurement view.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.percentage_w_w),
            context.getString(R.string.measurement_units_weight_ethylene_glycol_bubble_shortcut)
        )
    }

}
