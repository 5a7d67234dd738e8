/*
 * Loads one feed's detail. The initial load logs an appear event and emits a UI effect, then
 * collects the detail use case's flow through DetailEventCollector, which turns each result into
 * events.
 */
package feeddetail

import app.ble.coroutines.AnalyticsLogger
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import feed.FeedDetailData
import feed.GetFeedDetailUseCase
import app.feed.UpdateFeedHasSeenUseCase
import app.viewmodel2.DataViewModel

class FeedDetailViewModel(
    savedStateHandle: SavedStateHandle,
    public val analytics: AnalyticsLogger,
    public val detailUseCase: GetFeedDetailUseCase,
    public val repository: UpdateFeedHasSeenUseCase
) : DataViewModel<FeedDetailDataLoadState, FeedDetailUiAction, FeedDetailUiEffect>(
    initialState = FeedDetailDataLoadState(isLoading = true),
    FeedDetailReducer()
) {

    /**
     * feedId must be present in the saved state, because a missing value throws
     * NullPointerException while the view model is built.
     */
    public val navArgs: FeedDetailNavArgs = FeedDetailNavArgs(savedStateHandle.get<String>("feedId")!!)

    private val stateBundle: Bundle by lazy { bundleOf("name" to navArgs.feedId) }

    override suspend fun initialDataLoad(): Unit {
        analytics.logEvent(stateBundle, "feed_detail_appear")
        sendEffect(FeedDetailUiEffect)

        detailUseCase(navArgs.feedId).collect(DetailEventCollector(this))
    }
}
