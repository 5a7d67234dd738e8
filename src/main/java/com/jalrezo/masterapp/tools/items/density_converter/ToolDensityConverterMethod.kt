/*
 * Converts among density, specific gravity and degrees Plato by going through density at 20 °C:
 * each typed value is turned into density, then into every other unit. Each unit is shown with its
 * own decimals, and converted returns the other two units as formatted texts.
 */
package com.jalrezo.masterapp.tools.items.density_converter

import app.tools.ToolInputableConversionItem
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Density
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import toolkit.Project
import toolkit.ToolInputItem

/** The density converter's only tab. */
data object ToolDensityConverterMethod : Project {
    override val titleResId: Int = R.string.tool_density_converter
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolDensityConverterInputItem> = ToolDensityConverterInputItem.entries
}

/** Base: density at 20 °C in g/cm³; SG 20/20 is that over water's density at 20 °C. */
enum class ToolDensityConverterInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?, val decimals: Int) : ToolInputItem {
    /**
     * Decimals per unit: 5 for density, 4 for SG, 2 for Plato.
     */
    density(R.string.measurement_units_density_full_name, UnitEnum.density, 5),
    specificGravity(R.string.specific_gravity, UnitEnum.specificGravityBeerCoefficient, 4),
    plato(R.string.plato, UnitEnum.plato, 2);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? {
        // Read once per call and used in both directions, so specific gravity to density and back
        // stays consistent within one conversion.
        val water = Density.densityOfWaterAtTemperature(20.0)
        return convertToOthers(
            this, d, entries,
            toBase = { i, v ->
                when (i) {
                    density -> v
                    specificGravity -> v * water
                    // Plato reaches density through specific gravity. fromBase inverts this with
                    // the library's SG-to-Plato helper, so a round trip matches only as closely as
                    // those two helpers agree.
                    plato -> Plato.platoToSpecificGravity(v) * water
                }
            },
            fromBase = { i, rho ->
                when (i) {
                    density -> rho
                    specificGravity -> rho / water
                    plato -> SpecificGravity.specificGravityToPlato(rho / water)
                }
            },
            decimals = { it.decimals },
        )
    }
}
