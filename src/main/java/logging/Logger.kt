package logging

import com.jalrezo.masterapp.enums.LogLevel

/**
 * Writes one entry to the app's log, with no device type.
 */
object Logger {
    fun log(logRepository: LogRepository, message: String, level: LogLevel, module: String) {
        logRepository.log(message, level, module, null)
    }
}
