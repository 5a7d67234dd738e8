package com.jalrezo.masterapp.tools.items.temperature_calculator

import com.jalrezo.masterapp.tools.definitions.TemperatureTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/** The screen of [TemperatureTool] (the graph's TemperatureTool.navigation). */
class ToolTemperatureCalculatorFragment : ToolConversionFragment() {
    override val tool = TemperatureTool
}
