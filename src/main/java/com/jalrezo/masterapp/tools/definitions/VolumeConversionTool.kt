/*
 * Defines the volume unit converter as a single-tab tool with `MeasureType.none` and live
 * conversion on. `Tool.availableTools` adds it alongside whatever tools the current app
 * configures.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.volume_calculator.ToolVolumeCalculatorMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object VolumeConversionTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolVolumeCalculatorMethod> = listOf(ToolVolumeCalculatorMethod)
    override val measureType: MeasureType = MeasureType.none
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.volume
    override val descriptionResId: Int = R.string.tool_volume_description
    override val navigation: Int = R.id.volumeConversionFragment
}
