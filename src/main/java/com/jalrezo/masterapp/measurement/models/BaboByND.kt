/*
 * Babo value obtained through the refractometer branch. It sits under BaseRefractometerUnit rather
 * than BaseDensityUnit and converts with MeasureResults.sucroseKMW. It still reports the same babo
 * short and full strings as Babo, so the two read alike in the UI, and only the UnitEnum tag
 * baboByND tells them apart.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class BaboByND : BaseRefractometerUnit {
    override val unit = UnitEnum.baboByND

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    /**
     * The bounds run half a unit past Babo's 0–30 on each side, from −0.5 to 30.5, so a slightly
     * negative result such as −0.3 still falls in range.
     */
    override val minValue = -0.5
    override val maxValue = 30.5
    override val resolution = 1

    /**
     * zalraNexFactor is not read, so the result depends only on raw and temp.
     */
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.sucroseKMW(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_babo_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_babo_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_babo_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.measurement_units_babo_short_name),
            null
        )
    }
}
