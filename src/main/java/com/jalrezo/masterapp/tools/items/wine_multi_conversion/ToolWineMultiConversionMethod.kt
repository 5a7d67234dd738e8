package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import app.tools.ToolInputableConversionItem
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.Plato
import com.jalrezo.library.methods.MethodsWrapper.Helpers.Generic.SpecificGravity
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import kotlin.math.sqrt
import toolkit.Project
import toolkit.ToolInputItem

/** The must-weight (gravity) converter's only tab. */
data object ToolWineMultiConversionMethod : Project {
    override val titleResId: Int = R.string.tool_gravity_converter
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolWineMultiConversionInputItem> = ToolWineMultiConversionInputItem.entries
}

/**
 * Base: specific gravity. °Oechsle = (SG − 1) × 1000; Brix on the sucrose (Plato) scale; Baumé =
 * 145 − 145 / SG; KMW from Oechsle by Oe = 4.54 KMW + 0.022 KMW².
 */
enum class ToolWineMultiConversionInputItem(override val titleResId: Int, override val importableUnit: UnitEnum?, val decimals: Int) : ToolInputItem {
    specificGravity(R.string.specific_gravity, UnitEnum.specificGravity2020Wine, 4),
    oechsle(R.string.tool_unit_oechsle, UnitEnum.oechsle, 1),
    brix(R.string.tool_unit_brix, UnitEnum.brix, 2),
    baume(R.string.tool_unit_baume, UnitEnum.baume, 2),
    kmw(R.string.tool_unit_kmw, UnitEnum.kmw, 2);

    fun toSg(v: Double): Double = when (this) {
        specificGravity -> v
        oechsle -> 1 + v / 1000
        brix -> Plato.platoToSpecificGravity(v)
        baume -> 145 / (145 - v)
        kmw -> 1 + (4.54 * v + 0.022 * v * v) / 1000
    }

    fun fromSg(sg: Double): Double = when (this) {
        specificGravity -> sg
        oechsle -> (sg - 1) * 1000
        brix -> SpecificGravity.specificGravityToPlato(sg)
        baume -> 145 - 145 / sg
        kmw -> (-4.54 + sqrt(4.54 * 4.54 + 4 * 0.022 * (sg - 1) * 1000)) / (2 * 0.022)
    }

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(this, d, entries, { i, v -> i.toSg(v) }, { i, sg -> i.fromSg(sg) }, { it.decimals })

    companion object {
        /** [value] in [from] converted to [to] when both are units of this converter, else null. */
        fun convert(value: Double, from: UnitEnum, to: UnitEnum): Double? {
            val fromItem = entries.firstOrNull { it.importableUnit == from } ?: return null
            val toItem = entries.firstOrNull { it.importableUnit == to } ?: return null
            return toItem.fromSg(fromItem.toSg(value))
        }
    }
}
