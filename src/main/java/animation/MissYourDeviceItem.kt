/*
 * Shows one full-width card row with a text-link button; tapping it calls the onContactClicked
 * given to the constructor.
 */
package animation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import components.TextLinkButton
import components.HorizontalPadding
import dimens.TopPadding
import modifiers.cardBackground

class MissYourDeviceItem(
    private val onContactClicked: () -> Unit
) {
    @Composable
    fun Item() {
        // Padding comes before and after cardBackground: the first insets the card from the edges,
        // and the second insets the button inside it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TopPadding)
                .padding(horizontal = HorizontalPadding)
                .cardBackground()
                .padding(horizontal = HorizontalPadding)
        ) {
            TextLinkButton(stringResource(R.string.miss_your_device), onClick = onContactClicked)
        }
    }
}
