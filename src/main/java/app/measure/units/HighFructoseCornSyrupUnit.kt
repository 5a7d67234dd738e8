/*
 * Turns a refractometer reading of high fructose corn syrup into a fructose percentage by weight,
 * for one of three syrup grades picked by an integer variant. Both constructors pass the reading
 * to BrixMeasurement, then store the variant and the unit it reports. calculateWithRawAndTemp
 * switches on the same variant to pick the library formula, and returns NaN for out-of-range
 * inputs.
 */
package app.measure.units

import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

class HighFructoseCornSyrupUnit : BrixMeasurement {
    /**
     * Set once at construction and read again on every calculation to choose the formula.
     */
    private val variant: Int

    override val unit: UnitEnum

    constructor(rawInput: Double, temperature: Double, deviceType: DeviceType, variant: Int) : super(
        rawInput,
        temperature,
        deviceType,
    ) {
        this.variant = variant
        // 1 gives the 55 unit and 2 the 90 unit; any other value, 0 and negatives included, falls
        // back to 42.
        this.unit =
            when (variant) {
                1 -> UnitEnum.highFructoseCornSyrup55
                2 -> UnitEnum.highFructoseCornSyrup90
                else -> UnitEnum.highFructoseCornSyrup42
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
                1 -> UnitEnum.highFructoseCornSyrup55
                2 -> UnitEnum.highFructoseCornSyrup90
                else -> UnitEnum.highFructoseCornSyrup42
            }
    }

    // No value outside the supported temperature, refractive index or Brix range
    override fun calculateWithRawAndTemp(
        raw: Double,
        temperature: Double,
        deviceTempRef: Double,
    ): Double =
        when (variant) {
            // Variant 0 uses the 42 formula, 1 the 55 formula, and every other value the 90
            // formula.
            0 ->
                if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
                    Brix.degreesBrix(raw, temperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    // Because || short-circuits, degreesBrix runs only once temperature and raw
                    // are in bounds. For example, raw 1.3100 returns NaN at once, while a Brix of
                    // exactly -0.5 or 85.5 still passes.
                    Double.NaN
                } else {
                    Concentration.hfcs42FructosePercentageWW(raw, temperature)
                }
            1 ->
                if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
                    Brix.degreesBrix(raw, temperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    Double.NaN
                } else {
                    Concentration.hfcs55FructosePercentageWW(raw, temperature)
                }
            else ->
                if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073 ||
                    Brix.degreesBrix(raw, temperature).let { it.isNaN() || it < -0.5 || it > 85.5 }
                ) {
                    Double.NaN
                } else {
                    Concentration.hfcs90FructosePercentageWW(raw, temperature)
                }
        }
}
