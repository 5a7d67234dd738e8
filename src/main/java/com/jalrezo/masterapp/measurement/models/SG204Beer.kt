/*
 * Models a beer specific gravity reading at 20/4 from a density unit, computed from raw value and
 * temperature by MeasureResults.specificGravity204Beer. convert first takes the base class result.
 * When manualValue and manualUnit are both present, it replaces that result with
 * Converter.toSG204Beer of the manual pair. Fermentation is turned off, and the remaining
 * overrides return localized labels, including the 20/4 suffix.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

import kotlin.Pair

class SG204Beer : BaseDensityUnit{

    override val resolution: Int = 3
    override val minValue: Double = 0.7
    override val maxValue: Double = 1.2
    override val unit: UnitEnum = UnitEnum.specificGravity204Beer

    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(raw, temperature, bluetoothDeviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is not used, and the gravity comes only from raw and temperature.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.specificGravity204Beer(raw, temp)
    }

    /**
     * This unit is excluded from fermentation calculations, unlike SG2020BeerByND.
     */
    override val supportsFermentation: Boolean = false

    // A manually entered value replaces the converted result when value and unit are both set.
    override fun convert(): Double {
        var converted = super.convert()
        // The pair's second element is dropped, and its first element replaces the super.convert
        // value.
        Let.check(manualValue, manualUnit) { value, unit ->
            val (convertedValue, _) = Converter.toSG204Beer(ManualUnit(value, unit))
            converted = convertedValue
        }
        return converted
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sg_204_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_204_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sg_204_full_name)
    }

    /**
     * The shared SG short name is combined with the 20/4 suffix for the measurement view.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> =
        Pair(context.getString(R.string.measurement_units_sg_short_name), context.getString(R.string._20slash4))
}
