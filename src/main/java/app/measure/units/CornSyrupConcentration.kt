package app.measure.units

import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Corn-Syrup concentration (AC 28 / AC 42 / AC 55 DE) in % w/w.
 *
 * one shared implementation + a [variant] selector:
 * `0 = AC28` · `1 = AC42` · `2 = AC55`.
 */
class CornSyrupConcentration : CornSyrupMeasurement {

    /**
     * Fixed at construction. It selects both the reported unit and the AC formula: 0 = AC28, 1 =
     * AC42, 2 = AC55.
     */
    private val variant: Int

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType, variant: Int)
        : super(raw, temperature, deviceType) {
        this.variant = variant
        // Resolved once here, so the unit getter only reads the stored value. The manual-entry
        // constructor repeats this mapping, and the two must stay in step.
        this.selectedUnit = when (variant) {
            1 -> UnitEnum.cornSyrupAC42
            2 -> UnitEnum.cornSyrupAC55
            else -> UnitEnum.cornSyrupAC28
        }
    }

    /** Unit matching the [variant] of this instance. */
    private val selectedUnit: UnitEnum

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // 1-2. Temperature and refractive index must be in range, then the
        //      derived Brix value must lie inside -0.5..85.5.
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) return Double.NaN
        // Runs only after both gates have passed, so every formula sees a raw index within
        // 1.3157..1.5073 and a Brix within -0.5..85.5.
        return when (variant) {
            0 -> Concentration.ac28DePercentageWW(raw, temperature)
            1 -> Concentration.ac42DePercentageWW(raw, temperature)
            else -> Concentration.ac55DePercentageWW(raw, temperature)
        }
    }

    override val unit: UnitEnum
        get() = when (variant) {
            0 -> selectedUnit
            1 -> selectedUnit
            2 -> selectedUnit
            else -> selectedUnit
        }

    /** Manually entered value. */
    constructor(raw: Double, manualUnit: UnitEnum, temperature: Double, variant: Int)
        : super(raw, manualUnit, temperature) {
        this.variant = variant
        this.selectedUnit = when (variant) {
            1 -> UnitEnum.cornSyrupAC42
            2 -> UnitEnum.cornSyrupAC55
            else -> UnitEnum.cornSyrupAC28
        }
    }

}
