/*
 * Describes the density converter as a Tool object: one tab, densitymeter readings, live
 * conversion, and its title, description and navigation destination ids.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.density_converter.ToolDensityConverterMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

/**
 * Single-tab densitymeter converter (density, SG 20/20, Plato) with isLiveConversion true;
 * configured for the brewing app.
 */
data object DensityConverterTool : Tool<ToolTab, ToolInputItem>() {
    /**
     * The one tab is the converter method itself; the list type narrows the base's tab type.
     */
    override val tabs: List<ToolDensityConverterMethod> = listOf(ToolDensityConverterMethod)
    override val measureType: MeasureType = MeasureType.densitymeter
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.tool_density_converter
    override val descriptionResId: Int = R.string.tool_density_converter_description
    override val navigation: Int = R.id.densityConverterFragment
}
