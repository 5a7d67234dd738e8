package app.feed.list

import com.jalrezo.masterapp.data.model.local.Feed

/** What the feed list shows. Written from its updates (UpdateLoading, UpdateRefreshing, UpdateOffline, UpdateFeedList) and its screen. */
data class FeedListState(
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false,
    val isOffline: Boolean = false,
    val feeds: List<Feed> = emptyList(),
)

/** The feeds loaded (FeedEventCollector). */
data class UpdateFeedList(val feeds: List<Feed>) : FeedUpdate()

/** The list's close effect (ViewModelCallback kind 0): the screen closes the dialog. */
object EasyDens2ActionThree : FeedEvent()
