// Replacement (not the maker's code) for the calculation library `com.jalrezo.library`, which can't
// be had. It holds only the members the app calls, under the names the app calls them by, and
// computes each from its inputs by published relations (see SolutionPhysics for the sources).
// Refractive indices are nD at 589 nm, densities g/cm³, temperatures °C.
package com.jalrezo.library.methods

import com.jalrezo.library.methods.SolutionPhysics as P

object MethodsWrapper {

    object Fermentation {
        object Beer {
            /** % ABV from OG and FG as SG: (OG − FG) · 131.25. */
            fun standard(og: Double, fg: Double): Double = (og - fg) * 131.25

            /** % ABV from OG and FG as SG (alternative formula): 76.08 (OG − FG) / (1.775 − OG) · FG / 0.794. */
            fun alternative(og: Double, fg: Double): Double = 76.08 * (og - fg) / (1.775 - og) * (fg / 0.794)

            /**
             * % ABV from original and apparent final extract in °P: real extract by Balling
             * (0.1808 OE + 0.8192 AE), ABW = (OE − RE) / (2.0665 − 0.010665 OE), and ABV = ABW ·
             * FG / 0.7907 (density of ethanol at 20 °C).
             */
            fun hanghofer(og: Double, fg: Double): Double {
                val realExtract = 0.1808 * og + 0.8192 * fg
                val abw = (og - realExtract) / (2.0665 - 0.010665 * og)
                return abw * P.sgFromPlato(fg) / 0.7907
            }
        }

        object Wine {
            /** % ABV of wine from OG and FG as SG with the alcohol factor (e.g. 131.25): (OG − FG) · factor. */
            fun standard(og: Double, fg: Double, factor: Float): Double = (og - fg) * factor
        }
    }

    object Helpers {
        object Generic {
            object SpecificGravity {
                fun specificGravityToPlato(specificGravity: Double): Double = P.platoFromSg(specificGravity)
            }

            object Plato {
                fun platoToSpecificGravity(plato: Double): Double = P.sgFromPlato(plato)
            }

            object Temperature {
                fun celsiusToFahrenheit(celsius: Double): Double = celsius * 9 / 5 + 32
            }
        }

        object Density {
            /** Density of water in g/cm³. */
            fun densityOfWaterAtTemperature(temperature: Double): Double = P.waterDensity(temperature)
        }

        object RefractiveIndex {
            /** Refractive index of water. */
            fun refractiveIndexAtTemperature(temperature: Double): Double = P.waterRefractiveIndex(temperature)
        }
    }

    object Density {
        object Alcohol {
            /**
             * Energy of a beer in kcal per 100 ml from its original and apparent extract (°Plato):
             * real extract RE = 0.1808·OE + 0.8192·AE, alcohol by weight ABW = (OE − RE)/(2.0665 − 0.010665·OE).
             */
            object Energy {
                /** ASBC: (6.9·ABW + 4·(RE − 0.1))·FG, FG the specific gravity of the apparent extract. */
                fun beerKcalOxford(originalPlato: Double, apparentPlato: Double): Double {
                    val re = 0.1808 * originalPlato + 0.8192 * apparentPlato
                    val abw = (originalPlato - re) / (2.0665 - 0.010665 * originalPlato)
                    return (6.9 * abw + 4.0 * (re - 0.1)) * P.sgFromPlato(apparentPlato)
                }

                /** MEBAK/EU labelling: 7 kcal per g of alcohol and 4 kcal per g of real extract, per 100 ml. */
                fun beerKcalMebak(originalPlato: Double, apparentPlato: Double): Double {
                    val re = 0.1808 * originalPlato + 0.8192 * apparentPlato
                    val abw = (originalPlato - re) / (2.0665 - 0.010665 * originalPlato)
                    val gramsPer100ml = P.sgFromPlato(apparentPlato)
                    return (7.0 * abw + 4.0 * re) * gramsPer100ml
                }

                /** The same energies in kJ per 100 ml (1 kcal = 4.184 kJ). */
                fun beerKjOxford(originalPlato: Double, apparentPlato: Double): Double = beerKcalOxford(originalPlato, apparentPlato) * 4.184

                fun beerKjMebak(originalPlato: Double, apparentPlato: Double): Double = beerKcalMebak(originalPlato, apparentPlato) * 4.184
            }
        }

        object Brix {
            /** °Brix of a sugar solution from its density, compensated to 20/20. */
            fun degreesBrix(density: Double, temperature: Double): Double =
                P.brixFromSg(P.sg2020(density, temperature, P.SUGAR_ALPHA))
        }

        object SpecificGravity {
            /**
             * SG of the sample at sampleReference over water at waterReference, the density read
             * at temperature being compensated with the expansion coefficient alpha (1/K).
             */
            fun sgTempCompensated(
                density: Double,
                temperature: Double,
                sampleReference: Double,
                waterReference: Double,
                alpha: Double
            ): Double = P.densityAt(density, temperature, sampleReference, alpha) / P.waterDensity(waterReference)
        }
    }

    object RefractiveIndex {
        object Brix {
            /** °Brix (sucrose % w/w, ICUMSA) from a refractive index read at temperature. */
            fun degreesBrix(nD: Double, temperature: Double): Double = P.brixFromIndex(nD, temperature)

            /** °Brix multiplied by a product's refractometer factor. */
            fun brixFactor(nD: Double, temperature: Double, factor: Double): Double =
                P.brixFromIndex(nD, temperature) * factor
        }

        object Sucrose {
            object Concentration {
                /** °Oechsle of the sucrose solution of that Brix (SG 20/20 from the Plato tables). */
                fun degreesOechsleGer(nD: Double, temperature: Double): Double =
                    P.oechsleFromSg(P.sgFromPlato(P.brixFromIndex(nD, temperature)))

                fun degreesKmw(nD: Double, temperature: Double): Double =
                    P.kmwFromOechsle(degreesOechsleGer(nD, temperature))
            }

            object Alcohol {
                /** Potential alcohol % vol of must from its °Oechsle. */
                fun potentialAlcoholOechsleGer(nD: Double, temperature: Double): Double =
                    P.potentialAlcoholFromOechsle(Concentration.degreesOechsleGer(nD, temperature))
            }
        }

        object WaterContentInHoney {
            object Moisture {
                fun percentage(nD: Double, temperature: Double): Double = P.honeyMoisture(nD, temperature)
            }
        }

        /**
         * Urine SG from the refractive index: SG − 1 = k · (nD20 − nD20 of water). Human, dog and
         * large-animal urine share the human scale (k = 3.0, SG 1.000–1.050 over nD 1.3330–1.3497);
         * cat urine is more refractive (Rubini 1956, George 2001), its SG − 1 is 0.85 of that scale.
         * The coefficients are an approximate linear calibration.
         */
        private fun urineSg(nD: Double, temperature: Double, scale: Double): Double =
            1 + scale * 3.0 * (P.indexAt20(nD, temperature) - P.waterRefractiveIndex(20.0))

        /**
         * Sodium chloride solutions: nD20 − nD20 of water rises by about 0.00176 per % w/w up to
         * 26 % (CRC tables: 10 % → 1.3505); the density by about 7.1 g/L per % w/w from 998.2 g/L.
         */
        object SodiumChloride {
            object Concentration {
                fun percentageWW(nD: Double, temperature: Double): Double =
                    (P.indexAt20(nD, temperature) - P.waterRefractiveIndex(20.0)) / 0.00176

                fun gramsPerLiter(nD: Double, temperature: Double): Double =
                    percentageWW(nD, temperature).let { it * (998.2 + 7.1 * it) / 100 }
            }
        }

        object CatUrine {
            object Sg2020 {
                fun usgCat(nD: Double, temperature: Double): Double = urineSg(nD, temperature, 0.85)
            }
        }

        object DogUrine {
            object Sg2020 {
                fun usgDog(nD: Double, temperature: Double): Double = urineSg(nD, temperature, 1.0)
            }
        }

        object HumanUrine {
            object Sg2020 {
                fun usgHuman(nD: Double, temperature: Double): Double = urineSg(nD, temperature, 1.0)
            }
        }

        object LargeMammalUrine {
            object Sg2020 {
                fun usgLm(nD: Double, temperature: Double): Double = urineSg(nD, temperature, 1.0)
            }
        }

        object PropyleneGlycol {
            object Concentration {
                fun percentageVV(nD: Double, temperature: Double): Double =
                    100 * P.glycolVolumeFraction(P.propyleneGlycol, nD, temperature)

                fun percentageWW(nD: Double, temperature: Double): Double =
                    100 * P.glycolMassFraction(P.propyleneGlycol, P.glycolVolumeFraction(P.propyleneGlycol, nD, temperature))
            }

            object FreezingPoint {
                fun degreesC(nD: Double, temperature: Double): Double =
                    P.freezingPoint(Concentration.percentageWW(nD, temperature) / 100, P.propyleneGlycol.molarMass)
            }
        }

        object EthyleneGlycol {
            object Concentration {
                fun percentageVV(nD: Double, temperature: Double): Double =
                    100 * P.glycolVolumeFraction(P.ethyleneGlycol, nD, temperature)

                fun percentageWW(nD: Double, temperature: Double): Double =
                    100 * P.glycolMassFraction(P.ethyleneGlycol, P.glycolVolumeFraction(P.ethyleneGlycol, nD, temperature))
            }

            object FreezingPoint {
                fun degreesC(nD: Double, temperature: Double): Double =
                    P.freezingPoint(Concentration.percentageWW(nD, temperature) / 100, P.ethyleneGlycol.molarMass)
            }
        }

        object Glucose {
            object Concentration {
                fun degreesBrix(nD: Double, temperature: Double): Double =
                    P.reducingSugarDrySubstance(P.brixFromIndex(nD, temperature), 1.0)
            }
        }

        object Fructose {
            object Concentration {
                fun degreesBrix(nD: Double, temperature: Double): Double =
                    P.reducingSugarDrySubstance(P.brixFromIndex(nD, temperature), 1.0)
            }
        }

        object Invertsugar {
            object Concentration {
                fun degreesBrix(nD: Double, temperature: Double): Double =
                    P.reducingSugarDrySubstance(P.brixFromIndex(nD, temperature), 1.0)
            }
        }

        /**
         * Dry substance (% w/w) of corn syrups: the sucrose-scale Brix corrected for the share of
         * reducing sugars, which the syrup's dextrose equivalent (DE) gives; fructose syrups are
         * all monosaccharide.
         */
        object CornSyrup {
            object Concentration {
                private fun ds(nD: Double, temperature: Double, de: Double): Double =
                    P.reducingSugarDrySubstance(P.brixFromIndex(nD, temperature), de / 100)

                fun ac28DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 28.0)
                fun ac42DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 42.0)
                fun ac55DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 55.0)
                fun dc32DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 32.0)
                fun dc63DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 63.0)
                fun dc70DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 70.0)
                fun dc95DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 95.0)
                fun hmcsDc42DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 42.0)
                fun hmcsDc50DePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 50.0)
                fun hfcs42FructosePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 100.0)
                fun hfcs55FructosePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 100.0)
                fun hfcs90FructosePercentageWW(nD: Double, temperature: Double): Double = ds(nD, temperature, 100.0)
            }
        }

        object Coffee {
            object Tds {
                /** Coffee TDS % w/w: 0.85 · °Brix (the usual coffee-refractometer relation). */
                fun polynomPercentageWW(nD: Double, temperature: Double): Double = 0.85 * P.brixFromIndex(nD, temperature)
            }
        }

        object CalciumChloride {
            object Concentration {
                fun percentageWW(nD: Double, temperature: Double): Double = P.calciumChloride(nD, temperature)
            }
        }
    }
}
