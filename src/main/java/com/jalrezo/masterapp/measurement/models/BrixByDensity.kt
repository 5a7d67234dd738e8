package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

/**
 * This class is a subclass of `BaseDensityUnit` and represents the Brix density unit.
 *
 * @property resolution the number of decimal places to round Brix density values to
 * @property minValue the minimum valid density value for Brix density
 * @property maxValue the maximum valid density value for Brix density
 * @property unit the unit of Brix density
 */
@Suppress("MemberVisibilityCanBePrivate")
class BrixByDensity : BaseDensityUnit {

    override val resolution: Int = 1

    /**
     * Negative values down to -10.0 are valid, and both bounds are inclusive.
     */
    override val minValue: Double = -10.0

    override val maxValue: Double = 80.0

    override val unit: UnitEnum = UnitEnum.brix

    /**
     * Because this is a getter, it is false on every access regardless of the base default.
     */
    override val supportsFermentation: Boolean
        get() = false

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

    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        // The factor is ignored, so the result comes from raw and temperature alone.
        return MeasureResults.brix(raw, temp)
    }

    override fun convert(): Double {
        var calculatedValue = Double.NaN

        // The arguments are in value-then-unit order here, the reverse of calculate, and the
        // lambda parameters follow that order.
        Let.check(
            manualValue,
            manualUnit
        ) { enteredValue, enteredUnit ->
            calculatedValue = if (enteredUnit == UnitEnum.brix) enteredValue else Double.NaN
        }

        return calculatedValue
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_brix_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_brix_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_brix_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_brix_short_name), null)
    }
}
