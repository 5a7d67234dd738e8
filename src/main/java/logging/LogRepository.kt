package logging

import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel

/**
 * The app's log, as the repositories, the Bluetooth services, the use cases and the API layer write
 * to it (ComponentProvider hands out LogBuffer for it).
 */
interface LogRepository {
    fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?)

    /** Logs an exception as an error, under the class it was thrown in (as LogBuffer does). */
    fun logException(exception: Exception) {
        log(exception.localizedMessage ?: exception.toString(), LogLevel.error,
            exception.stackTrace.firstOrNull()?.className ?: "Unknown", null)
    }

    /** Writes the entries still held in memory to the database. */
    suspend fun flushPendingLogs()

    /** Deletes the entries logged before [timestamp] (epoch ms) and answers how many went. */
    suspend fun deleteOlderThan(timestamp: Long): Int
}
