package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * This class is a subclass of `BaseDensityUnit` and represents the Baume density unit.
 *
 * @property minValue the minimum valid density value for Baume density
 * @property maxValue the maximum valid density value for Baume density
 * @property unit the unit of Baume density
 * @property resolution the number of decimal places to round Baume density values to
 * @property supportsFermentation a boolean indicating whether Baume density supports fermentation
 */
@Suppress("MemberVisibilityCanBePrivate")
class Baume : BaseDensityUnit {

    override val minValue: Double = 0.0

    /**
     * Inclusive range: 45.0 is shown, while 45.05 becomes the no-valid-value placeholder.
     */
    override val maxValue: Double = 45.0

    override val unit: UnitEnum = UnitEnum.baume

    /**
     * One decimal place, for example 12.34 is formatted as 12.3.
     */
    override val resolution: Int = 1

    override val supportsFermentation: Boolean = true

    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(raw, temperature, bluetoothDeviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(
        manualValue,
        manualUnit,
        temperature
    )

    /**
     * The wort correction factor is ignored here, so the Baume value depends only on raw and
     * temperature.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.baume(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_baume_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_baume_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_baume_full_name)
    }

    /**
     * No secondary label is shown in the measurement view.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_baume_short_name), null)
    }
}
