/*
 * Maps a feed authentication result to the nullable feed emitted downstream; only a successful
 * result holding loaded state yields a feed.
 */
package app.di

import app.auth.AuthResult
import app.feed.FeedState
import app.feed.FeedStateEmpty
import app.feed.FeedStateLoaded
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.flow.FlowCollector

object FeedStateCollector {
    suspend fun collect(collector: FlowCollector<Feed?>, result: AuthResult<FeedState>) {
        // Non-success results and empty feeds both emit null.
        when (result) {
            is AuthResult.Success -> when (val feedState = result.data) {
                is FeedStateEmpty -> collector.emit(null)
                is FeedStateLoaded -> collector.emit(feedState.feed)
            }
            else -> collector.emit(null)
        }
    }
}
