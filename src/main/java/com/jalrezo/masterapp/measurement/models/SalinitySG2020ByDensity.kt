/*
 * Models a density-meter reading in the salinitySG2020ByDensity unit. Readings come from a
 * Bluetooth device or as a manual value with its unit, and both constructors hand them unchanged
 * to BaseDensityUnit. The result is computed from raw and temperature by
 * MeasureResults.salinitySG2020ByDensity. Every label uses the same strings as SalinitySG2020, so
 * the two units cannot be told apart by their text.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class SalinitySG2020ByDensity : BaseDensityUnit {

    override val resolution: Int = 3

    /**
     * The range 0.7 to 1.2 matches the other density classes and is wider than the refractometer
     * salinity range of 0.995 to 1.119.
     */
    override val minValue: Double = 0.7

    override val maxValue: Double = 1.2

    /**
     * The temperature limits of 5 to 30 are set here, whereas the specific gravity density classes
     * keep the inherited ones.
     */
    override val minTemperature: Double = 5.0

    override val maxTemperature: Double = 30.0

    override val unit: UnitEnum = UnitEnum.salinitySG2020ByDensity

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(
        raw, temperature, bluetoothDeviceType
    )

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is ignored, so the result depends only on raw and temp.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.salinitySG2020ByDensity(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_full_name)
    }

    /**
     * Returns the SG short name with the _20slash20 string as a separate second part.
     */
    override fun readableForMeasurementView(context: Context): kotlin.Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_sg_short_name), context.getString(R.string._20slash20))
    }

}
