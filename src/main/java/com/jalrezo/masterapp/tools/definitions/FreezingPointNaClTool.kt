/*
 * Defines the NaCl freezing point tool with `MeasureType.refractometer` and live conversion off,
 * plus the resources for its title, description and destination screen.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.freezingpoint_nacl.FreezingPointNaClMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object FreezingPointNaClTool : Tool<ToolTab, ToolInputItem>() {
    /**
     * Uses every `FreezingPointNaClMethod` constant as a tab, in declaration order, so adding a
     * constant adds a tab without editing this object.
     */
    override val tabs: List<FreezingPointNaClMethod> = FreezingPointNaClMethod.entries
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.tool_freezing_point_nacl_title
    override val descriptionResId: Int = R.string.tool_freezing_point_nacl_description
    override val navigation: Int = R.id.freezingPointNaClFragment
}
