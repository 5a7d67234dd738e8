/*
 * Models a density reading in the specificGravityCurrentTemperature unit.
 * MeasureResults.specificGravityCurrentTemperature computes the result from raw and temperature,
 * and convert() lets a manual entry override the base result after converting it from plato, brix,
 * platoByND or brixByND. It supports fermentation like the wine and beer classes. Its labels
 * differ from every other class in this package: it uses the plain SG names and no second label
 * part.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

class SpecificGravityCurrentTemperature : BaseDensityUnit {

    override val resolution: Int = 3

    override val minValue: Double = 0.7

    override val maxValue: Double = 1.2

    override val unit: UnitEnum = UnitEnum.specificGravityCurrentTemperature

    /**
     * This is true here, as it is in the wine and beer coefficient classes.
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
        return MeasureResults.specificGravityCurrentTemperature(raw, temp)
    }

    /**
     * If Let.check runs the lambda, the manual entry replaces the base result. For example, 15.0
     * entered as brix returns 15.0.toSgCurrentTempFromBrix(). Any unit outside the listed five
     * reaches the else branch and is returned as entered.
     */
    override fun convert(): Double {
        var result = super.convert()
        // A manually entered value overrides the converted result
        Let.check(manualValue, manualUnit) { value: Double, unitEnum: UnitEnum ->
            result = when (unitEnum) {
                // An entry already in this unit passes through unchanged: 1.010 stays 1.010.
                UnitEnum.specificGravityCurrentTemperature -> value
                UnitEnum.plato -> value.toSgCurrentTempFromPlato()
                UnitEnum.brix -> value.toSgCurrentTempFromBrix()
                // The ByND units map to the converters suffixed 2, not to the plain plato and brix
                // ones.
                UnitEnum.platoByND -> value.toSgCurrentTempFromPlato2()
                UnitEnum.brixByND -> value.toSgCurrentTempFromBrix2()
                else -> value
            }
        }
        return result
    }

    /**
     * This uses the plain SG short name, not the 2020 variant that the other classes return.
     */
    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sg_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_short_name)
    }

    /**
     * The full name is the plain SG one, so this unit is not described as a 2020 variant.
     */
    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sg_full_name)
    }

    /**
     * The second part is null, unlike every other class here, which fills it with the _20slash20
     * string.
     */
    override fun readableForMeasurementView(context: Context): kotlin.Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_sg_short_name), null)
    }

}
