package app.feed

import com.jalrezo.masterapp.data.model.local.Feed

/**
 * Carries the feed returned from a successful use case.
 */
data class FeedData(
    val feed: Feed
)
