package com.jalrezo.masterapp.database.models

import com.jalrezo.masterapp.utils.DateUtil

/**
 * One debug log line (table logEvent).
 */
data class Log(
    var id: Int = 0,
    var text: String,
    var date: Long,
) {
    constructor(message: String, date: Long) : this(0, message, date)

    /** The line as it goes into a log file: its time, then its text. */
    val formatted: String
        get() = DateUtil.getDebugTime(date) + ", " + text
}
