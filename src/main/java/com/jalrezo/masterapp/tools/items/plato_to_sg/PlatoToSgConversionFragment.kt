package com.jalrezo.masterapp.tools.items.plato_to_sg

import com.jalrezo.masterapp.tools.definitions.PlatoToSgTool
import com.jalrezo.masterapp.tools.items.ToolConversionFragment

/**
 * The screen of [PlatoToSgTool] (the graph's platoToSgConversionFragment; written from its caller,
 * `MultiFunctionLambda` kind 15, its view-model owner): a live converter over the tool's Plato and gravity fields.
 */
class PlatoToSgConversionFragment : ToolConversionFragment() {
    override val tool = PlatoToSgTool
}
