package app.navigation.destinations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import com.jalrezo.masterapp.R

/**
 * The default destination of `MainDestinationContent` (written from its call, the merged `A_2.b`, whose first two
 * parameters it passes null): the outputs and the news, a button each; the news pick carries no item (null).
 */
@Composable
fun BlueprintScreen(modifier: Modifier?, state: Any?, onOpenOutputs: () -> Unit, onOpenFeed: (Any?) -> Unit) {
    Column((modifier ?: Modifier).padding(16.dp)) {
        TextButton(stringResource(R.string.ok), onClick = onOpenOutputs)
        TextButton(stringResource(R.string.feed_title), onClick = { onOpenFeed(null) })
    }
}
