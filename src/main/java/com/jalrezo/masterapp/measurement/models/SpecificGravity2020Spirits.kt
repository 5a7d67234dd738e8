/*
 * Models a density reading in the specificGravity2020Spirits unit. A raw reading and temperature
 * are turned into a result by MeasureResults.specificGravity2020Spirits. convert() first takes the
 * base class result and then lets a manual entry replace it, converting plato, brix, platoByND or
 * brixByND values into this unit. The temperature limits are inherited, and the labels reuse the
 * 2020 short and full names.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

class SpecificGravity2020Spirits : BaseDensityUnit {

    override val resolution: Int = 3

    override val minValue: Double = 0.7

    override val maxValue: Double = 1.2

    /**
     * Used by convert() to recognise a manual value that is already in this unit and needs no
     * conversion.
     */
    override val unit: UnitEnum = UnitEnum.specificGravity2020Spirits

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
        return MeasureResults.specificGravity2020Spirits(raw, temp)
    }

    /**
     * The lambda receives a non-null value and unit from Let.check, and whatever it assigns
     * becomes the return value. For example, 12.0 entered as plato returns
     * 12.0.toSgSpiritsFromPlato(). Any unit not listed falls to the else branch, which returns the
     * number unchanged.
     */
    override fun convert(): Double {
        var result = super.convert()
        // A manually entered value overrides the converted result
        Let.check(manualValue, manualUnit) { value: Double, unitEnum: UnitEnum ->
            result = when (unitEnum) {
                // The value is already in this unit, so it is kept as is: 1.045 entered as
                // specificGravity2020Spirits returns 1.045.
                UnitEnum.specificGravity2020Spirits -> value
                UnitEnum.plato -> value.toSgSpiritsFromPlato()
                UnitEnum.brix -> value.toSgSpiritsFromBrix()
                // The ByND units have their own converters, suffixed 2, which are separate from
                // those for plain plato and brix.
                UnitEnum.platoByND -> value.toSgSpiritsFromPlato2()
                UnitEnum.brixByND -> value.toSgSpiritsFromBrix2()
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
     * The SG short name is returned with the _20slash20 string as a second part.
     */
    override fun readableForMeasurementView(context: Context): kotlin.Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_sg_short_name), context.getString(R.string._20slash20))
    }

}
