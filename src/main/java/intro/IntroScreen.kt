package intro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The intro page (written from `MainDestinationContent` kind 5): the way on and, while [showAction], the action,
 * whose pick carries no value of its own (null).
 */
@Composable
fun IntroScreen(modifier: Modifier?, onNext: () -> Unit, onSelect: (Any?) -> Unit, showAction: Boolean) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(stringResource(R.string.continue_button_title), onClick = onNext)
        if (showAction) TextButton(stringResource(R.string.ok), onClick = { onSelect(null) })
    }
}
