package com.jalrezo.masterapp.tools.items

import app.tools.ToolInputableConversionItem
import com.jalrezo.masterapp.enums.UnitEnum
import java.util.Locale
import toolkit.ToolInputItem

/** A tool value as the tools show it; a value that is not finite shows the placeholder. */
internal fun formatToolValue(value: Double, decimals: Int): String =
    if (value.isNaN() || value.isInfinite()) UnitEnum.NO_VALID_VALUE_PLACEHOLDER
    else String.format(Locale.getDefault(), "%.${decimals}f", value)

/**
 * Live conversion of a converter's input: [value] typed into [from] goes through the common base
 * unit into each other entry, formatted with that entry's decimals.
 */
internal fun <T> convertToOthers(
    from: T,
    value: Double,
    entries: List<T>,
    toBase: (T, Double) -> Double,
    fromBase: (T, Double) -> Double,
    decimals: (T) -> Int,
): List<ToolInputableConversionItem<T>> where T : Enum<T>, T : ToolInputItem {
    val base = toBase(from, value)
    return entries.filter { it != from }.map { ToolInputableConversionItem(it, formatToolValue(fromBase(it, base), decimals(it))) }
}
