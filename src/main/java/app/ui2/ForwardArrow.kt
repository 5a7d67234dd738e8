/*
 * Draws a 20 dp right-pointing arrow, tinted in the navigation-arrow colour and sized on top of
 * the modifier the caller passes.
 */
package app.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

/** The arrow at the end of a row that opens another screen. */
@Composable
fun ForwardArrow(modifier: Modifier = Modifier) {
    // With no content description, accessibility services skip the arrow; the auto-mirrored icon
    // points left in right-to-left layouts.
    Icon(
        Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null,
        modifier = modifier.size(20.dp),
        tint = colorResource(R.color.backgroundNavigationArrow),
    )
}
