package com.jalrezo.masterapp.database.models

/**
 * One debug log line (table logEvent).
 */
data class Log(
    var id: Int = 0,
    var text: String,
    var date: Long,
) {
    constructor(message: String, date: Long) : this(0, message, date)
}
