package app.repository

import com.jalrezo.masterapp.data.model.local.Feed
import domain.FeedError
import kotlinx.coroutines.flow.FlowCollector
import app.error.Failure
import result.Success

class FeedFlowLambda(
    private val feed: Feed?,
    private val msg: String?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        // This emits exactly once: Failure carrying msg (possibly null) for a null feed, otherwise
        // Success.
        if (feed == null) {
            flowCollector.emit(Failure(FeedError(msg)))
        } else {
            flowCollector.emit(Success(feed))
        }
    }
}
