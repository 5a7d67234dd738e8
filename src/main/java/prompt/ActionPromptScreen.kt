package prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/** A prompt with one action and a way on (written from `MainDestinationContent` kind 1): a button each. */
@Composable
fun ActionPromptScreen(modifier: Modifier?, onAction: () -> Unit, onNext: () -> Unit) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(stringResource(R.string.continue_button_title), onClick = onAction)
        TextButton(stringResource(R.string.ok), onClick = onNext)
    }
}
