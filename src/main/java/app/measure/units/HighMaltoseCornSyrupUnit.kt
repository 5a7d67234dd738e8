/*
 * Turns a refractometer reading of high maltose corn syrup into a percentage by weight, for one of
 * two grades picked by an integer variant. Each constructor forwards the reading to
 * BrixMeasurement and then sets the variant and unit. calculateWithRawAndTemp reads the stored
 * variant again to choose between two library formulas.
 */
package app.measure.units

import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class HighMaltoseCornSyrupUnit : BrixMeasurement {
    private val variant: Int

    override val unit: UnitEnum

    constructor(rawInput: Double, temperature: Double, deviceType: DeviceType, variant: Int) : super(
        rawInput,
        temperature,
        deviceType,
    ) {
        this.variant = variant
        // 1 gives the 50 unit; any other value, 0 included, gives 42.
        this.unit =
            when (variant) {
                1 -> UnitEnum.highMaltoseCornSyrup50
                else -> UnitEnum.highMaltoseCornSyrup42
            }
    }

    constructor(
        manualInput: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        variant: Int,
    ) : super(manualInput, manualUnit, temperature) {
        this.variant = variant
        this.unit =
            when (variant) {
                1 -> UnitEnum.highMaltoseCornSyrup50
                else -> UnitEnum.highMaltoseCornSyrup42
            }
    }

    // No value outside the supported temperature, refractive index or Brix range
    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        deviceTempRef: Double,
    ): Double =
        when (variant) {
            // Variant 0 uses the DE 42 formula and every other value the DE 50 formula. Both apply
            // the same inclusive bounds first: temperature 10–100, refractive index 1.3157–1.5073
            // and Brix -0.5–85.5.
            0 ->
                if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
                    Brix.degreesBrix(raw, temperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    // A temperature of 9.9 or 100.1 ends here before any Brix is computed.
                    Double.NaN
                } else {
                    Concentration.hmcsDc42DePercentageWW(raw, temperature)
                }
            else ->
                if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
                    Brix.degreesBrix(raw, temperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    Double.NaN
                } else {
                    Concentration.hmcsDc50DePercentageWW(raw, temperature)
                }
        }
}
