/*
 * Models a beer specific gravity reading at 15/15 from a density unit, computed from raw value and
 * temperature by MeasureResults.specificGravity1515Beer. For a hand-entered reading, convert first
 * takes the base class result. If manualValue and manualUnit are both present, that result is
 * swapped for Converter.toSG1515Beer applied to the pair. Fermentation is turned off for this
 * unit, and the remaining overrides return localized labels.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

import kotlin.Pair

class SG1515Beer : BaseDensityUnit{

    override val resolution: Int = 3
    override val minValue: Double = 0.7
    override val maxValue: Double = 1.2
    override val unit: UnitEnum = UnitEnum.specificGravity1515Beer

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
     * Unlike SG2020BeerByND, this unit does not offer fermentation calculations.
     */
    override val supportsFermentation: Boolean = false

    /**
     * zalraNexFactor is unused here, and only raw and temperature feed the formula.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.specificGravity1515Beer(raw, temp)
    }

    // A manually entered value replaces the converted result when value and unit are both set.
    override fun convert(): Double {
        var converted = super.convert()
        // Converter returns a pair and only its first element is kept. The super.convert result is
        // therefore overwritten, not combined with it.
        Let.check(manualValue, manualUnit) { value, unit ->
            val (convertedValue, _) = Converter.toSG1515Beer(ManualUnit(value, unit))
            converted = convertedValue
        }
        return converted
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sg_1515_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_1515_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sg_1515_full_name)
    }

    /**
     * The measurement view pairs the generic SG short name with the 15/15 suffix.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        return Pair(
            context.getString(R.string.measurement_units_sg_short_name),
            context.getString(R.string._15slash15)
        )
    }

}
