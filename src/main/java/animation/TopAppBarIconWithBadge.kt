/*
 * Draws an optional top-bar action as a clickable button with an optional count badge pinned to
 * its top-end corner. When the click callback is null, nothing is rendered even if a count is
 * given. When the count is null, only the button appears.
 */
package animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import dimens.badgeFontSize
import app.util2.AppUtils.Companion.applyShadow
import app.ui2.AppFonts

@Composable
fun RowScope.TopAppBarIconWithBadge(
    icon: (() -> Unit)?, count: Int?
) {
    // The lambda named imageVector is the click callback, passed directly to IconButton as
    // onClick.
    icon?.let { imageVector ->
        Box(
            modifier = Modifier,
            contentAlignment = androidx.compose.ui.Alignment.TopEnd
        ) {
            // The content is empty, so this button adds a click target but shows no icon.
            IconButton(
                onClick = imageVector,
                content = {}
            )

            // Any Int, including zero or a negative number, is shown as its decimal string, and
            // only null hides the badge.
            count?.let {
                // The badge is declared after the button inside the Box, so it is drawn on top of
                // it at TopEnd.
                Text(
                    text = it.toString(),
                    modifier = Modifier
                        .background(
                            color = colorResource(
                                id = R.color.topNavigationBarBadgeBackground
                            ),
                            shape = CircleShape
                        )
                        .applyShadow(
                            elevation = 1f,
                            shape = CircleShape
                        ),
                    color = androidx.compose.ui.graphics.Color.White,
                    fontSize = badgeFontSize,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    fontFamily = AppFonts.family
                )
            }
        }
    }
}
