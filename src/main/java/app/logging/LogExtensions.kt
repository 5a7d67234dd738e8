package app.logging

import com.jalrezo.masterapp.enums.LogLevel
import logging.LogRepository

/** Logs a message under a tag, for no device (the three-argument form its callers use). */
fun LogRepository.log(message: String, level: LogLevel, tag: String) = log(message, level, tag, null)
