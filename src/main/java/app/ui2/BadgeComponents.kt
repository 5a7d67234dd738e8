/*
 * Draws a pill-shaped badge. BadgeTitle wraps an upper-cased title in a Row with a circle-shaped
 * background and padding, and renders it through ClickableLabel in a small, semi-bold, centered
 * style. ProBadge fills that badge with the pro string resource.
 */
@file:JvmName("BadgeComponents")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.jalrezo.masterapp.R

@Composable
fun BadgeTitle(modifier: Modifier = Modifier, title: String) {
    // Background comes before padding in the chain, so the badge color also fills the padded area.
    // CircleShape fully rounds both short ends of a row wider than it is tall.
    Row(
        modifier
            .background(
                colorResource(R.color.badgeBackground),
                shape = CircleShape,
            )
            .padding(horizontal = Dimens.badgePaddingHorizontal, vertical = Dimens.badgeSpacing),
        horizontalArrangement = Arrangement.spacedBy(Dimens.badgeSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is upper-cased here, so callers may pass it in any case.
        ClickableLabel(
            title.uppercase(),
            style = TextStyleConfig(
                fontWeight = TextWeight.semiBold,
                fontSize = TextSize.small,
                textAlign = TextAlign.Center,
                textColorRes = R.color.proBadgeTextColor,
            ),
        )
    }
}

@Composable
fun ProBadge(modifier: Modifier) {
    BadgeTitle(modifier, stringResource(R.string.pro))
}
