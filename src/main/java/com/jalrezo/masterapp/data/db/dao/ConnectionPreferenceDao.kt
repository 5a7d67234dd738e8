package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomDatabase
import app.repository.ConnectionLog
import kotlinx.coroutines.flow.Flow

/** Room DAO of the app's log (`connectionLog`); its SQL is in ConnectionPreferenceDao_Impl. */
abstract class ConnectionPreferenceDao {
    /** Saves the entries and answers their row ids. */
    abstract suspend fun insertConnectionLogs(logs: List<ConnectionLog>): List<Long>

    /** Deletes the entries logged before [timestamp] and answers how many went. */
    abstract suspend fun deleteOlderThan(timestamp: Long): Int

    abstract suspend fun getAll(): List<ConnectionLog>

    /**
     * Whether the network is up, as ConnectivityCallback (kind 2) and NetworkChangeReceiver (mode 1) keep it: R8 merged
     * that holder under this class's name; written from those callers.
     */
    @Volatile private var connected = false

    fun isConnected(): Boolean = connected

    fun setConnected(connected: Boolean) {
        this.connected = connected
    }
    /** The database the log lives in (the debug logs screen clears it in one transaction). */
    abstract val db: RoomDatabase

    /** All entries, newest first, again on every change of the table. */
    abstract fun getAllLogs(): Flow<List<ConnectionLog>>

    abstract suspend fun deleteAll(): Int
}
