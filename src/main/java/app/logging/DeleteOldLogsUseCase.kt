/*
 * Flushes pending log entries first, then deletes every entry older than a seven-day cutoff and
 * returns what the deletion reported.
 */
package app.logging

import timing.Clock
import logging.LogRepository
import app.result.UseCaseResult
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteOldLogsUseCase(
	private val logRepository: LogRepository,
	dispatcher: CoroutineDispatcher
) : UseCase<Unit, DeleteOldLogsResult>(dispatcher) {
	override suspend fun perform(input: Unit): UseCaseResult<DeleteOldLogsResult> {
		logRepository.flushPendingLogs()

		// Delete logs older than 7 days
		val sevenDaysAgo = Clock.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000)
		// The cutoff is now minus 604,800,000 ms (7 × 24 × 60 × 60 × 1000), which still fits in an
		// Int.
		val deleted = logRepository.deleteOlderThan(sevenDaysAgo)

		return UseCaseResult.Success(DeleteOldLogsResult(deleted))
	}
}
