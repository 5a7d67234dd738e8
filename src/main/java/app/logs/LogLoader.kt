package app.logs

import android.util.Log
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import app.repository.ConnectionLog
import app.repository.LogBuffer

/**
 * Flushes pending logs, then emits the logEvent table (newest first) as a
 * LiveData source.
 */
class LogLoader(
    private val viewModel: LogViewModel,
) {
    /**
     * Pending logs are flushed before querying, so the first emission already includes them.
     */
    suspend fun run(scope: LiveDataScope<List<ConnectionLog>>) {
        val repo = viewModel.logRepository as LogBuffer
        repo.flushPendingLogs()
        val result = repo.dao.getAllLogs()
            .asLiveData(viewModel.io)
        Log.v("LOG_DB_LOGS", "all logs: $result")
        // emitSource replaces any earlier source on this scope, so repeated runs never stack
        // observers.
        scope.emitSource(result)
    }
}
