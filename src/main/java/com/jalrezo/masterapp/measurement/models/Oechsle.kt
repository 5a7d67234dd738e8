/*
 * Degrees Oechsle from a density reading. A device reading supplies raw and temperature, or a
 * value is typed in with its own unit, and both go to the BaseDensityUnit constructors.
 * calculateWithRawAndTemp turns raw and temperature into Oechsle through MeasureResults.oechsle.
 * The other overrides give the range, the resolution, the fermentation flag and the string
 * resources that label the unit.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class Oechsle : BaseDensityUnit {
    override val resolution = 0
    override val minValue = -50.0
    override val maxValue = 400.0
    override val unit = UnitEnum.oechsle
    /**
     * Declared true here, while ProofUK and ProofUS leave this flag to the base class.
     */
    override val supportsFermentation = true

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(
        raw, temperature, bluetoothDeviceType
    )

    constructor(
        manualValue: Double, manualUnit: UnitEnum, temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is not used here; only raw and temp reach the conversion.
     */
    override fun calculateWithRawAndTemp(
        raw: Double, temp: Double, zalraNexFactor: Double
    ): Double = MeasureResults.oechsle(raw, temp)

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_oechsle_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_oechsle_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_oechsle_full_name)

    /**
     * The second element is null, so only the short name is shown, unlike OechsleGER, which adds a
     * bubble shortcut.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_oechsle_short_name), null)
    }
}
