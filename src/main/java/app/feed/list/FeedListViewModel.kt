package app.feed.list

import app.ble.coroutines.AnalyticsLogger
import app.feed.FeedList
import app.util.ValuePair
import app.viewmodel2.DataViewModel
import app.viewmodel2.Reducer
import feed.FeedLoadUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * The feed list's view model (DI branch 47): the feeds the cloud serves (or, offline, those stored),
 * reduced from the updates FeedEventCollector sends. Written from its callers.
 */
class FeedListViewModel(
    val getFeedsUseCase: FeedLoadUseCase<FeedList>,
    val analytics: AnalyticsLogger,
) : DataViewModel<FeedListState, FeedUpdate, FeedEvent>(FeedListState(), FeedListReducer()) {

    override suspend fun initialDataLoad() {
        getFeedsUseCase(Unit).collect(FeedEventCollector(false, this))
    }
}

/** Each update sets its part of the state; no update has an effect. */
class FeedListReducer : Reducer {
    override fun reduce(currentState: Any?, action: Any?): ValuePair<*, *> {
        val state = currentState as FeedListState
        return ValuePair(when (action) {
            is UpdateLoading -> state.copy(isLoading = action.isLoading)
            is UpdateRefreshing -> state.copy(isRefreshing = action.isRefreshing)
            is UpdateOffline -> state.copy(isOffline = action.isOffline)
            is UpdateFeedList -> state.copy(feeds = action.feeds)
            else -> state
        }, null)
    }
}

/** The refresh (ViewModelCallback kind 1): loads the feeds again, reported as refreshing. */
class FeedLoadCollector(private val viewModel: FeedListViewModel, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getFeedsUseCase(Unit).collect(FeedEventCollector(true, viewModel))
    }
}
