package app.usecase

import app.result.UseCaseResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A unit of work run on [dispatcher]. An exception thrown by [perform] ends as a Failure rather
 * than reaching the caller (cancellation still propagates).
 */
abstract class UseCase<in P, out R>(private val dispatcher: CoroutineDispatcher) {
    protected abstract suspend fun perform(input: P): UseCaseResult<R>

    suspend operator fun invoke(input: P): UseCaseResult<R> = runSafely(input)

    suspend fun runSafely(input: P): UseCaseResult<R> = try {
        withContext(dispatcher) { perform(input) }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        UseCaseResult.Failure(e)
    }
}
