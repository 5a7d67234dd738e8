package app.tools

import app.tools.measure.ToolResult
import app.ui.measure.MeasureItem

/**
 * cardItems may be null and may mix items of different enum types.
 */
data class ToolMethodCalculateResult(
    val toolResult: ToolResult,
    val cardItems: List<ToolInputableConversionItem<*>>? = null,
    /** Result cards of methods whose results aren't input values (the Brix correction). */
    val outputItems: List<MeasureItem>? = null,
)
