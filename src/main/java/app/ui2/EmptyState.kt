/*
 * Builds a centred empty-state screen with a tinted circle, an icon and an optional title stacked
 * on it, and then an optional action button. The title appears only when it is non-null. The
 * button appears only when onActionClick is given.
 */
package app.ui2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R

@Composable
fun EmptyState(title: String?, actionText: String, modifier: Modifier = Modifier, onActionClick: (() -> Unit)? = null) {
    // The caller's modifier is chained after fillMaxSize on the outer column.
    Column(
        modifier = Modifier.fillMaxSize().then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // The colour is read outside the Canvas so it can key the remembered draw lambda,
            // which is rebuilt only when the resolved colour changes.
            val iconBackgroundColor = colorResource(id = R.color.backgroundEmptyViewIcon)
            // Backdrop drawn behind the empty-view icon
            Canvas(
                modifier = Modifier.size(201.0.dp),
                onDraw = remember<DrawScope.() -> Unit>(iconBackgroundColor) {
                    { drawCircle(color = iconBackgroundColor) }
                }
            )

            // Moves the stack up by a tenth of the 201 dp circle (-20.1 dp), so the icon and title
            // sit slightly above the circle's centre.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.offset(y = (-0.1 * 201.0).dp)
            ) {
                // The icon is half the circle's width: 201 * 0.5 = 100.5 dp.
                Image(
                    painter = painterResource(id = R.drawable.icv_empty_view),
                    contentDescription = "",
                    modifier = Modifier.size((201.0 * 0.5).dp))

                // With a null title only the icon sits in the circle, and a long title is cut to
                // two lines.
                title?.let {
                    ClickableLabel(
                        text = it,
                        style = TextStyleConfig(
                            color = TextColor.secondaryLight
                        ),
                        maxLines = 2
                    )
                }

            }
        }

        // With no click handler no button is drawn, so actionText is ignored.
        onActionClick?.let {
            ButtonComposable(
                text = actionText,
                modifier = Modifier.padding(),
                onClick = it)
        }

    }
}
