package com.jalrezo.masterapp.bluetooth.models

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import com.jalrezo.masterapp.utils.TemperatureUnitUtil
import com.jalrezo.masterapp.wrappers.c.CalculatorWrapper

/**
 * Logic giver measurer results based on density, refractive index & temperature.
 */
object MeasureResults {

    /**
     * Lower density bound checked by every density-based method before it calls the wrapper.
     * Methods named for sugar, specific gravity and ethanol mostly return -99.0 below it. The Beer
     * 20/4 and 15/15 gravities, Baume, Oechsle, KMW, Babo, proof and dissolved-sugar methods
     * return NaN instead, so callers must handle both signals.
     */
    private const val densityMin = 0.7

    /**
     * Checks which extract value has same density.
     * @return extract based on density.
     */
    fun extract(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        // Extract is taken from CalculatorWrapper.brix, the same call that brix below makes, so
        // both methods give equal results for equal inputs.
        return CalculatorWrapper.brix(rho, temp)
    }

    /**
     * Same guard and same wrapper call as extract. dissolvedSugar1 builds on this value.
     */
    fun brix(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        return CalculatorWrapper.brix(rho, temp)
    }

    /**
     * Gives NaN whenever isRefractiveIndexValid rejects the reading, otherwise the 2011 polynomial
     * Brix.
     */
    fun refractiveIndexToBrix(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            brixPolynom2011(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun refractiveIndexToPlato(nD: Double, temp: Double, zalraNexFactor: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            // Plato is the polynomial Brix divided by the caller's factor, e.g. Brix 12.0 with
            // factor 1.04 gives about 11.54. A factor of zero yields an infinite or NaN Double
            // rather than an exception.
            brixPolynom2011(nD, temp) / zalraNexFactor
        } else {
            Double.NaN
        }
    }

    /**
     * Calls the wrapper with no range check of its own. isRefractiveIndexValid calls it as part of
     * its test, so it must accept readings that fail that test.
     */
    fun brixPolynom2011(nD: Double, temp: Double): Double {
        return CalculatorWrapper.BrixPolynom2011(nD, temp)
    }

    /**
     * Unlike the other gravity conversions, this one takes no alpha coefficient.
     */
    fun specificGravity2020Spirits(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        return CalculatorWrapper.specificGravity2020Spirits(rho, temp)
    }

    fun specificGravityBeerCoefficient(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        // The alpha coefficient is read from shared preferences on every call, so a changed
        // setting affects the next result without any reset.
        val alphaCoefficient = SharedPreferencesUtil.getAlphaCoefficient().toDouble()
        return CalculatorWrapper.specificGravityBeerCoefficient(rho, temp, alphaCoefficient)
    }

    fun specificGravity204Beer(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            // This method and the 15/15 variant signal a too-low density with NaN, not -99.0.
            return Double.NaN
        }
        val alphaCoefficient = SharedPreferencesUtil.getAlphaCoefficient().toDouble()
        return CalculatorWrapper.specificGravity204Beer(rho, temp, alphaCoefficient)
    }

    fun specificGravity1515Beer(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        val alphaCoefficient = SharedPreferencesUtil.getAlphaCoefficient().toDouble()
        return CalculatorWrapper.specificGravity1515Beer(rho, temp, alphaCoefficient)
    }

    /**
     * Uses the same stored alpha coefficient as the beer conversions.
     */
    fun specificGravity2020Wine(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        val alphaCoefficient = SharedPreferencesUtil.getAlphaCoefficient().toDouble()
        return CalculatorWrapper.specificGravity2020Wine(rho, temp, alphaCoefficient)
    }

    fun specificGravityCurrentTemperature(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        return CalculatorWrapper.specificGravityCurrentTemperature(rho, temp)
    }

    fun wwEthanol(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        // The wrapper receives density multiplied by 1000, e.g. 0.9982 becomes 998.2, and its
        // result is multiplied by 100, so 0.05 is returned as 5.0.
        return 100 * CalculatorWrapper.wwEthanol(rho * 1000, temp)
    }

    fun vvEthanol(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        // Mass fraction is computed from the scaled density as in wwEthanol.
        val wwEtJakob = CalculatorWrapper.wwEthanol(rho * 1000, temp)
        // The conversion to volume fraction receives the unscaled density together with that
        // fraction.
        return 100 * CalculatorWrapper.wwEthanolToVvEthanol(rho, wwEtJakob)
    }

    fun vvEthanolDma(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        // The third argument of alk_v_calc is the reference temperature: 20.0 here and 15.0 in
        // vvEthanolDma15.
        return 100 * CalculatorWrapper.alk_v_calc(rho, temp, 20.0)
    }

    fun vvEthanolDma15(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        // Gives the same result as alcoholByVolumeAt15, apart from the sentinel on low density.
        return 100 * CalculatorWrapper.alk_v_calc(rho, temp, 15.0)
    }

    fun vvEthanol20(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return -99.0
        }
        val wwEthanol = CalculatorWrapper.wwEthanol(rho * 1000, temp)
        // Unlike vvEthanol, the conversion here also receives the measured temperature.
        return 100 * CalculatorWrapper.wwEthanolToVvEthanol20(rho, temp, wwEthanol)
    }

    fun baume(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        val alphaCoefficient = SharedPreferencesUtil.getAlphaCoefficient()
        return CalculatorWrapper.baume(rho, temp, alphaCoefficient)
    }

    fun oechsle(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // Oechsle and KMW both come from density and temperature alone.
        return CalculatorWrapper.oechsle(rho, temp)
    }

    fun kmw(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        return CalculatorWrapper.kmw(rho, temp)
    }

    fun salinityPSU(nD: Double, temp: Double): Double {
        if (isRefractiveIndexValid(nD, temp)) {
            // salinityPPT repeats the validity check, and practical salinity is derived from its
            // ppt result.
            val salinity_ppt = salinityPPT(nD, temp)
            return CalculatorWrapper.practical_salinity(salinity_ppt)
        }
        return Double.NaN
    }

    fun salinityPPT(nD: Double, temp: Double): Double {
        if (isRefractiveIndexValid(nD, temp)) {
            // salinityPPT is also called on its own, so it keeps its own guard.
            return CalculatorWrapper.salinity_nD(nD, temp)
        }
        return Double.NaN
    }

    fun salinitySG2020(nD: Double, temp: Double): Double {
        if (isRefractiveIndexValid(nD, temp)) {
            val S = salinityPSU(nD, temp)
            // Slightly negative salinity is clamped. S = -1 returns 1.0 and S = -3 returns NaN,
            // while S = 35 goes to SG2020_unesco20. A NaN S fails both comparisons and is passed
            // to the wrapper.
            if (S < 0) {
                return if (S < -2) {
                    Double.NaN
                } else 1.0
            }
            return CalculatorWrapper.SG2020_unesco20(S)
        }
        return Double.NaN
    }

    fun salinitySG2020ByDensity(density: Double, temp: Double): Double {
        if (density < densityMin) {
            return Double.NaN
        }
        // Density is compensated to a 20.0 reference using the fixed coefficient 0.00032.
        return CalculatorWrapper.compensatedDensity(density, temp, 20.0, 0.00032)
    }

    /**
     * A valid reading is returned unchanged; otherwise NaN.
     */
    fun refractiveIndex(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            nD
        } else {
            Double.NaN
        }
    }

    fun dissolvedSugar1(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // Holds the Brix result from brix. The guard above already excludes its -99.0 case.
        val specificGravity20 = brix(rho, temp)
        val sp2 = CalculatorWrapper.platoToSpecificGravity(specificGravity20)
        // Result is Brix × 10 × the gravity derived from it, e.g. Brix 10 with gravity 1.04 gives
        // 104.
        return (specificGravity20 * 10) * sp2
    }

    fun dissolvedSugar2(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // Scales dissolvedSugar1 by 0.9982.
        return 0.9982 * dissolvedSugar1(rho, temp)
    }

    fun alcoholByVolumeAt15(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // Same computation as vvEthanolDma15, but a low density gives NaN.
        return 100 * CalculatorWrapper.alk_v_calc(rho, temp, 15.0)
    }

    fun proofUS(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // The reference temperature is 60.0 converted by TemperatureUnitUtil.toCelsius.
        val celsiusTemperature = TemperatureUnitUtil.toCelsius(60.0)
        // US proof is twice the volume percentage, e.g. a fraction of 0.4 gives 80.
        return 200 * CalculatorWrapper.alk_v_calc(rho, temp, celsiusTemperature)
    }

    fun proofUK(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // UK proof is the 20.0 reference volume percentage times 1.75, e.g. 0.4 gives 70.
        return CalculatorWrapper.alk_v_calc(rho, temp, 20.0) * 100 * 1.75
    }

    fun isRefractiveIndexValid(nD: Double, temp: Double): Boolean {
        // All bounds are inclusive: temperature 10 to 100, nD 1.3157 to 1.5073, then polynomial
        // Brix -0.5 to 85.5 and not NaN. Evaluation short-circuits, so the polynomial runs only
        // once the first two checks pass.
        return !(temp < 10 || temp > 100)
                && !(nD < 1.3157 || nD > 1.5073)
                && brixPolynom2011(nD, temp).let { brix -> !(brix.isNaN() || brix < -0.5 || brix > 85.5) }
    }

    fun babo(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // Babo uses the same wrapper call as kmw, so the two agree for equal inputs.
        return CalculatorWrapper.kmw(rho, temp)
    }

    fun nihonshuDoSMV(rho: Double, temp: Double): Double {
        if (rho < densityMin) {
            return Double.NaN
        }
        // Extract here is the wrapper Brix value, passed on as Plato for the SMV conversion. Below
        // densityMin it is never reached.
        val extract = extract(rho, temp)
        return CalculatorWrapper.platoToNihonshuDoSMV(extract)
    }

    fun freezingPointEthyleneGlycol(nD: Double, temp: Double): Double {
        // Each glycol method below validates the reading first and returns the wrapper result
        // directly via the inner return. Otherwise it yields NaN.
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateFreezingPointEthyleneGlycol(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun freezingPointPropyleneGlycol(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateFreezingPointPropyleneGlycol(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun concentrationEthyleneGlycol(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateConcentrationEthyleneGlycol(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun concentrationPropyleneGlycol(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateConcentrationPropyleneGlycol(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun weightEthyleneGlycol(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateWeightEthyleneGlycol(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun weightPropyleneGlycol(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateWeightPropyleneGlycol(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun sucroseBaume(nD: Double, temp: Double): Double {
        // The sucrose scales share this pattern and take refractive index, not density.
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateSucroseBaume(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun sucroseKMW(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateSucroseKMW(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun sucroseOechsle(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateSucroseOechsle(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun urineSG2020(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            // Urine specific gravity is taken from refractive index and temperature, not measured
            // density.
            return CalculatorWrapper.calculateUrineSG2020(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun honeyMoisture(nD: Double, temp: Double): Double {
        // Honey moisture follows the same validate-then-delegate pattern.
        return if (isRefractiveIndexValid(nD, temp)) {
            return CalculatorWrapper.calculateHoneyMoisture(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun tds(nD: Double, temp: Double): Double {
        // No guard is needed here. An invalid reading makes Brix NaN, and NaN times the parameter
        // stays NaN.
        val brix = refractiveIndexToBrix(nD, temp)
        val customTDSParam = SharedPreferencesUtil.customParameterOfUnit(UnitEnum.tds)
        // The multiplier is a per-unit value stored in shared preferences for UnitEnum.tds.
        return brix * customTDSParam
    }

    fun cuttingOil(nD: Double, temp: Double): Double {
        val brix = refractiveIndexToBrix(nD, temp)
        // Same scheme as tds, with the parameter stored for UnitEnum.cuttingOil.
        val customCuttingOilParam = SharedPreferencesUtil.customParameterOfUnit(UnitEnum.cuttingOil)
        return brix * customCuttingOilParam
    }

    fun glucoseConcentration(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            // Glucose, fructose and invert-sugar concentrations each delegate after the shared
            // validity check.
            CalculatorWrapper.glucoseConcentration(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun fructoseConcentration(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            CalculatorWrapper.fructoseConcentration(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun invertSugarConcentration(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            CalculatorWrapper.invertSugarConcentration(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun oechsleGER(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            // This Oechsle comes from refractive index, unlike the density-based oechsle above.
            CalculatorWrapper.oechsleGER(nD, temp)
        } else {
            Double.NaN
        }
    }

    fun refractiveIndexATC(nD: Double, temp: Double): Double {
        return if (isRefractiveIndexValid(nD, temp)) {
            // The wrapper applies temperature compensation to a valid reading; a rejected reading
            // gives NaN.
            CalculatorWrapper.refractiveIndexATC(nD, temp)
        } else {
            Double.NaN
        }
    }
}
