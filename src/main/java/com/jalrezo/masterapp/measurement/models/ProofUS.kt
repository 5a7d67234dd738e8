/*
 * US proof from a density reading, converted from raw and temperature by MeasureResults.proofUS,
 * with an upper bound of 200. minValue and resolution are vars with private setters, so only this
 * class could reassign them, and no member here does. The measurement view pairs a shared
 * degrees-proof label with a US qualifier.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class ProofUS : BaseDensityUnit {
    override var minValue = 0.0
        private set

    override var resolution = 0
        private set

    override val maxValue = 200.0
    override val unit = UnitEnum.proofUS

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
    ): Double = MeasureResults.proofUS(raw, temp)

    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_proof_us_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_proof_us_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_proof_us_full_name)

    /**
     * The second element is always the US string. ProofUK uses the same first element, so this
     * qualifier is what tells the two proofs apart on screen.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> {
        return Pair(
            context.getString(R.string.degrees_proof), context.getString(R.string.us)
        )
    }

}
