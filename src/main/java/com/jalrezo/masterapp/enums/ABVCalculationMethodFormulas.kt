package com.jalrezo.masterapp.enums

import app.numbers.formatDecimal
import app.settings.EnergyUnit
import com.jalrezo.library.methods.MethodsWrapper.Density.Alcohol.Energy

// What the navigation generation's ABV screen computes with a calculation method (written from its calls).
// Each method takes the readings in one order: refractive index, refractometer temperature, density,
// density-meter temperature. The tree holds the formulas of the two beer styles only: the strong-beer method
// computes with the strong beer's, every other method with the beer's.

/** Every calculation method, in their order. */
fun ABVCalculationMethod.Companion.getAll(): List<ABVCalculationMethod> = ABVCalculationMethod.entries

private val ABVCalculationMethod.beerStyle: ABVBeerStyle
    get() = if (this == ABVCalculationMethod.strongBeer) ABVBeerStyle.strongBeer else ABVBeerStyle.beer

fun ABVCalculationMethod.abv(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double =
    beerStyle.abv(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)

fun ABVCalculationMethod.abw(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double =
    beerStyle.abw(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)

/** The original gravity, °Plato. */
fun ABVCalculationMethod.og(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double =
    beerStyle.og(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)

/** The real extract, °Plato. */
fun ABVCalculationMethod.realExtract(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double =
    beerStyle.realExtract(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)

/** The energy in kcal per 100 ml, from the original and the apparent extract (RE = 0.1808·OE + 0.8192·AE). */
private fun ABVCalculationMethod.energyKcal(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double, energyUnit: EnergyUnit): Double {
    val original = og(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
    val real = realExtract(refractiveIndex, refractometerTemperature, density, densitymeterTemperature)
    val apparent = (real - 0.1808 * original) / 0.8192
    return when (energyUnit) {
        EnergyUnit.OXFORD -> Energy.beerKcalOxford(original, apparent)
        EnergyUnit.MEBAK -> Energy.beerKcalMebak(original, apparent)
    }
}

fun ABVCalculationMethod.energyKcalString(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double, energyUnit: EnergyUnit): String =
    energyKcal(refractiveIndex, refractometerTemperature, density, densitymeterTemperature, energyUnit)
        .let { if (it.isNaN()) UnitEnum.ENERGY_FALLBACK else it.formatDecimal() }

/** The same energy in kJ (1 kcal = 4.184 kJ). */
fun ABVCalculationMethod.energyKjString(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double, energyUnit: EnergyUnit): String =
    (energyKcal(refractiveIndex, refractometerTemperature, density, densitymeterTemperature, energyUnit) * 4.184)
        .let { if (it.isNaN()) UnitEnum.ENERGY_FALLBACK else it.formatDecimal() }

/** The wine's total extract in g/l: the real extract (g per 100 g) times the density (g/cm³) times 10. */
fun ABVCalculationMethod.wineTotalExtractGramsPerLiter(refractiveIndex: Double, refractometerTemperature: Double, density: Double, densitymeterTemperature: Double): Double =
    realExtract(refractiveIndex, refractometerTemperature, density, densitymeterTemperature) * density * 10
