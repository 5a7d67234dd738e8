package com.jalrezo.masterapp.tools.items.weight_calculator

import com.jalrezo.masterapp.tools.definitions.WeightConversionTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/** The screen of [WeightConversionTool] (the graph's WeightConversionTool.navigation). */
class ToolWeightCalculatorFragment : ToolConversionFragment() {
    override val tool = WeightConversionTool
}
