/*
 * Pairs an input enum constant with the text entered for it.
 */
package app.tools

import toolkit.ToolInputItem

data class ToolInputableConversionItem<T>(
    val item: T,
    val value: String,
) where T : Enum<T>, T : ToolInputItem
