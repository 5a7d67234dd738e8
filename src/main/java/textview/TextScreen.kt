/*
 * Shows a scrolling page of text with a Back button above it.
 */
package textview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/** A text page (written from `SecondaryDestinationContent` kind 3): Back, then [text], scrolling. */
@Composable
fun TextScreen(text: String, modifier: Modifier?, onBack: () -> Unit) {
    // A null modifier falls back to the plain Modifier. Padding comes before the scroll, so the 16
    // dp margin stays fixed while the content inside it scrolls.
    Column((modifier ?: Modifier).padding(16.dp).verticalScroll(rememberScrollState())) {
        // Back sits in the same column, so it scrolls away together with a long text.
        TextButton(stringResource(R.string.back), onClick = onBack)
        Text(text)
    }
}
