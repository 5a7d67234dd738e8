/*
 * Models a refractometer reading in the salinitySg2020 unit. Readings enter either from a
 * Bluetooth device (raw value, temperature, device type) or as a manual value with its unit, and
 * both constructors pass everything straight to BaseRefractometerUnit. The result is computed from
 * raw and temperature by MeasureResults.salinitySG2020, and the remaining methods supply the
 * labels shown for the unit.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class SalinitySG2020 : BaseRefractometerUnit {

    override val resolution: Int = 3

    /**
     * The accepted range here, 0.995 to 1.119, is much narrower than the 0.7 to 1.2 used by the
     * density-based specific gravity classes.
     */
    override val minValue: Double = 0.995

    override val maxValue: Double = 1.119

    /**
     * The temperature limits of 10 to 40 are set explicitly here rather than inherited.
     */
    override val minTemperature: Double = 10.0

    override val maxTemperature: Double = 40.0

    override val unit: UnitEnum = UnitEnum.salinitySg2020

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
        return MeasureResults.salinitySG2020(raw, temp)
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
     * Splits the label in two: the plain SG short name, plus the _20slash20 string as a second
     * part, instead of the single 2020 short name returned by readableUnit.
     */
    override fun readableForMeasurementView(context: Context): kotlin.Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_sg_short_name), context.getString(R.string._20slash20))
    }

}
