/*
 * Converts a length typed into any unit into all the other units at once. The tab lists every unit
 * as an input, and each unit's converted() goes through meters, the unit whose factor is 1.0,
 * formatting each result with the target unit's decimals.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import toolkit.Project
import toolkit.ToolInputItem

/** This converter's only tab. */
data object ToolLengthCalculatorMethod : Project {
    override val titleResId: Int = R.string.length
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolLengthCalculatorInputItem> = ToolLengthCalculatorInputItem.entries
}

/** Each unit with its size in the base unit (the one of factor 1.0). */
enum class ToolLengthCalculatorInputItem(override val titleResId: Int, val factor: Double, val decimals: Int) : ToolInputItem {
    millimeter(R.string.tool_unit_millimeter, 0.001, 1),
    centimeter(R.string.tool_unit_centimeter, 0.01, 2),
    meter(R.string.tool_unit_meter, 1.0, 3),
    inch(R.string.tool_unit_inch, 0.0254, 2),
    foot(R.string.tool_unit_foot, 0.3048, 3);

    override val importableUnit: UnitEnum? get() = null

    /**
     * The value is multiplied by this unit's factor, then divided by each other unit's factor. For
     * example, 12 inch gives 12 × 0.0254 = 0.3048 m, which is 1.000 foot and 304.8 millimeter.
     */
    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(this, d, entries, { i, v -> v * i.factor }, { i, b -> b / i.factor }, { it.decimals })
}
