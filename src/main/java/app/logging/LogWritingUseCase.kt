/*
 * Forwards one LoggingData's message, level, module and device type to the log repository, then
 * reports success once that call returns.
 */
package app.logging

import logging.LogRepository
import app.result.UseCaseResult
import app.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class LogWritingUseCase(
	private val logRepository: LogRepository,
	dispatcher: CoroutineDispatcher
) : UseCase<LoggingData, Unit>(dispatcher) {
	override suspend fun perform(input: LoggingData): UseCaseResult<Unit> {
		// module is taken from input.module.
		logRepository.log(
			message = input.message,
			level = input.level,
			module = input.module,
			deviceType = input.deviceType
		)
		// Success carries only Unit; nothing from the repository is passed back.
		return UseCaseResult.Success(Unit)
	}
}
