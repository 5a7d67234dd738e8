/*
 * Marks a feed as seen, stores it through the unit repository and turns the storage result into a
 * use-case result. The Feed passed in is changed in place before the write, so the caller sees
 * hasSeen set even when storing fails.
 */
package app.feed

import android.util.Log
import com.jalrezo.masterapp.data.model.local.Feed
import errors.DatabaseError
import errors.UnexpectedError
import app.units.UnitRepository
import kotlinx.coroutines.CoroutineDispatcher
import result.DataFailure
import result.DataPartial
import result.DataSuccess
import app.result.UseCaseResult
import app.usecase.UseCase

class UpdateFeedHasSeenUseCase(val dataStore: UnitRepository, dispatcher: CoroutineDispatcher) :
    UseCase<Feed, FeedData>(dispatcher) {

    override suspend fun perform(params: Feed): UseCaseResult<FeedData> =
        execute(params)

    suspend fun execute(
        params: Feed
    ): UseCaseResult<FeedData> {
        params.apply {
            hasSeen = true
        }
        val result = dataStore.updateFeed(params)
        Log.d("bla", "UpdateFeedHasSeenUseCase result: $result")
        // A partial result counts as success. Each failure becomes a feed-specific exception that
        // carries the feed id.
        return when (result) {
            is DataFailure -> when (result.error) {
                is DatabaseError -> UseCaseResult.Failure(FeedDatabaseError(params.id))
                is UnexpectedError -> UseCaseResult.Failure(FeedUnexpectedError(params.id))
            }
            is DataSuccess, is DataPartial -> UseCaseResult.Success(
                data = FeedData(params)
            )
        }
    }
}
