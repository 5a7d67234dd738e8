/*
 * Places a child on the cross axis with a horizontal alignment, working from zero within the
 * available size.
 */
package layout

import alignment.HorizontalAlignment
import measure.Placeable
import androidx.compose.ui.unit.LayoutDirection

private data class HorizontalCrossAxisAlignment(val horizontal: HorizontalAlignment) : RefractiveIndexMeasure19() {
    /**
     * Only size and layout direction affect the result; placeable and index are ignored.
     */
    override fun crossAxisPosition(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        index: Int
    ): Int = horizontal.align(0, size, layoutDirection)
}
