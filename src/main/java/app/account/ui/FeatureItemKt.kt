/*
 * Lays out one full-width row of a feature list, with a round tinted icon on the left and a title
 * above a secondary-colored description on the right, vertically centered. The caller passes the
 * painter and the resolved strings. Colors, type and spacing come from resources and shared
 * tokens, so all items share one look.
 */
@file:JvmName("FeatureItemKt")

package app.account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import dimens.Spacing
import app.ui2.AppFonts
import app.ui2.TextColor as TextColorType
import theme.AppTypography as TextStyleType
import app.ui2.TextStyleConfig as TextStyleSpec
import androidx.compose.ui.text.font.FontWeight

/**
 * fillMaxWidth is appended to whatever modifier the caller passes, so the row always stretches.
 */
@Composable
fun featureItem(
    modifier: Modifier = Modifier,
    iconPainter: Painter,
    title: String,
    description: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Spacing.rowSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order matters: the circle fills the whole 64dp box, then the 20dp inset leaves
        // 64 − 2×20 = 24dp for the icon itself.
        Image(
            painter = iconPainter,
            contentDescription = "featured item image",
            modifier = Modifier
                .size(64.dp)
                .background(
                    color = colorResource(R.color.backgroundProjectListItemImageView),
                    shape = CircleShape
                )
                .padding(20.dp),
            // Icon is tinted with the body font color
            colorFilter = ColorFilter.tint(colorResource(R.color.fontBody))
        )

        Column(verticalArrangement = Arrangement.spacedBy(Spacing.textSpacing)) {
            // The title style is built by hand from the headline size in semibold header font,
            // while the description uses the shared style config with the secondary color.
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(R.color.fontBody),
                    fontSize = TextStyleType.headline.size,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.header,
                ),
            )

            Text(
                text = description,
                style = TextStyleSpec(color = TextColorType.secondary).toTextStyle(),
            )
        }
    }
}
