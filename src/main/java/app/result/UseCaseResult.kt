package app.result

/**
 * Outcome of a use case: its data, or the error that stopped it.
 */
sealed class UseCaseResult<out T> {
    data class Success<out T>(val data: T) : UseCaseResult<T>()

    data class Failure(val error: Throwable) : UseCaseResult<Nothing>()
}
