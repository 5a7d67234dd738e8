@file:JvmName("FeedDetailScreens")

package feeddetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jalrezo.masterapp.data.model.local.Feed

/** A feed's title; a tap hands the feed to [onClick] (written plain from its restart lambda, `app.callbacks.ComposeSwitchLambda`'s default kind). */
@Composable
fun FeedDetail(feed: Feed, onClick: (Feed) -> Unit) {
    Column(Modifier.clickable { onClick(feed) }) {
        Text(feed.title)
    }
}
