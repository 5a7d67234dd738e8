/*
 * Nihonshu-do SMV unit of the density family: a reading is converted by
 * MeasureResults.nihonshuDoSMV, and the display texts come from string resources. minValue and
 * maxValue are -10.0 and 15.0. The two constructors match the factory's device route and manual
 * route and pass straight to BaseDensityUnit.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class NihonshuDoSMV : BaseDensityUnit {
    override val minValue = -10.0
    override val maxValue = 15.0
    override val resolution = 0
    override val unit = UnitEnum.nihonshuDoSMV

    /**
     * Called by the factory's device route.
     */
    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(raw, temperature, bluetoothDeviceType)

    /**
     * Called by the factory's manual route and by translations; manualUnit may be a unit other
     * than nihonshuDoSMV.
     */
    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is not used; the result depends only on raw and temp.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double =
        MeasureResults.nihonshuDoSMV(raw, temp)

    /**
     * The settings and measurement views reuse this short name; only fullMeasurementUnitText uses
     * the full one.
     */
    override fun readableUnit(context: Context) =
        context.getString(R.string.measurement_units_nihonshu_do_smv_short_name)

    override fun readableForSettingsView(context: Context) =
        context.getString(R.string.measurement_units_nihonshu_do_smv_short_name)

    override fun fullMeasurementUnitText(context: Context) =
        context.getString(R.string.measurement_units_nihonshu_do_smv_full_name)

    /**
     * The second element of the pair is null for this unit.
     */
    override fun readableForMeasurementView(context: Context) =
        Pair(context.getString(R.string.measurement_units_nihonshu_do_smv_short_name), null)
}
