/*
 * Models a density reading in the specificGravity2020Wine unit. The reading comes from a Bluetooth
 * device or a manual entry. MeasureResults.specificGravity2020Wine turns raw and temperature into
 * a result, and convert() lets a manual value override the base result after converting it from
 * plato, brix, platoByND or brixByND. Unlike the spirits class, this unit reports fermentation
 * support, while its range, resolution and labels match the spirits class.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

class SpecificGravity2020Wine : BaseDensityUnit {

    override val resolution: Int = 3

    override val minValue: Double = 0.7

    override val maxValue: Double = 1.2

    override val unit: UnitEnum = UnitEnum.specificGravity2020Wine

    /**
     * Set to true here and in the beer coefficient and current-temperature classes, but not in the
     * spirits class.
     */
    override val supportsFermentation: Boolean = true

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
        return MeasureResults.specificGravity2020Wine(raw, temp)
    }

    /**
     * The base result is kept unless Let.check runs the lambda with a manual value and unit. For
     * example, 20.0 entered as brix returns 20.0.toSg2020WineFromBrix(). A unit missing from the
     * list, such as a salinity unit, goes to the else branch and the number passes through
     * unconverted.
     */
    override fun convert(): Double {
        var result = super.convert()
        // A manually entered value overrides the converted result
        Let.check(manualValue, manualUnit) { value: Double, unitEnum: UnitEnum ->
            result = when (unitEnum) {
                // No conversion is needed: 0.998 entered as specificGravity2020Wine returns 0.998.
                UnitEnum.specificGravity2020Wine -> value
                UnitEnum.plato -> value.toSg2020WineFromPlato()
                UnitEnum.brix -> value.toSg2020WineFromBrix()
                // platoByND and brixByND use the second converter set, suffixed 2, rather than the
                // plain plato and brix ones.
                UnitEnum.platoByND -> value.toSg2020WineFromPlato2()
                UnitEnum.brixByND -> value.toSg2020WineFromBrix2()
                else -> value
            }
        }
        return result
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
     * The SG short name comes first, with the _20slash20 string as a separate second part.
     */
    override fun readableForMeasurementView(context: Context): kotlin.Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_sg_short_name), context.getString(R.string._20slash20))
    }

}
