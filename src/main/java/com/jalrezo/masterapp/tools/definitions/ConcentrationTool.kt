package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.concentration.ToolConcentrationMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

/**
 * Single-tab refractometer tool (dilution to a target concentration), isLiveConversion false;
 * configured for the lab and coffee apps.
 */
data object ConcentrationTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolConcentrationMethod> = listOf(ToolConcentrationMethod)
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.tool_concentration_title
    override val descriptionResId: Int = R.string.tool_concentration_description
    override val navigation: Int = R.id.concentrationFragment
}
