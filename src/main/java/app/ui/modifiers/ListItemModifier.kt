package app.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/**
 * The row [index] of a list of [count] rows on one card: the first row rounds the card's top corners, the last
 * its bottom ones; [modifier] goes first (the row's outer padding).
 */
@Composable
fun listItemModifier(index: Int, count: Int, modifier: Modifier): Modifier {
    val top = if (index == 0) 12.dp else 0.dp
    val bottom = if (index == count - 1) 12.dp else 0.dp
    return modifier.background(colorResource(R.color.backgroundCustomCardView), RoundedCornerShape(top, top, bottom, bottom))
}
