package app.ui2

import androidx.compose.material3.SheetValue

internal class PdfVisibilityFilter(
    private val visible: Boolean,
) : (SheetValue) -> Boolean {
    /**
     * When visible, every item passes. Otherwise only Hidden is dropped.
     */
    override fun invoke(it: SheetValue): Boolean = visible || it != SheetValue.Hidden
}
