/*
 * Draws a round 140 dp badge holding a beer outline image with a tinted fill image over it. Each
 * image goes through applyFraction with its own State value, and the fill takes its tint from
 * fillColor. A caller changes the picture through these three states. Reading the state values
 * during composition makes each change recompose this item.
 */
package app.evderix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import app.ui2.Dimens
import ui.applyFraction

@Composable
fun EvdeRixItem(
    outlineFraction: State<Float>,
    fillFraction: State<Float>,
    fillColor: State<Color>,
) {
    // Only the bottom gets padding, so the image area ends Dimens.padding above the circle's lower
    // edge. The background comes before the padding, so the circle still fills the full 140 dp.
    Box(
        modifier = Modifier
            .size(140.0.dp)
            .background(colorResource(R.color.inputBackground), CircleShape)
            .padding(
                start = 0.0.dp,
                top = 0.0.dp,
                end = 0.0.dp,
                bottom = Dimens.padding
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_beer_converter_outline),
            contentDescription = "outline",
            modifier = Modifier
                .fillMaxSize()
                .applyFraction(outlineFraction.value)
        )
        // Declared second, the fill image is drawn on top of the outline.
        Image(
            painter = painterResource(id = R.drawable.ic_beer_converter_fill),
            contentDescription = "beer image",
            modifier = Modifier
                .fillMaxSize()
                .applyFraction(fillFraction.value),
            colorFilter = ColorFilter.tint(color = fillColor.value)
        )
    }
}
