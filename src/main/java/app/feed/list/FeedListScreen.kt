package app.feed.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.local.Feed
import java.text.DateFormat

/**
 * The feed list (the R8-merged composable ComposeLambda kind 9 restarts): the title with close and
 * refresh, a hint while offline, and one row per feed. Written from its callers.
 */
@Composable
fun FeedListScreen(
    state: FeedListState,
    onClose: () -> Unit,
    onRefresh: () -> Unit,
    onFeedSelected: (Feed) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            IconButton(onClick = onClose, content = FeedButtons.closeButtonItem as @Composable () -> Unit)
            Row(Modifier.weight(1f).padding(top = 12.dp)) { (FeedButtons.feedTitleItem as @Composable () -> Unit)() }
            IconButton(onClick = onRefresh, content = FeedButtons.refreshButtonItem as @Composable () -> Unit)
        }
        if (state.isOffline) {
            (FeedButtons.errorItem as @Composable () -> Unit)()
        }
        if (!state.isLoading && state.feeds.isEmpty()) {
            Text(stringResource(R.string.feed_empty), Modifier.padding(16.dp))
        }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            state.feeds.forEach { feed ->
                renderFeedRow(feed) { FeedItemCallback(onFeedSelected, feed, 1).invoke() }
            }
        }
    }
}

/** One feed: its title (bold while not seen) and date. */
@Composable
fun renderFeedRow(feed: Feed, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        Text(feed.title, fontWeight = if (feed.hasSeen) FontWeight.Normal else FontWeight.Bold)
        Text(DateFormat.getDateInstance().format(feed.createdAt))
    }
}

/** The newest feed, shown as a card above the rows: its title, date and text. */
@Composable
fun renderFeedCard(feed: Feed, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(feed.title, fontWeight = if (feed.hasSeen) FontWeight.Normal else FontWeight.Bold)
            Text(DateFormat.getDateInstance().format(feed.createdAt))
            Text(feed.description)
        }
    }
}

/** The hint that the list shows the feeds last stored (FeedButtons.errorItem). */
@Composable
fun OfflineHint() {
    Text(stringResource(R.string.feed_offline), Modifier.padding(horizontal = 16.dp))
}
