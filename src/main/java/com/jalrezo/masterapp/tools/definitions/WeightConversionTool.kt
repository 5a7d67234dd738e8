/*
 * Defines the weight unit converter as a single-tab tool with `MeasureType.none` and live
 * conversion on. `Tool.availableTools` includes it regardless of which app configuration is
 * current.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.weight_calculator.ToolWeightCalculatorMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object WeightConversionTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolWeightCalculatorMethod> = listOf(ToolWeightCalculatorMethod)
    override val measureType: MeasureType = MeasureType.none
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.weight
    override val descriptionResId: Int = R.string.tool_weight_description
    override val navigation: Int = R.id.weightConversionFragment
}
