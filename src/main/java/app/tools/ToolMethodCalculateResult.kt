package app.tools

import app.tools.measure.ToolResult

/**
 * cardItems may be null and may mix items of different enum types.
 */
data class ToolMethodCalculateResult(
    val toolResult: ToolResult,
    val cardItems: List<ToolInputableConversionItem<*>>?,
)
