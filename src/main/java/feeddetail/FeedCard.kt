@file:JvmName("FeedCardKt")

package feeddetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed

/**
 * A feed's card (written from its caller, `app.ui2.ContentLambda` kind 1): its title (bold until seen) and text,
 * shown while [isVisible]; a tap, while [isEnabled], hands the feed to [onAction]; its close button calls [onClose].
 */
@Composable
fun FeedCard(
    feed: Feed,
    isEnabled: Boolean,
    isVisible: Boolean,
    onClose: () -> Unit,
    onAction: (Feed) -> Unit,
    modifier: Modifier,
) {
    if (!isVisible) return
    Card(onClick = { onAction(feed) }, modifier = modifier, enabled = isEnabled) {
        Column(Modifier.padding(16.dp)) {
            Text(feed.title, fontWeight = if (feed.hasSeen) FontWeight.Normal else FontWeight.Bold)
            Text(feed.description)
            TextButton(onClick = onClose) { Text(stringResource(R.string.general_alert_ok_btn)) }
        }
    }
}
