package com.jalrezo.masterapp.enums

/** Severity of a log entry, lowest first. Stored by name. */
enum class LogLevel {
    debug,
    info,
    warning,
    error
}
