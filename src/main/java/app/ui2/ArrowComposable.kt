@file:JvmName("ArrowComposable")

package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.jalrezo.masterapp.R

/** The forward arrow of a row that leads somewhere (turned by the modifier where it points back). */
@Composable
fun Arrow(modifier: Modifier = Modifier) {
    Image(
        painterResource(R.drawable.ic_baseline_arrow_forward_ios),
        contentDescription = null,
        modifier = modifier.size(dimensionResource(R.dimen.image_size_form_arrow)),
        colorFilter = ColorFilter.tint(colorResource(R.color.backgroundNavigationArrow)),
    )
}
