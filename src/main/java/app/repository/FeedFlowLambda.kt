/*
 * Emits exactly one result for a feed lookup: a Success wrapping the feed when one is given,
 * otherwise a Failure carrying a FeedError built from the message.
 */
package app.repository

import com.jalrezo.masterapp.data.model.local.Feed
import feed.FeedError
import kotlinx.coroutines.flow.FlowCollector
import app.auth.AuthResult.Failure
import app.auth.AuthResult.Success

class FeedFlowLambda(
    private val feed: Feed?,
    private val msg: String?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>) {
        if (feed == null) {
            flowCollector.emit(Failure(FeedError(msg)))
        } else {
            flowCollector.emit(Success(feed))
        }
    }
}
