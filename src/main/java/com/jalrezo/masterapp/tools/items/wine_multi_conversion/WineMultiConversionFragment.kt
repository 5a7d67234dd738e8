package com.jalrezo.masterapp.tools.items.wine_multi_conversion

import com.jalrezo.masterapp.tools.definitions.WineMultiConversionTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/** The screen of [WineMultiConversionTool] (the graph's `wineMultiConversionFragment`, named by `SettingsNavigationLambda` kind 23 and `DeferredValueLambda` kind 7). */
class WineMultiConversionFragment : ToolConversionFragment() {
    override val tool = WineMultiConversionTool
}
