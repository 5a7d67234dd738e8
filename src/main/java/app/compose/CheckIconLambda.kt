/*
 * Renders a two-state icon: when isChecked is true it shows a check mark tinted with the
 * backgroundIcon colour, and otherwise a filled circle in that same colour.
 */
package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.theme.IconPadding
import com.jalrezo.masterapp.R

object CheckIconLambda {
    /**
     * The scope argument is not read; the parameters mirror the AnimatedContentScope receiver and
     * the target state of an AnimatedContent content block.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, isChecked: Boolean) {
        if (isChecked) {
            Image(
                painterResource(R.drawable.ic_baseline_check),
                "",
                Modifier.fillMaxSize().padding(IconPadding),
                colorFilter = ColorFilter.tint(colorResource(R.color.backgroundIcon)),
            )
        } else {
            // Both branches fill the available size with the same IconPadding, so switching state
            // does not change the icon's bounds.
            Box(
                Modifier
                .fillMaxSize()
                .padding(IconPadding)
                .background(
                    color = colorResource(R.color.backgroundIcon),
                    shape = CircleShape
                )
            )
        }
    }
}
