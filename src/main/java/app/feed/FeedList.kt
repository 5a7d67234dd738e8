package app.feed

import com.jalrezo.masterapp.data.model.local.Feed

/** The feeds the list shows (FeedLoadUseCase kind 1). Written from its collector, FeedEventCollector. */
class FeedList(@JvmField val feeds: List<Feed>)
