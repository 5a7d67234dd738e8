/*
 * Represents a refractive index reading with automatic temperature compensation. It is built
 * either from a raw device value and a temperature or from a manually entered value with its unit.
 * The class fixes the resolution at 4, the value bounds and the unit tag, and passes raw and
 * temperature to MeasureResults.refractiveIndexATC. The other overrides only look up localized
 * label strings through a Context.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

import kotlin.Pair

class RefractiveIndexATC : BaseRefractometerUnit {

    override val resolution: Int = 4
    /**
     * The lowest and highest index this unit reports are 1.3324 and 1.5046.
     */
    override val minValue: Double = 1.3324
    override val maxValue: Double = 1.5046
    override val unit: UnitEnum = UnitEnum.refractiveIndexATC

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
     * zalraNexFactor is ignored, so the result depends only on raw and temperature.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.refractiveIndexATC(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_refractive_index_atc_short_settings_view)
    }

    /**
     * The settings view shows the same short string that readableUnit returns.
     */
    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_refractive_index_atc_short_settings_view)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_refractive_index_atc_full_name)
    }

    /**
     * The first element is the short name and the second is the shortcut label shown with it.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> =
        Pair(
            context.getString(R.string.measurement_units_refractive_index_atc_short_name),
            context.getString(R.string.measurement_units_refractive_index_atc_shortcut)
        )
}
