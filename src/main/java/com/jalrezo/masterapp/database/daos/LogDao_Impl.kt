/*
 * Keeps the log events of the logEvent table: inserts batches, reads them oldest first either once
 * or as LiveData, and prunes them all at once or by age. Every read maps rows through the shared
 * read function, and each suspending call goes through CoroutinesRoom.execute.
 */
package com.jalrezo.masterapp.database.daos

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.jalrezo.masterapp.database.models.Log
import java.util.concurrent.Callable

/** Implementation of [LogDao] on the logEvent table. */
class LogDao_Impl(private val db: RoomDatabase) : LogDao {

    /**
     * Shared row mapper for getAll and getAllLive, looking columns up by name so a missing one
     * throws.
     */
    private fun read(c: android.database.Cursor) = Log(
        id = c.getInt(c.getColumnIndexOrThrow("id")),
        text = c.getString(c.getColumnIndexOrThrow("text")),
        date = c.getLong(c.getColumnIndexOrThrow("date")),
    )

    override suspend fun insertAll(logs: List<Log>): List<Long> =
        CoroutinesRoom.execute(db, true, Callable {
            logs.map { log ->
                val values = ContentValues().apply {
                    // An id of 0 lets the table pick the id; a nonzero id is passed on with
                    // CONFLICT_ABORT, so it must not exist already.
                    if (log.id != 0) put("id", log.id)
                    put("text", log.text)
                    put("date", log.date)
                }
                // Each insert's row id ends up in the returned list, in the same order as the logs
                // passed in.
                Rows.insert(db, "logEvent", values, SQLiteDatabase.CONFLICT_ABORT)
            }
        })

    override suspend fun getAll(): List<Log> =
        CoroutinesRoom.execute(db, false, Callable { Rows.list(db, "SELECT * FROM logEvent ORDER BY date", arrayOf(), ::read) })

    /**
     * Re-runs the query whenever Room sees logEvent change; the false flag means it does not run
     * in a transaction.
     */
    override fun getAllLive(): LiveData<List<Log>> =
        db.invalidationTracker.createLiveData(arrayOf("logEvent"), false, Callable {
            Rows.list(db, "SELECT * FROM logEvent ORDER BY date", arrayOf(), ::read)
        })

    override suspend fun deleteAll() {
        CoroutinesRoom.execute(db, false, Callable { Rows.exec(db, "DELETE FROM logEvent", arrayOf()) })
    }

    /**
     * Strict less-than: with date 1000, a log stamped 999 is removed and one stamped 1000 is kept.
     * The count comes from Rows.exec.
     */
    override suspend fun deleteOldLogs(date: Long): Int =
        CoroutinesRoom.execute(db, false, Callable { Rows.exec(db, "DELETE FROM logEvent WHERE date < ?", arrayOf(date)) })
}
