/*
 * Stores and loads DBError rows of the error table through Room's coroutine executor and the Rows
 * helpers, with the SQL written out by hand.
 */
package com.jalrezo.masterapp.database.daos

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.jalrezo.masterapp.database.models.DBError
import java.util.concurrent.Callable

/** Implementation of [ErrorDao] on the error table. */
class ErrorDao_Impl(private val db: RoomDatabase) : ErrorDao {

    override suspend fun getAll(): List<DBError> =
        CoroutinesRoom.execute(db, false, Callable {
            // Columns are looked up by name, so a missing column throws instead of silently
            // reading the wrong one.
            Rows.list(db, "SELECT * FROM error", arrayOf()) { c ->
                DBError(
                    id = c.getInt(c.getColumnIndexOrThrow("id")),
                    text = c.getString(c.getColumnIndexOrThrow("text")),
                    date = c.getLong(c.getColumnIndexOrThrow("date")),
                )
            }
        })

    override suspend fun insertAll(errors: List<DBError>) {
        // The true flag runs the whole loop in one transaction, so the batch is written together.
        CoroutinesRoom.execute(db, true, Callable {
            errors.forEach { error ->
                val values = ContentValues().apply {
                    // An id of 0 is left out so the table assigns a new one; any other id is
                    // passed on with CONFLICT_REPLACE, so it overwrites the row that already has
                    // that id.
                    if (error.id != 0) put("id", error.id)
                    put("text", error.text)
                    put("date", error.date)
                }
                Rows.insert(db, "error", values, SQLiteDatabase.CONFLICT_REPLACE)
            }
        })
    }
}
