package com.jalrezo.masterapp.database.models

/**
 * A stored error (table error).
 */
data class DBError(
    var id: Int = 0,
    var text: String,
    var date: Long,
)
