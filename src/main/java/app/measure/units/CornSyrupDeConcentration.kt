package app.measure.units

import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.Brix
import com.jalrezo.library.methods.MethodsWrapper.RefractiveIndex.CornSyrup.Concentration
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.UnitEnum

/**
 * Corn-Syrup concentration (DC 32 / DC 63 / DC 70 / DC 95) in % w/w.
 *
 * one shared implementation + a [variant] selector:
 * `0 = DC32` · `1 = DC63` · `2 = DC70` · `3 = DC95`.
 */
class CornSyrupDeConcentration : CornSyrupMeasurement {

    /**
     * Fixed at construction. It selects both the reported unit and the DC formula: 0 = DC32, 1 =
     * DC63, 2 = DC70, 3 = DC95.
     */
    private val variant: Int

    /** Reading taken with a device. */
    constructor(raw: Double, temperature: Double, deviceType: DeviceType, variant: Int)
        : super(raw, temperature, deviceType) {
        this.variant = variant
        // Resolved once here. The manual-entry constructor repeats this mapping, so adding a
        // variant means editing both constructors, this when and the formula switch.
        this.selectedUnit = when (variant) {
            1 -> UnitEnum.cornSyrupDC63
            2 -> UnitEnum.cornSyrupDC70
            3 -> UnitEnum.cornSyrupDC95
            else -> UnitEnum.cornSyrupDC32
        }
    }

    /** Variant-matched enum selected for this instance. */
    private val selectedUnit: UnitEnum

    override fun calculateWithRawAndTemp(raw: Double, temperature: Double, volumeCorrection: Double): Double {
        // 1-2. Temperature and refractive index must be in range, then the
        //      derived Brix value must lie inside -0.5..85.5.
        if (temperature < 10.0 || temperature > 100.0 || raw < 1.3157 || raw > 1.5073) return Double.NaN
        val brix = Brix.degreesBrix(raw, temperature)
        if (brix.isNaN() || brix < -0.5 || brix > 85.5) return Double.NaN
        // Reached only when raw, temperature and the derived Brix have all passed their inclusive
        // range checks. Otherwise NaN has already been returned.
        return when (variant) {
            0 -> Concentration.dc32DePercentageWW(raw, temperature)
            1 -> Concentration.dc63DePercentageWW(raw, temperature)
            2 -> Concentration.dc70DePercentageWW(raw, temperature)
            else -> Concentration.dc95DePercentageWW(raw, temperature)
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
            1 -> UnitEnum.cornSyrupDC63
            2 -> UnitEnum.cornSyrupDC70
            3 -> UnitEnum.cornSyrupDC95
            else -> UnitEnum.cornSyrupDC32
        }
    }

}
