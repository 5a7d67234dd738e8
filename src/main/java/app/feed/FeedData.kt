package app.feed

import com.jalrezo.masterapp.data.model.local.Feed

/**
 * Carries the feed returned from a successful use case.
 */
data class FeedData(
    val feed: Feed
)

/** The feed's seen state could not be stored: the database refused it. */
class FeedDatabaseError(val feedId: String) : Exception("feed $feedId: database error")

/** The feed's seen state could not be stored for another reason. */
class FeedUnexpectedError(val feedId: String) : Exception("feed $feedId: unexpected error")
