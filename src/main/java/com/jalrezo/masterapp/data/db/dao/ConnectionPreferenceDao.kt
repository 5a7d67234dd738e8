package com.jalrezo.masterapp.data.db.dao

import app.repository.ConnectionLog

/** Room DAO of the app's log (`connectionLog`); its SQL is in ConnectionPreferenceDao_Impl. */
abstract class ConnectionPreferenceDao {
    /** Saves the entries and answers their row ids. */
    abstract suspend fun insertConnectionLogs(logs: List<ConnectionLog>): List<Long>

    /** Deletes the entries logged before [timestamp] and answers how many went. */
    abstract suspend fun deleteOlderThan(timestamp: Long): Int

    abstract suspend fun getAll(): List<ConnectionLog>
}
