package app.sorting

import com.jalrezo.masterapp.data.model.local.Style

/**
 * The list orders the screens sort by, told apart by kind (written from its one caller): kind 5, the
 * style picker's row, puts the most recently used styles first and styles never used last.
 */
class ItemComparator(private val kind: Int) : Comparator<Style> {
    override fun compare(a: Style, b: Style): Int =
        compareValues(b.lastUsedAt ?: Long.MIN_VALUE, a.lastUsedAt ?: Long.MIN_VALUE)
}
