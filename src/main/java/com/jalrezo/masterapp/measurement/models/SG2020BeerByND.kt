/*
 * Derives beer specific gravity at 20/20 from a refractometer's raw index. It goes from index to
 * Plato using the zalraNex factor, then from Plato back to SG. Unlike the density-based SG units,
 * it supports fermentation and zalraNex. calculateFermented turns the original gravity and this
 * reading into Plato, and the fermentation method model computes an apparent final Plato from
 * them. That value is converted back to SG. convert keeps the same manual-entry override as the
 * other SG units, and the rest returns localized labels.
 */
package com.jalrezo.masterapp.measurement.models

import android.content.Context

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.models.MeasureResults
import com.jalrezo.masterapp.bluetooth.services.BluetoothDeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.fermentation.factory.FermentationMethodsFactory
import com.jalrezo.masterapp.utils.Let
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

import kotlin.Pair

class SG2020BeerByND : BaseRefractometerUnit {

    override val resolution: Int = 3
    override val minValue: Double = 0.7
    override val maxValue: Double = 1.2
    override val unit: UnitEnum = UnitEnum.sg2020BeerByND

    constructor(
        raw: Double,
        temperature: Double,
        bluetoothDeviceType: BluetoothDeviceType
    ) : super(raw, temperature, bluetoothDeviceType)

    constructor(
        manualValue: Double,
        manualUnit: UnitEnum,
        temperature: Double
    ) : super(manualValue, manualUnit, temperature)

    override val supportsFermentation: Boolean = true

    override val supportsZalraNex: Boolean = true

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, zalraNexFactor: Double): Double {
        // The raw index goes to Plato with wort correction, then Plato goes to SG. Both results
        // depend on zalraNexFactor.
        val degreePlato = MeasureResults.refractiveIndexToPlato(raw, temp, zalraNexFactor)
        return CalculatorWrapper.platoToSpecificGravity(degreePlato)
    }

    override fun calculateFermented(
        og: BaseMeasureUnit,
        fermentationMethod: FermentationEnum,
        zalraNexFactor: Double,
        alcoholCorrected: Boolean
    ): Double {
        // The device type is fixed to SMARTREF1, so the chosen model depends only on
        // fermentationMethod.
        val fermentationMethodModel = FermentationMethodsFactory.getCurrentMethod(
            BluetoothDeviceType.SMARTREF1,
            fermentationMethod
        )

        // og may be any BaseMeasureUnit. Its calculate result, computed with the same
        // zalraNexFactor, is treated as SG and turned into Plato.
        val ogPlato = CalculatorWrapper.specificGravityToPlato(og.calculate(zalraNexFactor))
        // The result of finalGravityUncorrected depends on alcoholCorrected. It is passed to
        // specificGravityToPlato next, so it is handled as an SG value.
        val og2 = finalGravityUncorrected(
            alcoholCorrected,
            zalraNexFactor
        )
        val fg2 = CalculatorWrapper.specificGravityToPlato(og2)
        // Both inputs are in Plato, and the result is also Plato, which is why it goes through
        // platoToSpecificGravity before being returned.
        val degreePlato = fermentationMethodModel.calculateApparentFinalGravityPlato(ogPlato, fg2, zalraNexFactor)

        return CalculatorWrapper.platoToSpecificGravity(degreePlato)
    }

    // A manually entered value replaces the converted result when value and unit are both set.
    override fun convert(): Double {
        var converted = super.convert()
        // Only the first element of the pair from Converter.toSG2020BeerByND is used, and it
        // overwrites the super.convert result.
        Let.check(manualValue, manualUnit) { value, unit ->
            val (convertedValue, _) = Converter.toSG2020BeerByND(ManualUnit(value, unit))
            converted = convertedValue
        }
        return converted
    }

    override fun readableUnit(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }

    override fun fullMeasurementUnitText(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_full_name)
    }

    /**
     * The generic SG short name is paired with the 20/20 suffix.
     */
    override fun readableForMeasurementView(context: Context): Pair<String, String> =
        Pair(context.getString(R.string.measurement_units_sg_short_name), context.getString(R.string._20slash20))

}
