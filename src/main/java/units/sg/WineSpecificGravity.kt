/*
 * A density meter that turns density into wine specific gravity using a temperature coefficient
 * given at construction, and that also converts a manually entered value from another unit.
 * Readings below 0.7 give -99.0 rather than NaN. It reports fermentation support and uses the same
 * short settings name string as the 2020 density unit.
 */
package units.sg

import android.content.Context
import app.measure.core.DensityMeter
import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionInputItem

// specific gravity of wine, temperature compensated at 20 °C
class WineSpecificGravity : DensityMeter {
    override val unit = UnitEnum.specificGravity2020Wine
    override val supportsFermentation = true

    /**
     * Set by both constructors, so each instance carries the coefficient that
     * calculateWithRawAndTemp passes to the library.
     */
    val tempCoefficient: Double

    constructor(higherResolution: Double, densityMeasure: Double, deviceType: DeviceType, coeff: Double) :
            super(higherResolution, densityMeasure, deviceType) {
        tempCoefficient = coeff
    }

    constructor(higherResolution: Double, manualUnit: UnitEnum, densityMeasure: Double, coeff: Double) :
            super(higherResolution, manualUnit, densityMeasure) {
        tempCoefficient = coeff
    }

    override fun calculateWithRawAndTemp(
        dens: Double,
        temp: Double,
        press: Double
    ): Double {
        // For example a density of 0.69 gives -99.0 with no library call; both reference arguments
        // are 20.0.
        return if (dens < 0.7) -99.0 else MethodsWrapper.Density.SpecificGravity.sgTempCompensated(
            dens,
            temp,
            20.0,
            20.0,
            tempCoefficient
        )
    }

    /**
     * Gives NaN when there is no manual value or no manual unit. Otherwise the conversion tool is
     * tried first, and only when it returns null does a Brix or Plato input go through the Plato
     * formula; any other unit then gives NaN.
     */
    override fun convert(): Double {
        //precollected specific gravity input
        return manualValue?.let { input: Double ->
            //measurement unit of user input
            manualUnit?.let { inputUnit: UnitEnum ->
                ToolWineMultiConversionInputItem.convert(input, inputUnit, unit) ?: let {
                    //convert plato or brix to sg
                    when (inputUnit) {
                        // Brix input goes through the same Plato formula as Plato.
                        UnitEnum.brix,
                        UnitEnum.plato -> {
                            MethodsWrapper.Helpers.Generic.Plato.platoToSpecificGravity(input)
                        }

                        else -> {
                            Double.NaN
                        }
                    }
                }
            } ?: Double.NaN
        } ?: Double.NaN
    }

    override fun readableForSettingsView(context: Context): String {
        return context.getString(R.string.measurement_units_sg_2020_short_name)
    }
}
