package threms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The terms page (written from `SecondaryDestinationContent` kind 1): Back, the terms' title and the way to read
 * them in the browser.
 */
@Composable
fun ThremsScreen(modifier: Modifier?, onBack: () -> Unit, onBrowse: () -> Unit) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(stringResource(R.string.back), onClick = onBack)
        Text(stringResource(R.string.settings_terms_and_privacy))
        TextButton(stringResource(R.string.terms_and_conditions), onClick = onBrowse)
    }
}
