/*
 * Refractive index as read from a refractometer, with no conversion: calculateWithRawAndTemp hands
 * back the raw value. Validity is decided by isValid, which asks
 * MeasureResults.isRefractiveIndexValid with the stored temperature. The same index can therefore
 * pass or fail depending on the temperature recorded with it.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class RefractiveIndex : BaseRefractometerUnit {
    /**
     * Resolution is 4 here, against 0 or 1 for the other units, and this is the only unit here
     * that sets supportsHigherResolution.
     */
    override val resolution = 4
    override val minValue = -1000.0
    override val maxValue = 1000.0
    override val unit = UnitEnum.refractiveIndex
    override val supportsHigherResolution = true

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(
        raw, temperature, bluetoothDeviceType
    )

    constructor(
        manualValue: Double, manualUnit: UnitEnum, temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    /**
     * Takes the temperature held by this instance, not one passed in, so validity follows the
     * temperature the reading was constructed with.
     */
    override fun isValid(value: Double): Boolean =
        MeasureResults.isRefractiveIndexValid(value, temperature)

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_refractive_index_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_refractive_index_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_refractive_index_full_name)

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_refractive_index_short_name), null)
    }

    /**
     * Returns the raw reading unchanged: temp and zalraNexFactor do not affect the result.
     */
    override fun calculateWithRawAndTemp(
        raw: Double, temp: Double, zalraNexFactor: Double
    ): Double = raw
}
