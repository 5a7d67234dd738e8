package modifiers

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import com.jalrezo.masterapp.R
import theme.CardShape

/**
 * The card look of the devices screens (missing, written from its caller `MissYourDeviceItem`): clipped to
 * [CardShape] on the card background colour, as `AddDeviceCard` draws it.
 */
@Composable
fun Modifier.cardBackground(): Modifier =
    clip(CardShape).background(colorResource(R.color.backgroundCustomCardView))
