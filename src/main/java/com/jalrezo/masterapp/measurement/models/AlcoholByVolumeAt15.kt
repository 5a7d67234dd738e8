/*
 * Alcohol-by-volume referenced to 15 °C. Its validity range and NaN rejection come from
 * BaseAlcoholUnit, and values are computed through MeasureResults.alcoholByVolumeAt15. The short
 * and settings labels reuse one combined short name, while the measurement view splits the label
 * into a generic percentage string and a separate at-15 marker.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholByVolumeAt15 : BaseAlcoholUnit {
    override val unit = UnitEnum.alcoholVolumeAt15

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)


    /**
     * Temperature handling happens inside MeasureResults. zalraNexFactor is not read.
     */
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.alcoholByVolumeAt15(raw, temp)
    }


    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_abv_at_15_short_name) // vol% @ 15C
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_abv_at_15_short_name) // vol% @ 15C
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_abv_at_15_full_name)
    }

    /**
     * The return type narrows to a non-null second element, which Kotlin allows because Pair's
     * type parameters are covariant; callers typed against the base still see String?.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        // measured in vol% normalized to 15C
        return Pair(
            context.getString(R.string.percentage_v_v),
            context.getString(R.string.at15)
        )
    }
}
