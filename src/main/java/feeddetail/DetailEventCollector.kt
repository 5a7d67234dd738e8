/*
 * Handles each feed-detail result in turn. It first pushes a loading-flag event to the view model,
 * then logs any non-success outcome. On success it passes an unseen feed to the has-seen use case
 * and then sends the feed as an event.
 */
package feeddetail

import android.util.Log
import feed.FeedDetailData
import kotlinx.coroutines.flow.FlowCollector
import app.auth.AuthResult

public class DetailEventCollector(private val viewModel: FeedDetailViewModel) : FlowCollector<AuthResult<FeedDetailData>> {
    override suspend fun emit(value: AuthResult<FeedDetailData>) {
        // This runs for every result before the when, so the loading flag updates even for
        // outcomes that are only logged.
        viewModel.sendEvent(
            GravityReading(isLoading = value.isLoading())
        )
        when (value) {
            is AuthResult.BusinessRuleError -> {
                Log.d("bla", "business rule error ${value.error}")
            }
            is AuthResult.Error -> {
                Log.d("bla", "error ${value.error}")
            }
            AuthResult.Loading -> {
                Log.d("bla", "loading state ${value.isLoading()}")
            }
            is AuthResult.Offline -> {
                Log.d("bla", "is offline result: ${value.data}")
            }
            is AuthResult.Success -> {
                val data = value.data
                if (data !is FeedDetailData) {
                    throw NoWhenBranchMatchedException()
                }
                // Only feeds whose hasSeen is false reach the update use case, and an already seen
                // feed goes straight to the event.
                if (!data.feed.hasSeen) {
                    viewModel.repository.execute(data.feed)
                }
                viewModel.sendEvent(Project(feed = data.feed))
            }
            else -> {}
        }
    }

}
