/*
 * Holds the content lambda that AnimatedContent calls for each target state of the Google button.
 * When the flag is true it shows a loading indicator. Otherwise it shows a row with the Google
 * logo and the localized continue label, centered on one line with the shared row spacing.
 */
package app.account.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalrezo.masterapp.R
import theme.TextSizes
import dimens.Spacing
import app.ui2.AppFonts
import app.ui2.LoadingIndicator
import androidx.compose.ui.text.font.FontWeight

internal val GoogleSignInContent: @Composable AnimatedContentScope.(Boolean) -> Unit = { isLoading ->
    when (isLoading) {
        true -> LoadingIndicator()
        // Each branch is one composable, so AnimatedContent can swap the indicator and this row as
        // whole units.
        false -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.rowSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.icv_google),
                    contentDescription = "Google logo",
                )

                Text(
                    text = stringResource(R.string.continue_with_google_button_title),
                    fontSize = TextSizes.button,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.header,
                )
            }
        }
    }
}
