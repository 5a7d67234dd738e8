package com.jalrezo.masterapp.tools.items.plato_to_sg

import app.tools.ToolInputableConversionItem
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import toolkit.Project
import toolkit.ToolInputItem

/** The Plato ⇄ specific gravity converter's only tab. */
data object ToolPlatoToSGMethod : Project {
    override val titleResId: Int = R.string.tool_plato_to_gravity
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolPlatoToSGInputItem> = ToolPlatoToSGInputItem.entries
}

/** A value typed into one field is shown converted in the other (base: Plato). */
enum class ToolPlatoToSGInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?, val decimals: Int) : ToolInputItem {
    plato(R.string.plato, UnitEnum.plato, 2),
    specificGravity(R.string.specific_gravity, UnitEnum.specificGravityBeerCoefficient, 4);

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(
            this, d, entries,
            toBase = { item, v -> if (item == plato) v else SpecificGravity.specificGravityToPlato(v) },
            fromBase = { item, p -> if (item == plato) p else Plato.platoToSpecificGravity(p) },
            decimals = { it.decimals },
        )
}
