/*
 * Defines the KMW density unit. MeasureResults.kmw turns a device's raw value and temperature into
 * °KMW, while the range, resolution and string resources describe the value and how it is
 * labelled. The two constructors forward to BaseDensityUnit, one for device readings and one for
 * manually entered values.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Klosterneuburger Mostwaage (°KMW) from a density measurement, accepted from 0 to 30 like Babo.
 */
class KMW : BaseDensityUnit {
    override val unit = UnitEnum.kmw
    /**
     * minValue and maxValue give the accepted range, 0 to 30 °KMW.
     */
    override val minValue = 0.0
    override val maxValue = 30.0
    override val resolution = 1
    /**
     * Marked for fermentation. WineDensityFormula accepts KMW readings and translates them to SG
     * 20/20 before calculating.
     */
    override val supportsFermentation: Boolean = true

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is not used; the result depends only on raw and temp.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double =
        MeasureResults.kmw(raw, temp)

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_kmw_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_kmw_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_kmw_full_name)

    override fun readableForMeasurementView(context: Context): Pair<String, String?> =
        Pair(context.getString(R.string.measurement_units_kmw_short_name), null)
}
