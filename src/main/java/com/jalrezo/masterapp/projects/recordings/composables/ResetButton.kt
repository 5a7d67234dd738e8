/*
 * Draws a full-width, rounded card with a centred "reset all" label, and a tap anywhere on the
 * card runs onClick. The outer column holds only the caller's modifier. The inner column builds
 * the card: its touch area, its shape and its background colour.
 */
package com.jalrezo.masterapp.projects.recordings.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.AppText
import app.ui2.Dimens
import app.ui2.TextStyleConfig
import app.theme.Corners
import app.ui2.TextColor as ColorType
import app.ui2.TextWeight as FontWeightType

// ResetButton of RecordingFilterComposablesKt.kt (same package), in a file of its own so that the tool screens build
// with it while the recordings filter sheet waits.
@Composable
internal fun ResetButton(
    modifier : Modifier = Modifier,
    onClick : () -> Unit
) {
    // The caller's modifier goes only on this outer column, so a caller can place or size the
    // button without changing the card's fill, clip or background.
    Column(modifier = modifier) {
        // This is chained in with then before the clip and background, so the touch area is the
        // card's whole full-width bounds, not just the label.
        val clickableModifier = Modifier.clickable(onClick = onClick)
        // Rounded card background that makes the whole row clickable
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(clickableModifier)
                .wrapContentHeight()
                .clip(RoundedCornerShape(Corners.radius))
                .background(colorResource(R.color.backgroundCustomCardView)),
            verticalArrangement = Arrangement.Center
        ) {
            // The card wraps its content height, so the Dimens paddings here set how tall it is.
            // Centre arrangement and alignment keep the label in the middle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.verticalPadding)
                    .padding(horizontal = Dimens.horizontalPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Secondary colour at standard weight.
                AppText(
                    text = stringResource(R.string.reset_all),
                    style = TextStyleConfig(
                        color = ColorType.secondary,
                        fontWeight = FontWeightType.standard,
                    ),
                )
            }
        }
    }
}
