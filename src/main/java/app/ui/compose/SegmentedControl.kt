/*
 * Draws a rounded row of equal-width segments, one for each element, with the selected one
 * highlighted; clicking any segment calls onClick with its element. Each segment sits in
 * AnimatedContent keyed on whether it is selected, so a change of selection animates between the
 * two looks that SegmentedItemAnimation draws.
 */
@file:JvmName("SegmentedControl")

package app.ui.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.SegmentedControlCornerRadius
import app.ui2.SegmentedControlPadding
import app.ui2.ItemSelection
import com.jalrezo.masterapp.R

@Composable
@JvmName("SegmentedControl")
fun SegmentedControl(
    modifier: Modifier,
    sizeWidthPlusSpacing: Dp,
    elements: List<ItemSelection>,
    selected: ItemSelection,
    onClick: (ItemSelection) -> Unit
)
{
    // indexOf gives -1 when selected is not in elements, and then no segment is highlighted; with
    // duplicates, only the first match is.
    val selectedIndex = elements.indexOf(selected)
    val activeColor =  colorResource(R.color.segmentedControlActiveBackground)
    var p = SegmentedControlPadding

    val defaultRadiusIntOfElement = SegmentedControlCornerRadius
    // Dp divided by Dp gives a plain number: with, say, a padding of 4.dp and a width of 100.dp
    // the ratio is 100 / 108 ≈ 0.93, so segment corners come out a little smaller than the outer
    // radius.
    val widthRatio = sizeWidthPlusSpacing / ( p * 2 + sizeWidthPlusSpacing)
    val cornerWidth = defaultRadiusIntOfElement * widthRatio

    Row(
        modifier = modifier
            .heightIn(min = 30.dp)
            .wrapContentWidth()
            .background(colorResource(R.color.segmentedControlBackground), RoundedCornerShape(defaultRadiusIntOfElement))
            .padding(p)
    ) {
        elements.forEachIndexed { index, item ->
            val isSelected = selectedIndex == index
            val intentCallback: SegmentedItemAnimation = SegmentedItemAnimation(activeColor, sizeWidthPlusSpacing, cornerWidth, onClick, item)
            AnimatedContent(targetState = isSelected, label = "SegmentedControl animated state") { state ->
                intentCallback(this, state)
            }
        }
    }
}
