/*
 * Shows the premium page as a column of two text buttons, Back above the premium action, each tap
 * going straight to its callback.
 */
package premium

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/** The premium page (written from `MainDestinationContent` kind 2): Back, and its action. */
@Composable
fun PremiumHubScreen(modifier: Modifier?, onBack: () -> Unit, onAction: () -> Unit) {
    // A null modifier falls back to the plain Modifier, so the 16 dp padding still applies.
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(stringResource(R.string.back), onClick = onBack)
        TextButton(stringResource(R.string.debug_premium), onClick = onAction)
    }
}
