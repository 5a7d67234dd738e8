/*
 * Runs the SQL of the `connectionLog` table for ConnectionPreferenceDao. It uses a bound insert
 * adapter, direct statements for the deletes, and one cursor reader shared by the one-shot query
 * and the observed query. getAllLogs builds a Flow that reruns the reader whenever the
 * invalidation tracker reports a change to the table.
 */
package com.jalrezo.masterapp.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.repository.ConnectionLog
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Written by hand in place of Room's generated implementation of [ConnectionPreferenceDao]: the log
 * level is stored by name, the device type by its number.
 */
class ConnectionPreferenceDao_Impl(override val db: RoomDatabase) : ConnectionPreferenceDao() {
    /**
     * nullif turns a bound 0 into NULL, so an entry with id 0 gets the next AUTOINCREMENT id, for
     * example 1 in an empty table. A nonzero id is kept, and OR ABORT fails the insert if that id
     * already exists.
     */
    private val insertAdapter = object : EntityInsertionAdapter<ConnectionLog>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `connectionLog` (`id`,`logTime`,`message`,`logLevel`,`deviceType`,`module`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ConnectionLog) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.logTime)
            statement.bindString(3, entity.message)
            statement.bindString(4, entity.logLevel.name)
            // The device type is stored as its number and read back through DeviceType.fromType.
            statement.bindLong(5, entity.deviceType.type.toLong())
            statement.bindString(6, entity.module)
        }
    }

    /**
     * All entries go in one transaction, so a failure on any entry rolls back the whole list; the
     * answered ids follow the list's order.
     */
    override suspend fun insertConnectionLogs(logs: List<ConnectionLog>): List<Long> =
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction<List<Long>> { insertAdapter.insertAndReturnIdsList(logs) } })

    override suspend fun deleteOlderThan(timestamp: Long): Int =
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction<Int> {
                // Deletes only strictly older entries: an entry logged exactly at timestamp stays.
                val statement = db.compileStatement("DELETE FROM connectionLog WHERE logTime < ?")
                statement.bindLong(1, timestamp)
                statement.executeUpdateDelete()
            }
        })

    override suspend fun getAll(): List<ConnectionLog> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM connectionLog ORDER BY logTime", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), readLogs(statement))
    }

    /**
     * The query is not released after a run, because the Flow reruns the same callable with the
     * same statement on every change.
     */
    override fun getAllLogs(): Flow<List<ConnectionLog>> =
        CoroutinesRoom.createFlow(db, false, arrayOf("connectionLog"),
            readLogs(RoomSQLiteQuery.acquire("SELECT * FROM connectionLog ORDER BY logTime DESC", 0), release = false))

    override suspend fun deleteAll(): Int =
        CoroutinesRoom.execute(db, true, Callable { db.compileStatement("DELETE FROM connectionLog").executeUpdateDelete() })

    /**
     * release decides whether the statement goes back to Room's pool once the cursor has been
     * read; one-shot reads release it.
     */
    private fun readLogs(statement: RoomSQLiteQuery, release: Boolean = true): Callable<List<ConnectionLog>> =
        Callable {
            val cursor = query(db, statement, false, null)
            try {
                val result = ArrayList<ConnectionLog>(cursor.count)
                while (cursor.moveToNext()) {
                    // A stored level name with no LogLevel constant makes valueOf throw and ends
                    // the whole read, while an unknown device number becomes DeviceType.NONE
                    // instead.
                    result.add(ConnectionLog(
                        id = cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
                        logTime = cursor.getLong(getColumnIndexOrThrow(cursor, "logTime")),
                        message = cursor.getString(getColumnIndexOrThrow(cursor, "message")),
                        logLevel = LogLevel.valueOf(cursor.getString(getColumnIndexOrThrow(cursor, "logLevel"))),
                        deviceType = DeviceType.fromType(cursor.getInt(getColumnIndexOrThrow(cursor, "deviceType"))) ?: DeviceType.NONE,
                        module = cursor.getString(getColumnIndexOrThrow(cursor, "module")),
                    ))
                }
                result
            } finally {
                cursor.close()
                if (release) statement.release()
            }
        }
}
