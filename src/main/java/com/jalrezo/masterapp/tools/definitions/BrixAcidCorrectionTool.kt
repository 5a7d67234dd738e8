/*
 * Defines the Brix acid correction tool with a single tab, `MeasureType.refractometer` and live
 * conversion off. It also holds the title and description strings and the fragment destination
 * that opens it.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.brix_acid.ToolBrixAcidMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object BrixAcidCorrectionTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolBrixAcidMethod> = listOf(ToolBrixAcidMethod)
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.tool_brix_acid_correction_title
    override val descriptionResId: Int = R.string.tool_brix_acid_correction_description
    override val navigation: Int = R.id.brixAcidCorrectionFragment
}
