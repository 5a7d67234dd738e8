package com.jalrezo.masterapp.tools.items.beer_color_converter

import com.jalrezo.masterapp.tools.definitions.BeerColorConverterTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/**
 * The screen of [BeerColorConverterTool] (the graph's `beerColorConverterFragment`), in no file of the first commit:
 * written from `app.onboarding.ViewModelFactoryLambda` kind 23 as the other live converters are.
 */
class ToolBeerColorConverterFragment : ToolConversionFragment() {
    override val tool = BeerColorConverterTool
}
