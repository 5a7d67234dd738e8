/*
 * Babo sugar scale read from a densitymeter. It extends BaseDensityUnit directly rather than
 * BaseAlcoholUnit, so it sets its own bounds and does not get the NaN check that BaseAlcoholUnit
 * adds to isValid. Values come from MeasureResults.babo, and every label except the full text
 * reuses the babo short name.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class Babo : BaseDensityUnit {
    override val unit = UnitEnum.babo

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) :
            super(raw, temperature, bluetoothDeviceType)

    constructor(manualValue: Double, manualUnit: UnitEnum, temperature: Double) :
            super(manualValue, manualUnit, temperature)

    /**
     * The range is 0.0 to 30.0, narrower than the 0–100 that BaseAlcoholUnit sets for the alcohol
     * units.
     */
    override val minValue = 0.0
    override val maxValue = 30.0
    override val resolution = 1
    /**
     * This is true here, whereas the alcohol units keep whatever default the declaring ancestor
     * gives, since neither BaseAlcoholUnit nor BaseDensityUnit overrides it.
     */
    override val supportsFermentation: Boolean = true

    /**
     * zalraNexFactor is ignored. The value comes only from raw and temp.
     */
    override fun calculateWithRawAndTemp(
        raw: Double,
        temp: Double,
        zalraNexFactor: Double
    ): Double {
        return MeasureResults.babo(raw, temp)
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_babo_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_babo_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_babo_full_name)
    }

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(
            context.getString(R.string.measurement_units_babo_short_name),
            null
        )
    }
}
