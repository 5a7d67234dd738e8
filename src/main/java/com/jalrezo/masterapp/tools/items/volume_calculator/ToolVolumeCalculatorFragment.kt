package com.jalrezo.masterapp.tools.items.volume_calculator

import com.jalrezo.masterapp.tools.definitions.VolumeConversionTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/** The screen of [VolumeConversionTool] (the graph's VolumeConversionTool.navigation). */
class ToolVolumeCalculatorFragment : ToolConversionFragment() {
    override val tool = VolumeConversionTool
}
