// Replacement (not the maker's code): shared physics behind the stand-in calculation library
// `com.jalrezo.library` (MethodsWrapper) and the stand-in for the native libcalculations that
// CalculatorWrapper calls. Every quantity is computed from its inputs by published relations of
// sugar, brewing, wine and solution chemistry; the source of each is named where it is used.
package com.jalrezo.library.methods

import kotlin.math.pow
import kotlin.math.sqrt

internal object SolutionPhysics {

    /** Density of air-free water in g/cm³ at t °C (Tanaka et al., Metrologia 38 (2001) 301). */
    fun waterDensity(t: Double): Double {
        val a1 = -3.983035
        val a2 = 301.797
        val a3 = 522528.9
        val a4 = 69.34881
        val a5 = 999.974950
        return a5 * (1 - (t + a1) * (t + a1) * (t + a2) / (a3 * (t + a4))) / 1000.0
    }

    /**
     * Refractive index of water at 589.3 nm and t °C. The temperature dependence is the IAPWS
     * formulation R9-97 (with the water density above); it is anchored at the ICUMSA value
     * nD(20 °C) = 1.33299 that the sucrose tables below are based on.
     */
    fun waterRefractiveIndex(t: Double): Double = 1.33299 + iapwsIndex(t) - iapwsIndex(20.0)

    private fun iapwsIndex(t: Double): Double {
        val tr = (t + 273.15) / 273.15
        val rho = waterDensity(t)
        val l2 = (0.58926 / 0.589).pow(2)
        val a = rho * (0.244257733 + 9.74634476e-3 * rho - 3.73234996e-3 * tr + 2.68678472e-4 * l2 * tr +
            1.58920570e-3 / l2 + 2.45934259e-3 / (l2 - 0.2292020 * 0.2292020) +
            0.900704920 / (l2 - 5.432937 * 5.432937) - 1.66626219e-2 * rho * rho)
        return sqrt((2 * a + 1) / (1 - a))
    }

    /** Refractive index read at t °C brought to 20 °C with the temperature change of water. */
    fun indexAt20(nD: Double, t: Double): Double = nD + waterRefractiveIndex(20.0) - waterRefractiveIndex(t)

    // ICUMSA table: refractive index (20 °C, 589 nm) of sucrose solutions at 0, 5, …, 85 % w/w.
    private val sucroseIndex = doubleArrayOf(
        1.33299, 1.34026, 1.34782, 1.35568, 1.36384, 1.37233, 1.38115, 1.39032, 1.39986,
        1.40978, 1.42009, 1.43080, 1.44193, 1.45348, 1.46546, 1.47787, 1.49071, 1.50398
    )

    /** °Brix (sucrose % w/w) from a refractive index at 20 °C: cubic interpolation in the ICUMSA table. */
    fun brixFromIndex20(n20: Double): Double {
        if (n20.isNaN()) return Double.NaN
        val last = sucroseIndex.size - 1
        var i = 0
        while (i < last - 1 && n20 > sucroseIndex[i + 1]) i++
        val start = (i - 1).coerceIn(0, last - 3)
        var brix = 0.0
        for (j in start..start + 3) {
            var term = 5.0 * j
            for (k in start..start + 3) {
                if (k != j) term *= (n20 - sucroseIndex[k]) / (sucroseIndex[j] - sucroseIndex[k])
            }
            brix += term
        }
        return brix
    }

    /** °Brix from a refractive index read at t °C. */
    fun brixFromIndex(nD: Double, t: Double): Double = brixFromIndex20(indexAt20(nD, t))

    /** °Plato from SG 20/20 (ASBC polynomial). */
    fun platoFromSg(sg: Double): Double = -616.868 + 1111.14 * sg - 630.272 * sg * sg + 135.997 * sg * sg * sg

    /** SG 20/20 from °Plato (Lincoln's inversion of the Plato tables). */
    fun sgFromPlato(plato: Double): Double = 1 + plato / (258.6 - plato / 258.2 * 227.1)

    /** °Brix from SG 20/20 of a sucrose solution (NBS cubic of the Brix tables). */
    fun brixFromSg(sg: Double): Double = ((182.4601 * sg - 775.6821) * sg + 1262.7794) * sg - 669.5622

    /** Density at the target temperature from a density at t, volumetric expansion coefficient alpha (1/K). */
    fun densityAt(density: Double, t: Double, target: Double, alpha: Double): Double =
        density * (1 + alpha * (t - target))

    /** Thermal expansion coefficient (1/K) of sugar solutions and wort near 20 °C. */
    const val SUGAR_ALPHA = 0.00032

    /** SG 20/20 from a density (g/cm³) read at t, compensated with alpha. */
    fun sg2020(density: Double, t: Double, alpha: Double): Double =
        densityAt(density, t, 20.0, alpha) / waterDensity(20.0)

    /** °Oechsle from SG 20/20. */
    fun oechsleFromSg(sg: Double): Double = (sg - 1) * 1000

    /** °KMW (Klosterneuburger Mostwaage) from °Oe, inverting °Oe = KMW · (0.022 · KMW + 4.54). */
    fun kmwFromOechsle(oe: Double): Double = (-4.54 + sqrt(4.54 * 4.54 + 4 * 0.022 * oe)) / (2 * 0.022)

    /** °Baumé (heavy liquids, modulus 145) from SG. */
    fun baumeFromSg(sg: Double): Double = 145 - 145 / sg

    /** Potential alcohol % vol from °Oe: sugar g/L ≈ 2.5 · °Oe − 25 (sugar-free extract), 16.83 g/L per % vol (EU). */
    fun potentialAlcoholFromOechsle(oe: Double): Double = (2.5 * oe - 25) / 16.83

    // Density (g/cm³, 20 °C) of ethanol-water mixtures at 0, 10, …, 100 % w/w ethanol (CRC Handbook).
    private val ethanolDensity20 = doubleArrayOf(
        0.99820, 0.98187, 0.96864, 0.95382, 0.93518, 0.91384, 0.89113, 0.86766, 0.84344, 0.81797, 0.78934
    )

    private const val ETHANOL_DENSITY_20 = 0.78934

    /** Thermal expansion (1/K) of an ethanol-water mixture, mixed by mass from water (2.07e-4) and ethanol (1.09e-3). */
    private fun ethanolMixAlpha(ww: Double): Double = 2.07e-4 + (1.09e-3 - 2.07e-4) * ww

    /** Density at 20 °C of an ethanol-water mixture of mass fraction ww (cubic interpolation in the table). */
    fun ethanolMixDensity20(ww: Double): Double {
        val x = ww * 10
        val last = ethanolDensity20.size - 1
        val start = (x.toInt() - 1).coerceIn(0, last - 3)
        var d = 0.0
        for (j in start..start + 3) {
            var term = ethanolDensity20[j]
            for (k in start..start + 3) if (k != j) term *= (x - k) / (j - k)
            d += term
        }
        return d
    }

    /** Density of an ethanol-water mixture of mass fraction ww at t °C. */
    fun ethanolMixDensity(ww: Double, t: Double): Double =
        ethanolMixDensity20(ww) / (1 + ethanolMixAlpha(ww) * (t - 20))

    /** Mass fraction of ethanol of a water-ethanol mixture from its density (g/cm³) at t, by bisection. */
    fun ethanolMassFraction(density: Double, t: Double): Double {
        if (density.isNaN() || t.isNaN()) return Double.NaN
        var lo = 0.0
        var hi = 1.0
        if (density >= ethanolMixDensity(lo, t)) return 0.0
        if (density <= ethanolMixDensity(hi, t)) return 1.0
        repeat(60) {
            val mid = (lo + hi) / 2
            if (ethanolMixDensity(mid, t) > density) lo = mid else hi = mid
        }
        return (lo + hi) / 2
    }

    /** Volume fraction of ethanol at reference temperature ref from mass fraction and mixture density there. */
    fun ethanolVolumeFraction(ww: Double, mixDensity: Double, ref: Double): Double =
        ww * mixDensity / (ETHANOL_DENSITY_20 / (1 + 1.09e-3 * (ref - 20)))

    // Glycols at 20 °C: refractive index and density of the pure liquid, molar mass (CRC Handbook).
    class Glycol(val index: Double, val density: Double, val molarMass: Double)

    val ethyleneGlycol = Glycol(1.4318, 1.1135, 62.07)
    val propyleneGlycol = Glycol(1.4324, 1.0361, 76.09)

    /** Volume fraction of a glycol from the index at 20 °C (Gladstone–Dale/Arago–Biot mixing rule). */
    fun glycolVolumeFraction(g: Glycol, nD: Double, t: Double): Double {
        val nw = waterRefractiveIndex(20.0)
        return (indexAt20(nD, t) - nw) / (g.index - nw)
    }

    /** Mass fraction of a glycol from its volume fraction. */
    fun glycolMassFraction(g: Glycol, phi: Double): Double {
        val w = waterDensity(20.0)
        return phi * g.density / (phi * g.density + (1 - phi) * w)
    }

    /** Freezing point (°C) of water holding a solute of mass fraction w (Blagden's law, Kf = 1.86 K·kg/mol). */
    fun freezingPoint(w: Double, molarMass: Double): Double = -1.86 * (w * 1000 / molarMass) / (1 - w)

    // CaCl2 solutions at 20 °C: refractive index at 0, 5, …, 40 % w/w (CRC Handbook).
    private val calciumChlorideIndex = doubleArrayOf(1.3330, 1.3448, 1.3575, 1.3702, 1.3839, 1.3977, 1.4120, 1.4265, 1.4411)

    /** % w/w CaCl2 from the index at 20 °C, interpolated linearly in the table. */
    fun calciumChloride(nD: Double, t: Double): Double {
        val n = indexAt20(nD, t)
        val table = calciumChlorideIndex
        var i = 0
        while (i < table.size - 2 && n > table[i + 1]) i++
        return 5.0 * i + 5.0 * (n - table[i]) / (table[i + 1] - table[i])
    }

    /**
     * Dry substance (% w/w) of reducing sugars from a sucrose-scale Brix: ICUMSA invert-sugar
     * correction of 0.022 per % of reducing sugar in the dry substance (share = DE / 100).
     */
    fun reducingSugarDrySubstance(brix: Double, reducingShare: Double): Double = brix / (1 - 0.022 * reducingShare)

    /**
     * Water content (%) of honey from the index at 20 °C (Wedmore 1955, as adopted by AOAC/IHC):
     * W = (1̄.73190 − log(n − 1)) / 0.002243, the constant being written in bar notation (−0.26810).
     */
    fun honeyMoisture(nD: Double, t: Double): Double {
        // Honey changes its index by 0.00023 per K (Chataway), more than water.
        val n20 = nD + 0.00023 * (t - 20)
        return (1.73190 - 2 - kotlin.math.log10(n20 - 1)) / 0.002243
    }

    /**
     * Salinity (‰) from the refractive index of sea water, solving the empirical equation of
     * Quan & Fry (Appl. Opt. 34 (1995) 3477) for S at wavelength 589.3 nm and t °C.
     */
    fun salinityFromIndex(nD: Double, t: Double): Double {
        val l = 589.3
        val slope = 1.779e-4 - 1.05e-6 * t + 1.6e-8 * t * t + 0.01155 / l
        // Its term without S is the index of pure water; the anchored water index stands for it, so
        // pure water gives 0 ‰.
        return (nD - waterRefractiveIndex(t)) / slope
    }

    /** Density of sea water (kg/m³) at salinity s and t °C, one atmosphere (UNESCO EOS-80). */
    fun seaWaterDensity(s: Double, t: Double): Double {
        val rw = 999.842594 + 6.793952e-2 * t - 9.095290e-3 * t * t + 1.001685e-4 * t.pow(3) -
            1.120083e-6 * t.pow(4) + 6.536332e-9 * t.pow(5)
        val a = 8.24493e-1 - 4.0899e-3 * t + 7.6438e-5 * t * t - 8.2467e-7 * t.pow(3) + 5.3875e-9 * t.pow(4)
        val b = -5.72466e-3 + 1.0227e-4 * t - 1.6546e-6 * t * t
        val c = 4.8314e-4
        return rw + a * s + b * s.pow(1.5) + c * s * s
    }
}
