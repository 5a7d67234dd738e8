package app.repository

import android.util.Log
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.LogRepository

/**
 * Buffers log entries in memory and writes them to the database in batches.
 */
class LogBuffer(
    val dao: ConnectionPreferenceDao,
    dispatcher: CoroutineDispatcher,
) : LogRepository {
    /**
     * Set for the duration of flushPendingLogs and cleared on both success and failure.
     */
    var isFlushing = false

    /**
     * SupervisorJob keeps one failed log coroutine from cancelling the scope and the logs that
     * follow.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)

    var pendingLogs = ArrayList<ConnectionLog>()

    override fun logException(exception: Exception) {
        val message = exception.localizedMessage ?: exception.message ?: exception.toString()
        // The line and class come from the top stack frame. Both are "Unknown" when the trace is
        // empty.
        val lineNumber = exception.stackTrace.firstOrNull()?.lineNumber?.toString() ?: "Unknown"
        val fullMessage = "$message, lineNumber: $lineNumber"
        val module = exception.stackTrace.firstOrNull()?.className ?: "Unknown"

        log(message = fullMessage, level = LogLevel.error, module = module, type = null)
    }

    override fun log(
        message: String,
        level: LogLevel,
        module: String,
        type: DeviceType?
    ) {
        // Returns at once. The timestamp is taken when the coroutine runs, not when log is called.
        scope.launch {
            val log = ConnectionLog(
                logTime = System.currentTimeMillis(),
                message = message,
                logLevel = level,
                deviceType = type ?: DeviceType.NONE,
                module = module,
            )

            // Keep the entry in memory until the next flush
            synchronized(pendingLogs) {
                pendingLogs.add(log)
            }
        }
    }

    /**
     * Writes the buffered logs to the database and drops the saved ones from the buffer.
     */
    override suspend fun flushPendingLogs() {
        isFlushing = true
        try {
            // A snapshot, so entries added during the insert are not part of this batch.
            val logsToSave = pendingLogs.toList()

            val ids = dao.insertConnectionLogs(logsToSave)
            Log.v("DBLOG", "saved logs count: ${ids.size}")

            synchronized(pendingLogs) {
                // Remove successes from the list
                pendingLogs = ArrayList(pendingLogs.drop(ids.size))
                isFlushing = false
            }
        } catch (e: Exception) {
            Log.v("DBLOG", "failed saving logs: ${e.localizedMessage}")
            isFlushing = false
        }
    }

    /** Deletes the saved entries logged before [timestamp]. */
    override suspend fun deleteOlderThan(timestamp: Long): Int = dao.deleteOlderThan(timestamp)
}
