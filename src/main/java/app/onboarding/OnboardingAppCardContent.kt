/*
 * Lays out an onboarding card: a title row with a close icon, followed by the promotion card for
 * one app. The app is looked up by bundleId in JalreZoApp.availableApps on each composition.
 */
package app.onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import components.SectionTitle
import app.dimens.IconSizes
import app.promotion.AppPromotionCard
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp

/**
 * cardId is a string resource id for the title; bundleId must match one entry in
 * JalreZoApp.availableApps.
 */
internal class OnboardingAppCardContent(
    private val cardId: Int,
    private val onClose: () -> Unit,
    private val bundleId: String
) {
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The Scaffold's inner padding is applied first, and padding_standard is added on top of
        // it, so the two insets add up.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .padding(dimensionResource(id = R.dimen.padding_standard))
        ) {
            // The title is aligned to the start and the close icon to the end of the same
            // full-width box; the extra end padding keeps the icon away from the right edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimensionResource(id = R.dimen.padding_large))
                    .padding(end = dimensionResource(id = R.dimen.padding_standard)),
                contentAlignment = Alignment.TopStart
            ) {
                // cardId is the string resource of the card's title
                SectionTitle(stringResource(cardId), Modifier.align(Alignment.CenterStart))

                // Tapping the icon only calls onClose; dismissing the card is left to the caller.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_close),
                    contentDescription = "Close Icon",
                    modifier = Modifier
                        .size(IconSizes.closeIcon)
                        .align(Alignment.CenterEnd)
                        .clickable { onClose() },
                    tint = colorResource(R.color.closeIconStandard)
                )
            }

            // first throws NoSuchElementException when no app has a matching bundleId, so an
            // unknown id fails composition instead of showing an empty card.
            val app = JalreZoApp.availableApps.first { it.bundleId == bundleId }

            AppPromotionCard(app)
        }
    }
}
