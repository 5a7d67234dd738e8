package com.jalrezo.masterapp.tools.items.weight_calculator

import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import toolkit.Project
import toolkit.ToolInputItem

/** This converter's only tab. */
data object ToolWeightCalculatorMethod : Project {
    override val titleResId: Int = R.string.weight
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolWeightCalculatorInputItem> = ToolWeightCalculatorInputItem.entries
}

/** Each unit with its size in the base unit (the one of factor 1.0). */
enum class ToolWeightCalculatorInputItem(override val titleResId: Int, val factor: Double, val decimals: Int) : ToolInputItem {
    gram(R.string.tool_unit_gram, 0.001, 1),
    kilogram(R.string.tool_unit_kilogram, 1.0, 3),
    ounce(R.string.tool_unit_ounce, 0.028349523125, 2),
    pound(R.string.tool_unit_pound, 0.45359237, 3);

    override val importableUnit: UnitEnum? get() = null

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(this, d, entries, { i, v -> v * i.factor }, { i, b -> b / i.factor }, { it.decimals })
}
