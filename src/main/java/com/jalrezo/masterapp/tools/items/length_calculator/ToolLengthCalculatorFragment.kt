/*
 * Binds LengthConversionTool to the shared live-conversion screen, which shows one field per unit
 * of the tool's first tab.
 */
package com.jalrezo.masterapp.tools.items.length_calculator

import com.jalrezo.masterapp.tools.definitions.LengthConversionTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/** The screen of [LengthConversionTool] (the graph's LengthConversionTool.navigation). */
class ToolLengthCalculatorFragment : ToolConversionFragment() {
    override val tool = LengthConversionTool
}
