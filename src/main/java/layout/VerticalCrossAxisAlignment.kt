/*
 * Places a child on the cross axis with a vertical alignment from zero within the given size,
 * ignoring layout direction, placeable and index.
 */
package layout

import alignment.VerticalAlignment
import measure.Placeable
import androidx.compose.ui.unit.LayoutDirection

private data class VerticalCrossAxisAlignment(val vertical: VerticalAlignment) : RefractiveIndexMeasure19() {
    override fun crossAxisPosition(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: Placeable,
        index: Int
    ): Int = vertical.align(0, size)
}
