/*
 * Degrees Plato from a density reading. A device reading goes through MeasureResults.extract with
 * raw and temperature, and a typed-in value is handled by convert. Unlike Oechsle, this class
 * overrides convert, so a manual entry yields a number only when it was already given in Plato.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.Let

class Plato : BaseDensityUnit {
    override val resolution = 1
    override val minValue = -10.0
    override val maxValue = 40.0
    override val unit = UnitEnum.plato
    override val supportsFermentation = true

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(
        raw, temperature, bluetoothDeviceType
    )

    constructor(
        manualValue: Double, manualUnit: UnitEnum, temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is not used; only raw and temp reach the conversion.
     */
    override fun calculateWithRawAndTemp(
        raw: Double, temp: Double, zalraNexFactor: Double
    ): Double = MeasureResults.extract(raw, temp)

    /**
     * Passes a manual value through only when its unit is plato. For example, 12.5 entered as
     * plato returns 12.5, and the same 12.5 entered in any other unit returns NaN.
     */
    override fun convert(): Double {
        // NaN is the result whenever the block below does not assign, for example when the
        // Let.check block does not run for manualValue and manualUnit.
        var result = Double.NaN
        Let.check(manualValue, manualUnit) { value, unit ->
            if (unit == UnitEnum.plato) {
                result = value
            }
        }
        return result
    }

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_plato_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_plato_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_plato_full_name)

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_plato_short_name), null)
    }
}
