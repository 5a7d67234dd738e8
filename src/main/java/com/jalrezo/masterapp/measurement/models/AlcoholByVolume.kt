/*
 * Alcohol-by-volume unit. A reading is built either from a device raw value and temperature or
 * from a manually entered value and unit. The calculation goes through
 * MeasureResults.vvEthanolDma, and every label except the full-unit text uses the same short-name
 * string.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholByVolume : BaseAlcoholUnit {
    override val unit = UnitEnum.alcoholVolume

    /**
     * The device path passes raw and temperature on unchanged, and BaseAlcoholUnit.isValid later
     * reads them and feeds them back into calculateWithRawAndTemp.
     */
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)


    /**
     * zalraNexFactor is ignored, so the result depends only on raw and temp.
     */
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.vvEthanolDma(raw, temp)
    }


    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_abv_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_abv_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_abv_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.measurement_units_abv_short_name),
            null
        )
    }
}
