/*
 * A measure unit with unit none: its calculation returns NaN for any raw value and temperature,
 * and every label it gives is the not_defined string. Both constructors only forward to
 * BaseMeasureUnit, so it can be built from a device reading or from a manual value.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Stands for a unit or device the factory doesn't know: unit none, every value NaN.
 */
class DummyMeasureUnit : BaseMeasureUnit {
    override val unit = UnitEnum.none

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    /**
     * The raw value, temperature and factor are all ignored. NaN then spreads through later
     * arithmetic instead of throwing.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double = Double.NaN

    override fun readableUnit(context: Context): String = context.getString(R.string.not_defined)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.not_defined)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.not_defined)

    /**
     * The second part of the pair is null, so only the not_defined text is shown.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String?> =
        Pair(context.getString(R.string.not_defined), null)
}
