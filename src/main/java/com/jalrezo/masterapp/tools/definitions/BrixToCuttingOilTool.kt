/*
 * Defines the cutting oil tool built on Brix readings, with a single tab,
 * `MeasureType.refractometer` and live conversion off. Its title reuses the shared `cutting_oil`
 * string, and it has its own description and navigation target.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_to_cutting_oil.ToolBrixToCuttingOilMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object BrixToCuttingOilTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolBrixToCuttingOilMethod> = listOf(ToolBrixToCuttingOilMethod)
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.cutting_oil
    override val descriptionResId: Int = R.string.tool_brix_to_cutting_oil_description
    override val navigation: Int = R.id.brixToCuttingOilFragment
}
