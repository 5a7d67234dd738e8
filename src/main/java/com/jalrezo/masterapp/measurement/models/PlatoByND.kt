package com.jalrezo.masterapp.measurement.models

import android.content.Context
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.utils.Let

/**
 * Plato from a refractive index. It is the only unit here that declares wort correction support,
 * and the only one that passes zalraNexFactor into its conversion.
 */
class PlatoByND : BaseRefractometerUnit {
    override val resolution = 1
    override val minValue = -0.5
    override val maxValue = 40.5
    override val unit = UnitEnum.platoByND
    override val supportsFermentation = true
    override val supportsZalraNex = true

    constructor(raw: Double, temperature: Double, bluetoothDeviceType: BluetoothDeviceType) : super(
        raw, temperature, bluetoothDeviceType
    )

    constructor(
        manualValue: Double, manualUnit: UnitEnum, temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    override fun calculateWithRawAndTemp(
        raw: Double, temp: Double, zalraNexFactor: Double
    ): Double =
        MeasureResults.refractiveIndexToPlato(raw, temp, zalraNexFactor)

    /**
     * The fermentation method is always looked up for SMARTREF1, whatever device produced this
     * reading. The original gravity is calculated with the same zalraNexFactor as the final
     * reading, so both values use one correction.
     */
    override fun calculateFermented(
        og: BaseMeasureUnit, fermentationMethod: FermentationEnum, zalraNexFactor: Double, alcoholCorrected: Boolean
    ): Double =
        FermentationMethodsFactory.getCurrentMethod(BluetoothDeviceType.SMARTREF1, fermentationMethod)
            .calculateApparentFinalGravityPlato(
                og.calculate(zalraNexFactor), finalGravityUncorrected(
                    alcoholCorrected, zalraNexFactor
                ), zalraNexFactor
            )

    /**
     * Same rule as Plato, keyed to platoByND: a manual value entered in plato gives NaN here.
     */
    override fun convert(): Double {
        var result = Double.NaN
        Let.check(manualValue, manualUnit) { value, unit ->
            if (unit == UnitEnum.platoByND) {
                result = value
            }
        }
        return result
    }

    /**
     * Uses the same Plato strings as the density-based unit, so the two cannot be told apart in
     * the UI.
     */
    override fun readableUnit(context: Context): String = context.getString(R.string.measurement_units_plato_short_name)

    override fun readableForSettingsView(context: Context): String = context.getString(R.string.measurement_units_plato_short_name)

    override fun fullMeasurementUnitText(context: Context): String = context.getString(R.string.measurement_units_plato_full_name)

    override fun readableForMeasurementView(context: Context): Pair<String, String?> {
        return Pair(context.getString(R.string.measurement_units_plato_short_name), null)
    }
}
