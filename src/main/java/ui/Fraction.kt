package ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.clipRect

/**
 * Draws only the lower [fraction] (0 to 1) of the content's height, as a glass filled to that
 * level (app/evderix/EvdeRixItem); 1 draws it whole, 0 draws nothing.
 */
fun Modifier.applyFraction(fraction: Float): Modifier = drawWithContent {
    clipRect(top = size.height * (1f - fraction.coerceIn(0f, 1f))) { this@drawWithContent.drawContent() }
}
