/*
 * Sheet-value predicate: when visible is true it accepts every value; otherwise it rejects only
 * Hidden.
 */
package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class PdfVisibilityFilter(
    private val visible: Boolean,
) : (SheetValue) -> Boolean {
    override fun invoke(it: SheetValue): Boolean = visible || it != SheetValue.Hidden
}
