package app.logging

/**
 * How many log entries DeleteOldLogsUseCase removed.
 */
data class DeleteOldLogsResult(val deletedCount: Int)
