package feed

import app.auth.AuthResult
import app.feed.FeedList
import app.feed.FeedState
import app.feed.FeedStateEmpty
import app.feed.FeedStateLoaded
import app.measureflow.IntPayload
import app.units.UnitRepository
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.data.model.local.Feed
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The feed's loading use cases, merged into one class by [kind] (the object graph builds it with
 * 0 for the detail, 1 for the list, 2 for the unseen count and 3 for the forced feed at the start).
 * Its callers know it as `GetFeedDetailUseCase` (kind 0, the feed id as parameter, [FeedDetailData]),
 * `FeedListViewModel`'s use case (kind 1, [FeedList]; Offline with the stored feeds where the cloud
 * can't be reached), `MeasureFlowProvider` (kind 2, [IntPayload]) and `FeedUseCase` (kind 3,
 * FeedState). Written from its callers.
 */
class FeedLoadUseCase<R>(
    private val repository: UnitRepository,
    dispatcher: CoroutineDispatcher,
    private val kind: Int,
) : FlowUseCase<Any?, AuthResult<R>>(dispatcher) {

    @Suppress("UNCHECKED_CAST")
    override fun execute(parameters: Any?): Flow<AuthResult<R>> = when (kind) {
        0 -> flow<AuthResult<FeedDetailData>> {
            emit(AuthResult.Loading)
            val feed = repository.getFeed(parameters as String)
            emit(if (feed == null) AuthResult.Failure(FeedError("no feed $parameters")) else AuthResult.Success(FeedDetailData(feed)))
        }
        1 -> flow<AuthResult<FeedList>> {
            emit(AuthResult.Loading)
            emit(try {
                AuthResult.Success(FeedList(repository.fetch()))
            } catch (e: Exception) {
                AuthResult.Offline(FeedList(repository.getFeeds()))
            })
        }
        2 -> repository.observeUnseenCount().map<Int, AuthResult<IntPayload>> { AuthResult.Success(IntPayload(it)) }
        else -> flow<AuthResult<FeedState>> {
            emit(AuthResult.Loading)
            val feeds = try { repository.fetch() } catch (e: Exception) { repository.getFeeds() }
            val forced = feeds.firstOrNull { it.forced && !it.hasSeen }
            emit(AuthResult.Success(if (forced == null) FeedStateEmpty else FeedStateLoaded(forced)))
        }
    } as Flow<AuthResult<R>>
}

/** The feed the detail shows. */
data class FeedDetailData(val feed: Feed)

/** No feed under the id asked for. */
data class FeedError(val message: String?)

/** The detail's use case: [FeedLoadUseCase] of kind 0. */
typealias GetFeedDetailUseCase = FeedLoadUseCase<FeedDetailData>
