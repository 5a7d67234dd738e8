package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/** The screen of [WineMultiConversionTool] (the graph's `wineMultiConversionFragment`; `DeferredValueLambda` kind 7 names it). */
class WineMultiConversionFragment : ToolConversionFragment() {
    override val tool = WineMultiConversionTool
}
