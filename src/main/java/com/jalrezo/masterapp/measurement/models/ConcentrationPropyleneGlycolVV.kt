/*
 * Models propylene glycol concentration in percent by volume as a refractometer unit, using the
 * same structure as the ethylene glycol version. Its constructors pass either a raw sensor reading
 * with device type or a manual value with its unit to BaseRefractometerUnit.
 * calculateWithRawAndTemp derives the concentration from raw and temperature through
 * MeasureResults. The remaining methods resolve localized unit labels from the Context.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class ConcentrationPropyleneGlycolVV : BaseRefractometerUnit {

    override val resolution = 1
    override val minValue = -1.0
    /**
     * The upper bound is 51.0, which is ten units lower than the ethylene glycol unit's 61.0. The
     * lower bound of -1.0 is the same for both.
     */
    override val maxValue = 51.0
    override val unit = UnitEnum.concentrationPropyleneGlycol

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType)
            : super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double)
            : super(manualValue, manualUnit, temperature)

    /**
     * Only raw and temp feed the result; zalraNexFactor is ignored.
     */
    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        // The propylene formula is separate from the ethylene one, so the same raw and temp pair
        // gives a different concentration here.
        return MeasureResults.concentrationPropyleneGlycol(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_concentration_propylene_glycol_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_concentration_propylene_glycol_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_concentration_propylene_glycol_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        // The first element is the percent-by-volume label shared with ethylene glycol. Only the
        // second element, the propylene glycol bubble shortcut, tells the two units apart in the
        // measurement view.
        return Pair(
            context.getString(R.string.percentage_v_v),
            context.getString(R.string.measurement_units_concentration_propylene_glycol_bubble_shortcut)
        )
    }
}
