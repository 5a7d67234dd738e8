package result

import errors.DataError

/** The outcome of a write to the local store (the feed repository's updateFeed). Written from its caller, UpdateFeedHasSeenUseCase. */
sealed class DataResult

object DataSuccess : DataResult()

/** Some of the rows written. */
object DataPartial : DataResult()

data class DataFailure(val error: DataError) : DataResult()
