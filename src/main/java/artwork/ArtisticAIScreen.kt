package artwork

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The account graph's first destination (written from `MainDestinationContent` kind 0, which hands it only
 * callbacks): Back, the main action (given twice, as the account button and as continue), the next step and the
 * paywall, one button each.
 */
@Composable
fun ArtisticAIScreen(
    modifier: Modifier?,
    onAccount: () -> Unit,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onNext: () -> Unit,
    onOpenPaywall: () -> Unit,
) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(stringResource(R.string.back), onClick = onBack)
        TextButton(stringResource(R.string.continue_button_title), onClick = onContinue)
        TextButton(stringResource(R.string.ok), onClick = onNext)
        TextButton(stringResource(R.string.debug_premium), onClick = onOpenPaywall)
    }
}
