/*
 * Defines the beer color converter tool with a single tab, `MeasureType.none` and live conversion
 * on. It also holds the title and description strings and the navigation destination used to list
 * and open the tool.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.beer_color_converter.ToolBeerColorConverterMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object BeerColorConverterTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolBeerColorConverterMethod> = listOf(ToolBeerColorConverterMethod)
    override val measureType: MeasureType = MeasureType.none
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.tool_beer_color_converter
    override val descriptionResId: Int = R.string.tool_beer_color_converter_description
    override val navigation: Int = R.id.beerColorConverterFragment
}
