/*
 * Defines the gravity converter tool, backed by the single wine multi conversion tab, with
 * `MeasureType.densitymeter` and live conversion on. It uses the `tool_gravity_converter` title
 * and description strings and its own fragment destination.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.wine_multi_conversion.ToolWineMultiConversionMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object WineMultiConversionTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolWineMultiConversionMethod> = listOf(ToolWineMultiConversionMethod)
    override val measureType: MeasureType = MeasureType.densitymeter
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.tool_gravity_converter
    override val descriptionResId: Int = R.string.tool_gravity_converter_description
    override val navigation: Int = R.id.wineMultiConversionFragment
}
