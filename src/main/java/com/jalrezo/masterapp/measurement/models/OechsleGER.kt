/*
 * Oechsle from a refractometer reading instead of density. It extends BaseRefractometerUnit,
 * converts raw and temperature through MeasureResults.oechsleGER and declares a range of 18 to
 * 207. In the measurement view it shows the plain Oechsle short name paired with a shortcut
 * string, while the settings view and readableUnit use the GER short name.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class OechsleGER : BaseRefractometerUnit {
    override val resolution = 0
    override val minValue = 18.0
    override val maxValue = 207.0
    override val unit = UnitEnum.oechsleGER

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
    ): Double = MeasureResults.oechsleGER(raw, temp)

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_oechsle_ger_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_oechsle_ger_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_oechsle_ger_full_name)

    /**
     * The second element is never null here, so the shared Oechsle label always comes with the
     * shortcut that tells it apart from the density-based Oechsle.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        return Pair(
            context.getString(R.string.measurement_units_oechsle_short_name), context.getString(R.string.measurement_units_oechsle_ger_bubble_shortcut)
        )
    }
}
