/*
 * Draws a square placeholder card: a box of the given size, 247 dp by default, filled with the
 * card background color, with the drawable centered on top at the same size.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

@Composable
internal fun PlaceholderCard(
    imageId: Int,
    size: Dp = 247.dp,
) {
    val backGround = colorResource(id = R.color.backgroundCustomCardView)
    Box(
        modifier = Modifier.size(size).drawBehind { drawRect(color = backGround) },
    ) {
        // The empty content description gives accessibility services no text for this image.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = "",
            modifier = Modifier.size(size).align(Alignment.Center),
        )
    }
}
