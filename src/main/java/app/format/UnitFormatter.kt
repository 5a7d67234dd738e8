package app.format

import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.extensions.stringify
import java.util.Locale

/**
 * The number formatting the newer screens share (values with a unit's decimals or a given number of
 * decimals, in the user's locale unless one is given) and the comparisons of their sorted lists.
 */
object UnitFormatter {

    /** The value with the decimals of the unit (its resolution). */
    @JvmStatic
    fun format(value: Number, unit: UnitEnum): String = value.stringify(unit)

    /** The value with two decimals. */
    @JvmStatic
    fun format(value: Number): String = value.stringify()

    /**
     * The value with the given decimals, in the locale (the default one when null); `defaults` is the
     * callers' compiled default mask: its bit 2 set means the decimals were left to their default (2).
     */
    @JvmStatic
    fun format(value: Number, digits: Int, locale: Locale?, defaults: Int): String =
        value.stringify(if (defaults and 2 != 0) 2 else digits, locale = locale ?: Locale.getDefault())

    @JvmStatic
    fun formatDecimal(value: Number, digits: Int, locale: Locale?, defaults: Int): String =
        format(value, digits, locale, defaults)

    @JvmStatic
    fun formatValue(value: Number): String = value.stringify()

    @JvmStatic
    fun formatNumber(value: Number, digits: Int): String = value.stringify(digits)

    /** Orders two values of one kind, nulls first. */
    @JvmStatic
    fun <T : Comparable<*>> compare(a: T?, b: T?): Int = compareValues(a, b)

    @JvmStatic
    fun compareText(a: String, b: String): Int = a.compareTo(b)
}
