/*
 * Exposes density, refractive-index, sugar, alcohol, salinity and glycol conversions as one
 * singleton whose functions each return a single Double or Float. Most functions pass their
 * arguments unchanged to the LibCalculations function of the same name and return its result. The
 * first three convert Double inputs to Float, call a Float counterpart and widen the result back.
 * Three functions are JNI declarations with no Kotlin body. The init block runs once, on first
 * access to the object, so both library loads happen before any function here executes.
 */
package com.jalrezo.masterapp.wrappers.c

import libcalculations.LibCalculations

object CalculatorWrapper {

    fun oechsle(rho: Double, temp: Double): Double {
        return calculateOechsle(rho.toFloat(), temp.toFloat()).toDouble()
    }

    /**
     * Follows the same Double-to-Float-to-Double path as oechsle, with the same precision limit.
     */
    fun kmw(rho: Double, temp: Double): Double {
        return calculateKMW(rho.toFloat(), temp.toFloat()).toDouble()
    }

    /**
     * Only rho and temp are narrowed here, because alpha is already a Float and is passed through
     * as given.
     */
    fun baume(rho: Double, temp: Double, alpha: Float): Double {
        return calculateBaume(rho.toFloat(), temp.toFloat(), alpha).toDouble()
    }

    /**
     * The native library isn't here: these call its replacement, LibCalculations (stubs/), by the
     * same names; the ones still external are called nowhere.
     */
    fun calculateOechsle(dens: Float, t: Float): Float = LibCalculations.calculateOechsle(dens, t)
    fun calculateKMW(dens: Float, t: Float): Float = LibCalculations.calculateKMW(dens, t)
    fun calculateBaume(dens: Float, t: Float, alpha: Float): Float = LibCalculations.calculateBaume(dens, t, alpha)

    fun densityOfWater(temperature: Double): Double = LibCalculations.densityOfWater(temperature)

    /**
     * The JVM resolves this external function through JNI against the libraries loaded in init. If
     * no loaded library exports the matching symbol, a call throws UnsatisfiedLinkError.
     */
    external fun alpha(density: Double, temperature: Double): Double
    fun refractiveIndexAtTemperature(temperature: Double): Double = LibCalculations.refractiveIndexAtTemperature(temperature)

    fun specificGravityCurrentTemperature(density: Double, temperature: Double): Double = LibCalculations.specificGravityCurrentTemperature(density, temperature)

    /**
     * Takes the same four arguments in the same order as densityAtTemperature, so a swapped call
     * still compiles and quietly selects the other formula.
     */
    fun compensatedDensity(
        density: Double,
        temperature: Double,
        targetTemperature: Double,
        alpha: Double
    ): Double = LibCalculations.compensatedDensity(density, temperature, targetTemperature, alpha)

    fun densityAtTemperature(
        density: Double,
        temperature: Double,
        targetTemperature: Double,
        alpha: Double
    ): Double = LibCalculations.densityAtTemperature(density, temperature, targetTemperature, alpha)

    /**
     * Both of these functions take a single argument and no temperature.
     */
    fun practical_salinity(p0: Double): Double = LibCalculations.practical_salinity(p0)
    fun SG2020_unesco20(p0: Double): Double = LibCalculations.SG2020_unesco20(p0)

    fun specificGravity2020Spirits(density: Double, temperature: Double): Double = LibCalculations.specificGravity2020Spirits(density, temperature)

    fun specificGravity2020Wine(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double = LibCalculations.specificGravity2020Wine(density, temperature, alpha)

    fun specificGravity1515Beer(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double = LibCalculations.specificGravity1515Beer(density, temperature, alpha)

    fun specificGravity204Beer(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double = LibCalculations.specificGravity204Beer(density, temperature, alpha)

    fun specificGravityBeerCoefficient(
        density: Double,
        temperature: Double,
        alpha: Double
    ): Double = LibCalculations.specificGravityBeerCoefficient(density, temperature, alpha)

    fun specificGravityToPlato(specificGravity: Double): Double = LibCalculations.specificGravityToPlato(specificGravity)
    fun platoToSpecificGravity(plato: Double): Double = LibCalculations.platoToSpecificGravity(plato)

    /**
     * ref_t is passed third, after the measured temperature t, and both are plain Doubles, so the
     * compiler cannot catch reversed arguments.
     */
    fun alk_v_calc(rho: Double, t: Double, ref_t: Double): Double = LibCalculations.alk_v_calc(rho, t, ref_t)

    fun BrixPolynom2011(n_air20: Double, t_C: Double): Double = LibCalculations.BrixPolynom2011(n_air20, t_C)
    fun brix(density: Double, temperature: Double): Double = LibCalculations.brix(density, temperature)

    /**
     * Like alpha, these two external functions depend on JNI symbol lookup in the loaded libraries
     * and throw UnsatisfiedLinkError when the symbol is absent.
     */
    external fun dissolvedSugar1(density: Double, temperature: Double): Double
    external fun dissolvedSugar2(density: Double, temperature: Double): Double

    fun refractiveIndexATC(nD: Double, tC: Double): Double = LibCalculations.refractiveIndexATC(nD, tC)

    fun calculateSucroseOechsle(nD: Double, temperature: Double): Double = LibCalculations.calculateSucroseOechsle(nD, temperature)
    fun calculateSucroseBaume(nD: Double, temperature: Double): Double = LibCalculations.calculateSucroseBaume(nD, temperature)
    fun calculateSucroseKMW(nD: Double, temperature: Double): Double = LibCalculations.calculateSucroseKMW(nD, temperature)

    fun oechsleGER(nD: Double, tC: Double): Double = LibCalculations.oechsleGER(nD, tC)

    fun glucoseConcentration(nD: Double, tC: Double): Double = LibCalculations.glucoseConcentration(nD, tC)
    fun fructoseConcentration(nD: Double, tC: Double): Double = LibCalculations.fructoseConcentration(nD, tC)
    fun invertSugarConcentration(nD: Double, tC: Double): Double = LibCalculations.invertSugarConcentration(nD, tC)

    fun calculateHoneyMoisture(nD: Double, temperature: Double): Double = LibCalculations.calculateHoneyMoisture(nD, temperature)

    fun wwEthanol(density: Double, temperature: Double): Double = LibCalculations.wwEthanol(density, temperature)
    /**
     * Takes the weight fraction as its second argument without a temperature. The three-argument
     * overload below inserts temperature before alcoholWeight.
     */
    fun wwEthanolToVvEthanol(density: Double, alcoholWeight: Double): Double = LibCalculations.wwEthanolToVvEthanol(density, alcoholWeight)
    fun wwEthanolToVvEthanol20(
        density: Double,
        temperature: Double,
        alcoholWeight: Double
    ): Double = LibCalculations.wwEthanolToVvEthanol20(density, temperature, alcoholWeight)

    /**
     * Like the other nD functions, this takes the refractive index first and the temperature in °C
     * second.
     */
    fun salinity_nD(nD: Double, tC: Double): Double = LibCalculations.salinity_nD(nD, tC)

    fun platoToNihonshuDoSMV(plato: Double): Double = LibCalculations.platoToNihonshuDoSMV(plato)

    fun calculateUrineSG2020(nD: Double, temperature: Double): Double = LibCalculations.calculateUrineSG2020(nD, temperature)

    fun calculateConcentrationPropyleneGlycol(
        nD: Double,
        temperature: Double
    ): Double = LibCalculations.calculateConcentrationPropyleneGlycol(nD, temperature)

    fun calculateWeightPropyleneGlycol(nD: Double, temperature: Double): Double = LibCalculations.calculateWeightPropyleneGlycol(nD, temperature)

    fun calculateFreezingPointPropyleneGlycol(
        nD: Double,
        temperature: Double
    ): Double = LibCalculations.calculateFreezingPointPropyleneGlycol(nD, temperature)

    fun calculateConcentrationEthyleneGlycol(nD: Double, temperature: Double): Double = LibCalculations.calculateConcentrationEthyleneGlycol(nD, temperature)

    fun calculateWeightEthyleneGlycol(nD: Double, temperature: Double): Double = LibCalculations.calculateWeightEthyleneGlycol(nD, temperature)

    fun calculateFreezingPointEthyleneGlycol(nD: Double, temperature: Double): Double = LibCalculations.calculateFreezingPointEthyleneGlycol(nD, temperature)

    /**
     * Loads "calculations" first and "dma35" second. If either call throws, initialization of the
     * object fails. On the JVM, every later access to CalculatorWrapper then fails as well,
     * including the functions that only delegate to LibCalculations.
     */
    init {
        LibCalculations.loadLibrary("calculations")
        LibCalculations.loadLibrary("dma35")
    }
}
