/*
 * Defines the length unit converter as a single-tab tool with `MeasureType.none` and live
 * conversion on. `Tool.availableTools` always appends it, whatever the current app configuration
 * lists.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.length_calculator.ToolLengthCalculatorMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object LengthConversionTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolLengthCalculatorMethod> = listOf(ToolLengthCalculatorMethod)
    override val measureType: MeasureType = MeasureType.none
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.length
    override val descriptionResId: Int = R.string.tool_length_description
    override val navigation: Int = R.id.lengthConversionFragment
}
