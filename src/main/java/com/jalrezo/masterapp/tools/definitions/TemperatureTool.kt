/*
 * Defines the temperature converter with a single tab, `MeasureType.none` and live conversion on.
 * `Tool.availableTools` appends it to the tools of whichever app configuration is current.
 */
package com.jalrezo.masterapp.tools.definitions

import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.tools.items.temperature_calculator.ToolTemperatureCalculatorMethod
import toolkit.ToolInputItem
import toolkit.ToolTab

data object TemperatureTool : Tool<ToolTab, ToolInputItem>() {
    override val tabs: List<ToolTemperatureCalculatorMethod> =
        listOf(ToolTemperatureCalculatorMethod)
    override val measureType: MeasureType = MeasureType.none
    override val isLiveConversion: Boolean = true
    override val titleResId: Int = R.string.temperature
    override val descriptionResId: Int = R.string.temperature_calculator_description
    override val navigation: Int = R.id.temperatureConversionFragment
}
