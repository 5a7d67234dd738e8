/*
 * Models ethylene glycol concentration in percent by volume as a refractometer unit. A reading
 * enters in one of two ways. It can be a raw sensor value with a temperature and device type, or a
 * manually entered value with its unit and temperature. Either way it is passed unchanged to
 * BaseRefractometerUnit. calculateWithRawAndTemp turns raw and temperature into the concentration
 * through MeasureResults, and the other methods look up localized labels through the given
 * Context.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class ConcentrationEthyleneGlycolVV : BaseRefractometerUnit {

    override val resolution = 1
    /**
     * The bounds -1.0 and 61.0 sit one unit outside 0 and 60. The propylene glycol variant keeps
     * the same lower bound but stops at 51.0.
     */
    override val minValue = -1.0
    override val maxValue = 61.0
    override val unit = UnitEnum.concentrationEthyleneGlycol

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    /**
     * Only raw and temp feed the result; zalraNexFactor is ignored.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        return MeasureResults.concentrationEthyleneGlycol(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        // The short name is also what readableForSettingsView returns, so both places show the
        // same label.
        return context.getString(R.string.measurement_units_concentration_ethylene_glycol_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_concentration_ethylene_glycol_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_concentration_ethylene_glycol_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // This is the only label method here that pairs two strings. The first is the shared
        // percent-by-volume text, and the second is the ethylene-glycol bubble shortcut, so
        // neither part is null.
        return Pair(
            context.getString(R.string.percentage_v_v),
            context.getString(R.string.measurement_units_concentration_ethylene_glycol_bubble_shortcut)
        )
    }
}
