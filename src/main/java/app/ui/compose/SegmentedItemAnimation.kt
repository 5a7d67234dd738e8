/*
 * Draws one segment of SegmentedControl in a given selection state: a fixed-width, full-height
 * box, filled with activeColor and rounded by cornerRadius when selected, with a single-line
 * centred label. The control builds one instance per element and calls it from inside
 * AnimatedContent with that content's scope and target state.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui2.TextSize
import app.ui2.TextStyleConfig
import app.ui2.TextWeight
import app.ui2.ClickableLabel
import app.ui2.ItemSelection
import com.jalrezo.masterapp.R

class SegmentedItemAnimation(
    val activeColor: Color,
    val width: Dp,
    val cornerRadius: Dp,
    val onClick: (ItemSelection) -> Unit,
    val item: ItemSelection,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        isSelected: Boolean,
    ) {
        val backgroundColor = if (isSelected) activeColor else Color.Unspecified
        // Only a colour resource id is picked here; TextStyleConfig receives the id rather than a
        // resolved colour.
        val textColor = if (isSelected)  R.color.segmentedControlActiveTextColor
        else R.color.segmentedControlInactiveTextColor
        Box(
            modifier = Modifier
                .width(width)
                .fillMaxHeight()
                .background(backgroundColor, RoundedCornerShape(cornerRadius))
                .clickable(onClick = { onClick(item) })
            ,
            contentAlignment = Alignment.Center,
        )
        {
            ClickableLabel(
                stringResource(item.stringResId ?: R.string.not_defined),
                style = TextStyleConfig(
                    fontWeight = TextWeight.semiBold,
                    fontSize  = TextSize.small,
                    textColorRes = textColor
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

    }
}
