package app.feed

import com.jalrezo.masterapp.data.model.local.Feed

/** The forced feed the start looks for: none, or one to show. Written from its collector (app.di.FeedStateCollector). */
sealed class FeedState

object FeedStateEmpty : FeedState()

data class FeedStateLoaded(val feed: Feed) : FeedState()
