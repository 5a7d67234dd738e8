package errors

/** Why a write to the local store failed. Written from its caller, UpdateFeedHasSeenUseCase. */
sealed class DataError

data class DatabaseError(val cause: Throwable) : DataError()

data class UnexpectedError(val cause: Throwable) : DataError()
