/*
 * Computes urine specific gravity for one of four species from a refractive-index reading and
 * temperature. The variant chooses the formula, and each constructor also derives the unit from
 * it. Every calculation first checks a shared temperature, index and Brix window before calling
 * the species method. Temperature bounds are set to 10–40.
 */
package app.measure.units

import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CatUrine.Sg2020 as CatSg2020
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.DogUrine.Sg2020 as DogSg2020
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.HumanUrine.Sg2020 as HumanSg2020
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.LargeMammalUrine.Sg2020 as LargeMammalSg2020
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum
import app.measure.core.RefractometerMeasurement

internal class UrineSgMeasurement : RefractometerMeasurement {
    /**
     * Within this class the unit is set only in the constructors. Assigning variant afterwards
     * changes the formula but leaves the unit unchanged.
     */
    override var unit: UnitEnum

    // 0 = cat, 1 = dog, 2 = human, 3 = large mammal
    var variant = 0

    override fun calculateWithRawAndTemp(raw: Double, temp: Double, extra: Double): Double {
        // 0, 1 and 2 pick cat, dog and human. Any other value, not only 3, uses the large mammal
        // method, and every branch returns NaN when isInMethodRange fails.
        return when (variant) {
            0 -> {
                if (!isInMethodRange(raw, temp)) {
                    Double.NaN
                } else {
                    CatSg2020.usgCat(raw, temp)
                }
            }
            1 -> {
                if (!isInMethodRange(raw, temp)) {
                    Double.NaN
                } else {
                    DogSg2020.usgDog(raw, temp)
                }
            }
            2 -> {
                if (!isInMethodRange(raw, temp)) {
                    Double.NaN
                } else {
                    HumanSg2020.usgHuman(raw, temp)
                }
            }
            else -> {
                if (!isInMethodRange(raw, temp)) {
                    Double.NaN
                } else {
                    LargeMammalSg2020.usgLm(raw, temp)
                }
            }
        }
    }

    // Temperature, refractive index and Brix range in which the methods give a result
    private fun isInMethodRange(raw: Double, temp: Double): Boolean {
        // Limits are inclusive. For example, temp 100.0 with raw 1.5073 passes this step and is
        // then judged by its Brix, which must not be NaN.
        if (temp < 10.0 || temp > 100.0 || raw < 1.3157 || raw > 1.5073) {
            return false
        }
        val degreesBrix = Brix.degreesBrix(raw, temp)
        return !degreesBrix.isNaN() && degreesBrix >= -0.5 && degreesBrix <= 85.5
    }

    override val minTemperature = 10.0

    override val maxTemperature = 40.0

    constructor(
        rawData: Double,
        temperature: Double,
        deviceType: DeviceType,
        variant: Int,
    ) : super(
        raw = rawData,
        temperature = temperature,
        deviceType = deviceType
    ) {
        this.variant = variant
        // 1 to 3 map to dog, human and large mammal; 0 and any value outside 1–3 give the cat
        // unit.
        unit = when (variant) {
            1 -> UnitEnum.dogUrineSG2020
            2 -> UnitEnum.humanUrineSG2020
            3 -> UnitEnum.largeMammalUrineSG2020
            else -> UnitEnum.catUrineSG2020
        }
    }

    constructor(
        value: Double,
        manualUnit: UnitEnum,
        temperature: Double,
        variant: Int,
    ) : super(
        manualValue = value,
        manualUnit = manualUnit,
        temperature = temperature,
    ) {
        this.variant = variant
        unit = when (variant) {
            1 -> UnitEnum.dogUrineSG2020
            2 -> UnitEnum.humanUrineSG2020
            3 -> UnitEnum.largeMammalUrineSG2020
            else -> UnitEnum.catUrineSG2020
        }
    }
}
