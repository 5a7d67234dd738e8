/*
 * Alcohol-by-volume at 20 °C, computed with MeasureResults.vvEthanolDma, the same call
 * AlcoholByVolume makes. For the same raw and temperature both give identical numbers and differ
 * only in the UnitEnum tag and the strings they show. Range and NaN validation are inherited from
 * BaseAlcoholUnit.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholByVolumeDMA : BaseAlcoholUnit {
    /**
     * This tag, together with the at-20 labels below, is what separates this class from
     * AlcoholByVolume, since both share the formula.
     */
    override val unit = UnitEnum.alcoholVolumeDma

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)


    /**
     * zalraNexFactor is ignored, so any factor gives the same result.
     */
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.vvEthanolDma(raw, temp)
    }


    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_abv_at_20_short_name) // % vol @ 20C
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_abv_at_20_short_name) // % vol @ 20C
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_abv_at_20_full_name)
    }

    /**
     * Like AlcoholByVolumeAt15, it pairs the generic percentage_v_v label with a separate
     * temperature marker, here at20, instead of using the unit's own short name.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        // measured in vol% normalized to 20C
        return Pair(
            context.getString(R.string.percentage_v_v),
            context.getString(R.string.at20)
        )
    }

}
