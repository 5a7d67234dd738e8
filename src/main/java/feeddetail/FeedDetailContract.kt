package feeddetail

import app.util.ValuePair
import app.viewmodel2.Reducer
import com.jalrezo.masterapp.data.model.local.Feed

/** What the feed detail shows: loading, then the feed. Written from FeedDetailViewModel and its collector. */
data class FeedDetailDataLoadState(val isLoading: Boolean = false, val feed: Feed? = null)

/** The detail's events (DetailEventCollector). */
sealed class FeedDetailUiAction

/** The loading flag (a merged name in the tree). */
data class GravityReading(val isLoading: Boolean) : FeedDetailUiAction()

/** The feed loaded (a merged name in the tree). */
data class Project(val feed: Feed) : FeedDetailUiAction()

/** Sent once when the detail appears. */
object FeedDetailUiEffect

/** The detail's route: the feed's id (the graph's `feedId` argument). */
data class FeedDetailNavArgs(val feedId: String)

/** Each event sets its part of the state; none has an effect. */
class FeedDetailReducer : Reducer {
    override fun reduce(currentState: Any?, action: Any?): ValuePair<*, *> {
        val state = currentState as FeedDetailDataLoadState
        return ValuePair(when (action) {
            is GravityReading -> state.copy(isLoading = action.isLoading)
            is Project -> state.copy(feed = action.feed)
            else -> state
        }, null)
    }
}
