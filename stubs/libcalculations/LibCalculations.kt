// Replacement (not the maker's code) for the native library libcalculations (and the loading of
// libdma35, none of whose functions the app calls), which can't be had. CalculatorWrapper calls
// these functions where it declared native ones; they carry the same names and parameters and
// compute each quantity from its inputs by published relations (sources in SolutionPhysics).
// Densities are g/cm³ unless named otherwise, temperatures °C, refractive indices nD at 589 nm.
package libcalculations

import com.jalrezo.library.methods.MethodsWrapper
import com.jalrezo.library.methods.SolutionPhysics as P

object LibCalculations {

    /** Stands for System.loadLibrary: the libraries replaced here load, any other is missing. */
    fun loadLibrary(name: String) {
        if (name != "calculations" && name != "dma35") throw UnsatisfiedLinkError("no $name in java.library.path")
    }

    fun calculateOechsle(dens: Float, t: Float): Float =
        P.oechsleFromSg(P.sg2020(dens.toDouble(), t.toDouble(), P.SUGAR_ALPHA)).toFloat()

    fun calculateKMW(dens: Float, t: Float): Float = P.kmwFromOechsle(calculateOechsle(dens, t).toDouble()).toFloat()

    fun calculateBaume(dens: Float, t: Float, alpha: Float): Float =
        P.baumeFromSg(P.sg2020(dens.toDouble(), t.toDouble(), alpha.toDouble())).toFloat()

    fun densityOfWater(temperature: Double): Double = P.waterDensity(temperature)

    fun refractiveIndexAtTemperature(temperature: Double): Double = P.waterRefractiveIndex(temperature)

    /** SG at the sample's own temperature: density over the density of water at that temperature. */
    fun specificGravityCurrentTemperature(density: Double, temperature: Double): Double =
        density / P.waterDensity(temperature)

    fun compensatedDensity(density: Double, temperature: Double, targetTemperature: Double, alpha: Double): Double =
        P.densityAt(density, temperature, targetTemperature, alpha)

    fun densityAtTemperature(density: Double, temperature: Double, targetTemperature: Double, alpha: Double): Double =
        P.densityAt(density, temperature, targetTemperature, alpha)

    /** Practical salinity (PSS-78) from absolute salinity in g/kg (TEOS-10 reference composition). */
    fun practical_salinity(p0: Double): Double = p0 * 35.0 / 35.16504

    /** SG 20/20 of sea water of practical salinity p0 (UNESCO EOS-80). */
    fun SG2020_unesco20(p0: Double): Double = P.seaWaterDensity(p0, 20.0) / P.seaWaterDensity(0.0, 20.0)

    /** SG 20/20 of a spirit: its ethanol content found from density at t, then its density at 20 °C. */
    fun specificGravity2020Spirits(density: Double, temperature: Double): Double =
        P.ethanolMixDensity20(P.ethanolMassFraction(density, temperature)) / P.waterDensity(20.0)

    fun specificGravity2020Wine(density: Double, temperature: Double, alpha: Double): Double =
        P.densityAt(density, temperature, 20.0, alpha) / P.waterDensity(20.0)

    fun specificGravity1515Beer(density: Double, temperature: Double, alpha: Double): Double =
        P.densityAt(density, temperature, 15.0, alpha) / P.waterDensity(15.0)

    fun specificGravity204Beer(density: Double, temperature: Double, alpha: Double): Double =
        P.densityAt(density, temperature, 20.0, alpha) / P.waterDensity(4.0)

    fun specificGravityBeerCoefficient(density: Double, temperature: Double, alpha: Double): Double =
        P.densityAt(density, temperature, 20.0, alpha) / P.waterDensity(20.0)

    fun specificGravityToPlato(specificGravity: Double): Double = P.platoFromSg(specificGravity)

    fun platoToSpecificGravity(plato: Double): Double = P.sgFromPlato(plato)

    /** Ethanol volume fraction at ref_t of a water-ethanol mixture of density rho read at t. */
    fun alk_v_calc(rho: Double, t: Double, ref_t: Double): Double {
        val ww = P.ethanolMassFraction(rho, t)
        return P.ethanolVolumeFraction(ww, P.ethanolMixDensity(ww, ref_t), ref_t)
    }

    fun BrixPolynom2011(n_air20: Double, t_C: Double): Double = P.brixFromIndex(n_air20, t_C)

    /** °Brix of a sugar solution from its density at temperature. */
    fun brix(density: Double, temperature: Double): Double =
        MethodsWrapper.Density.Brix.degreesBrix(density, temperature)

    /** Refractive index brought to 20 °C. */
    fun refractiveIndexATC(nD: Double, tC: Double): Double = P.indexAt20(nD, tC)

    fun calculateSucroseOechsle(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.Sucrose.Concentration.degreesOechsleGer(nD, temperature)

    fun calculateSucroseBaume(nD: Double, temperature: Double): Double =
        P.baumeFromSg(P.sgFromPlato(P.brixFromIndex(nD, temperature)))

    fun calculateSucroseKMW(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.Sucrose.Concentration.degreesKmw(nD, temperature)

    fun oechsleGER(nD: Double, tC: Double): Double =
        MethodsWrapper.RefractiveIndex.Sucrose.Concentration.degreesOechsleGer(nD, tC)

    fun glucoseConcentration(nD: Double, tC: Double): Double =
        MethodsWrapper.RefractiveIndex.Glucose.Concentration.degreesBrix(nD, tC)

    fun fructoseConcentration(nD: Double, tC: Double): Double =
        MethodsWrapper.RefractiveIndex.Fructose.Concentration.degreesBrix(nD, tC)

    fun invertSugarConcentration(nD: Double, tC: Double): Double =
        MethodsWrapper.RefractiveIndex.Invertsugar.Concentration.degreesBrix(nD, tC)

    fun calculateHoneyMoisture(nD: Double, temperature: Double): Double = P.honeyMoisture(nD, temperature)

    /** Ethanol mass fraction from the density in kg/m³ at temperature. */
    fun wwEthanol(density: Double, temperature: Double): Double = P.ethanolMassFraction(density / 1000, temperature)

    /** Volume fraction (at 20 °C) from the mass fraction and the mixture's density. */
    fun wwEthanolToVvEthanol(density: Double, alcoholWeight: Double): Double =
        P.ethanolVolumeFraction(alcoholWeight, density, 20.0)

    /** Volume fraction at 20 °C, the mixture's density read at temperature being brought to 20 °C. */
    fun wwEthanolToVvEthanol20(density: Double, temperature: Double, alcoholWeight: Double): Double =
        P.ethanolVolumeFraction(alcoholWeight, P.ethanolMixDensity20(alcoholWeight), 20.0)

    fun salinity_nD(nD: Double, tC: Double): Double = P.salinityFromIndex(nD, tC)

    /** Nihonshu-do (sake meter value): (1 / SG − 1) · 1443, SG from °Plato. */
    fun platoToNihonshuDoSMV(plato: Double): Double = (1 / P.sgFromPlato(plato) - 1) * 1443

    fun calculateUrineSG2020(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.HumanUrine.Sg2020.usgHuman(nD, temperature)

    fun calculateConcentrationPropyleneGlycol(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.PropyleneGlycol.Concentration.percentageVV(nD, temperature)

    fun calculateWeightPropyleneGlycol(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.PropyleneGlycol.Concentration.percentageWW(nD, temperature)

    fun calculateFreezingPointPropyleneGlycol(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.PropyleneGlycol.FreezingPoint.degreesC(nD, temperature)

    fun calculateConcentrationEthyleneGlycol(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.EthyleneGlycol.Concentration.percentageVV(nD, temperature)

    fun calculateWeightEthyleneGlycol(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.EthyleneGlycol.Concentration.percentageWW(nD, temperature)

    fun calculateFreezingPointEthyleneGlycol(nD: Double, temperature: Double): Double =
        MethodsWrapper.RefractiveIndex.EthyleneGlycol.FreezingPoint.degreesC(nD, temperature)
}
