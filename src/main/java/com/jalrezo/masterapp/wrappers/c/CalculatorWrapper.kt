package com.jalrezo.masterapp.wrappers.c

object CalculatorWrapper {

    /**
     * Narrows both inputs to Float for the native call and widens the result back. Only about
     * seven significant digits survive, so 1.0833333333 arrives as about 1.0833334.
     */
    fun oechsle(rho: Double, temp: Double): Double {
        return calculateOechsle(rho.toFloat(), temp.toFloat()).toDouble()
    }

    fun kmw(rho: Double, temp: Double): Double {
        return calculateKMW(rho.toFloat(), temp.toFloat()).toDouble()
    }

    /**
     * Unlike rho and temp, alpha is already a Float and is passed through unchanged.
     */
    fun baume(rho: Double, temp: Double, alpha: Float): Double {
        return calculateBaume(rho.toFloat(), temp.toFloat(), alpha).toDouble()
    }

    /**
     * These bind to native symbols derived from the package, object and function names, so
     * renaming any of them breaks the link at call time.
     */
    external fun calculateOechsle(dens: Float, t: Float): Float
    external fun calculateKMW(dens: Float, t: Float): Float
    external fun calculateBaume(dens: Float, t: Float, alpha: Float): Float

    external fun densityOfWater(temperature: Double): Double

    external fun alpha(density: Double, temperature: Double): Double
    external fun refractiveIndexAtTemperature(temperature: Double): Double

    external fun specificGravityCurrentTemperature(density: Double, temperature: Double): Double

    external fun compensatedDensity(
        density: Double,
        temperature: Double,
        targetTemperature: Double,
        alpha: Double
    ): Double

    external fun densityAtTemperature(
        density: Double,
        temperature: Double,
        targetTemperature: Double,
        alpha: Double
    ): Double

    /**
     * Underscored names are part of the native binding and must stay as they are.
     */
    external fun practical_salinity(p0: Double): Double
    external fun SG2020_unesco20(p0: Double): Double

    external fun specificGravity2020Spirits(density: Double, temperature: Double): Double

    external fun specificGravity2020Wine(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double

    external fun specificGravity1515Beer(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double

    external fun specificGravity204Beer(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double

    external fun specificGravityBeerCoefficient(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double

    external fun specificGravityToPlato(specificGravity: Double): Double
    external fun platoToSpecificGravity(plato: Double): Double

    external fun alk_v_calc(rho: Double, t: Double, ref_t: Double): Double

    external fun BrixPolynom2011(n_air20: Double, t_C: Double): Double
    external fun brix(density: Double, temperature: Double): Double

    external fun dissolvedSugar1(density: Double, temperature: Double): Double
    external fun dissolvedSugar2(density: Double, temperature: Double): Double

    external fun refractiveIndexATC(nD: Double, tC: Double): Double

    external fun calculateSucroseOechsle(nD: Double, temperature: Double): Double
    external fun calculateSucroseBaume(nD: Double, temperature: Double): Double
    external fun calculateSucroseKMW(nD: Double, temperature: Double): Double

    external fun oechsleGER(nD: Double, tC: Double): Double

    external fun glucoseConcentration(nD: Double, tC: Double): Double
    external fun fructoseConcentration(nD: Double, tC: Double): Double
    external fun invertSugarConcentration(nD: Double, tC: Double): Double

    external fun calculateHoneyMoisture(nD: Double, temperature: Double): Double

    external fun wwEthanol(density: Double, temperature: Double): Double
    external fun wwEthanolToVvEthanol(density: Double, alcoholWeight: Double): Double
    external fun wwEthanolToVvEthanol20(
        density: Double,
        temperature: Double,
        alcoholWeight: Double
    ): Double

    external fun salinity_nD(nD: Double, tC: Double): Double

    external fun platoToNihonshuDoSMV(plato: Double): Double

    external fun calculateUrineSG2020(nD: Double, temperature: Double): Double

    external fun calculateConcentrationPropyleneGlycol(
        nD: Double,
        temperature: Double
    ): Double

    external fun calculateWeightPropyleneGlycol(nD: Double, temperature: Double): Double

    external fun calculateFreezingPointPropyleneGlycol(
        nD: Double,
        temperature: Double
    ): Double

    external fun calculateConcentrationEthyleneGlycol(nD: Double, temperature: Double): Double

    external fun calculateWeightEthyleneGlycol(nD: Double, temperature: Double): Double

    external fun calculateFreezingPointEthyleneGlycol(nD: Double, temperature: Double): Double

    /**
     * Runs once, on first use of this object, so both libraries are loaded before any external
     * call. If either load fails, it throws UnsatisfiedLinkError and later uses of the object fail
     * too.
     */
    init {
        System.loadLibrary("calculations")
        System.loadLibrary("dma35")
    }
}
