/*
 * Defines the Plato to gravity tool with a single tab, `MeasureType.densitymeter` and live
 * conversion on. It also holds the title and description strings and the navigation destination
 * used to list and open it.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.plato_to_sg.ToolPlatoToSGMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object PlatoToSgTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolPlatoToSGMethod> = listOf(ToolPlatoToSGMethod)
    override val measureType: MeasureType = MeasureType.densitymeter
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.tool_plato_to_gravity
    override val descriptionResId: Int = R.string.tool_plato_to_gravity_description
    override val navigation: Int = R.id.platoToSgConversionFragment
}
