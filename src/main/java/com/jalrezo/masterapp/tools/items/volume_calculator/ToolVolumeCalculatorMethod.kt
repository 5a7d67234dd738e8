package com.jalrezo.masterapp.tools.items.volume_calculator

import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.tools.items.convertToOthers
import toolkit.Project
import toolkit.ToolInputItem

/** This converter's only tab. */
data object ToolVolumeCalculatorMethod : Project {
    override val titleResId: Int = R.string.volume
    override val descriptionTitleResId: Int? = null
    override val descriptionTextResId: Int? = null
    override val learnMoreLink: String? = null
    override val inputItems: List<ToolVolumeCalculatorInputItem> = ToolVolumeCalculatorInputItem.entries
}

/** Each unit with its size in the base unit (the one of factor 1.0). */
enum class ToolVolumeCalculatorInputItem(override val titleResId: Int, val factor: Double, val decimals: Int) : ToolInputItem {
    milliliter(R.string.tool_unit_milliliter, 0.001, 0),
    liter(R.string.tool_unit_liter, 1.0, 3),
    hectoliter(R.string.tool_unit_hectoliter, 100.0, 4),
    usGallon(R.string.tool_unit_us_gallon, 3.785411784, 3),
    imperialGallon(R.string.tool_unit_imperial_gallon, 4.54609, 3),
    usFluidOunce(R.string.tool_unit_us_fluid_ounce, 0.0295735295625, 2);

    override val importableUnit: UnitEnum? get() = null

    override fun converted(d: Double): List<ToolInputableConversionItem<*>>? =
        convertToOthers(this, d, entries, { i, v -> v * i.factor }, { i, b -> b / i.factor }, { it.decimals })
}
