package app.feed.fetch

import app.units.UnitRepository
import com.jalrezo.masterapp.data.model.local.Feed
import result.DataResult

/**
 * The feed's sync, written from the call of its suspend frame (`SyncContinuation`): stores a feed's
 * changed state (its seen flag) in the feed repository. Nothing in the build calls it yet.
 */
class SyncRepository(private val feeds: UnitRepository) {

    suspend fun sync(feed: Feed): DataResult = feeds.updateFeed(feed)
}
