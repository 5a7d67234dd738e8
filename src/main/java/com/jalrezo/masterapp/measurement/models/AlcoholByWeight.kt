/*
 * Alcohol-by-weight unit. Raw density and temperature go through MeasureResults.wwEthanol rather
 * than a volume formula. Validation inherits BaseAlcoholUnit's 0–100 range, resolution 1 and NaN
 * rejection. Every label, including the measurement view, uses measurement_units_abw_short_name,
 * and only fullMeasurementUnitText uses the full name.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class AlcoholByWeight : BaseAlcoholUnit {
    override val unit = UnitEnum.alcoholWeight

    /**
     * Both constructors only forward to BaseAlcoholUnit and add no state. This class differs from
     * the other alcohol units only through unit, the formula and the strings.
     */
    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    /**
     * Weight percent from wwEthanol. zalraNexFactor is not read.
     */
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.wwEthanol(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_abw_short_name) // % wgt
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_abw_short_name) // % wgt
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_abw_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // measured in wgt%
        return Pair(
            context.getString(R.string.measurement_units_abw_short_name),
            null // no second string required
        )
    }
}
