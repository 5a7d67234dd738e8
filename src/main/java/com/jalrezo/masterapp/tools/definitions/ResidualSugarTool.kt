package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.residual_sugar.ToolResidualSugarMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

/**
 * Residual sugar tool. The Kotlin object that ResidualSugarTool.java is the decompiled form of:
 * Java can't extend the sealed Tool, and JalreZoApp and sealedSubclasses need the object.
 */
data object ResidualSugarTool : Tool<ToolTab, ToolInputItem>() {
    // Tabs are the method enum's entries, in declaration order.
    override val tabs: List<ToolResidualSugarMethod> = ToolResidualSugarMethod.entries
    // Shares the refractometer measure type with the Brix correction tool.
    override val measureType: MeasureType = MeasureType.refractometer
    override val isLiveConversion: Boolean = false
    override val titleResId: Int = R.string.tool_residual_sugar_title
    override val descriptionResId: Int = R.string.tool_residual_sugar_description
    override val navigation: Int = R.id.residualSugarFragment
}
