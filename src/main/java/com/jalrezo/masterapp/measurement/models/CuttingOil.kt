/*
 * Models a cutting oil reading as a refractometer unit. Its constructors pass either a raw reading
 * with temperature and device type, or a manual value with its unit, straight to
 * BaseRefractometerUnit. calculateWithRawAndTemp hands raw and temperature to
 * MeasureResults.cuttingOil. The label methods fetch short and full names from the Context's
 * string resources.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class CuttingOil : BaseRefractometerUnit {

    override val resolution = 1
    /**
     * The bounds -0.5 and 100.5 extend half a unit beyond 0 and 100.
     */
    override val minValue = -0.5
    override val maxValue = 100.5
    override val unit = UnitEnum.cuttingOil

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    /**
     * zalraNexFactor is ignored here.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        // The result comes entirely from MeasureResults.cuttingOil, so any rounding or clamping
        // must happen in the base class or the caller.
        return MeasureResults.cuttingOil(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_cutting_oil_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_cutting_oil_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_cutting_oil_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // The second element is null because there is no separate bubble shortcut. The short name
        // alone is shown.
        return Pair(context.getString(R.string.measurement_units_cutting_oil_short_name), null)
    }
}
