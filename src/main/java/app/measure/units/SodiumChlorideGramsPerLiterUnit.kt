/*
 * Computes sodium chloride in g/L straight from the library's Concentration.gramsPerLiter instead
 * of going through MeasureUnitsFactory, and labels itself with the string resource readableUnit
 * gives for its enum. It does not override convert, unlike the factory-backed units.
 */
package app.measure.units

import android.content.Context
import app.measure.core.RefractometerMeasurement
import app.measure.core.readableUnit
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.SodiumChloride.Concentration
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import validation.MeasurementValidity

/**
 * Sodium chloride in g/L from the refractive index.
 */
class SodiumChlorideGramsPerLiterUnit : RefractometerMeasurement {
    /**
     * Used here only to look up the label resource.
     */
    override val unit: UnitEnum = UnitEnum.sodiumChlorideGramsPerLiter

    constructor(raw: Double, temperature: Double, deviceType: DeviceType) : super(raw, temperature, deviceType)

    constructor(value: Double, manualUnit: UnitEnum, temperature: Double) : super(value, manualUnit, temperature)

    /**
     * A reading that MeasurementValidity rejects gives NaN instead of a concentration. The Brix
     * correction factor is ignored.
     */
    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, brixCorrectionFactor: Double): Double =
        if (!MeasurementValidity.isValid(raw, temperature)) Double.NaN else Concentration.gramsPerLiter(raw, temperature)

    override fun readableForSettingsView(context: Context): String = context.getString(unit.readableUnit)
}
