/*
 * Builds Room's insert, update, delete and upsert adapters for one table, plus query and statement
 * helpers. All of them are driven by the caller's column list and its bind, read and key
 * functions. Writes run an adapter inside a Room transaction through CoroutinesRoom, and reads
 * bind their arguments into a pooled RoomSQLiteQuery that is released after each run. The first
 * entry of columns is the key in every WHERE, and key must give that key's value as text.
 */
package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * What Room generates for one table, written by hand for the DAOs of the new database that have no
 * generated implementation in the tree: the insert/update/delete/upsert adapters over [columns]
 * (bound in that order by [bind]), the rows a query returns (read by [read]) and plain writes.
 * The key is the first column.
 */
internal class TableRows<T>(
    private val db: RoomDatabase,
    private val table: String,
    private val columns: List<String>,
    private val bind: (SupportSQLiteStatement, T) -> Unit,
    private val read: (Cursor) -> T,
    private val key: (T) -> String,
) {
    /**
     * For columns [id, name] this gives `id`,`name` and ?,? with one placeholder per column.
     */
    private val columnList = columns.joinToString(",") { "`$it`" }
    private val placeholders = columns.joinToString(",") { "?" }

    private fun insertion(verb: String) = object : EntityInsertionAdapter<T>(db) {
        override fun createQuery() = "$verb INTO `$table` ($columnList) VALUES ($placeholders)"

        override fun bind(statement: SupportSQLiteStatement, entity: T) = this@TableRows.bind(statement, entity)
    }

    private fun update(verb: String) = object : EntityDeletionOrUpdateAdapter<T>(db) {
        // Every column is set, the key included, and the key is bound again after them. For [id,
        // name] the statement is SET `id` = ?,`name` = ? WHERE `id` = ?, with the key at index 3.
        override fun createQuery() =
            "$verb `$table` SET " + columns.joinToString(",") { "`$it` = ?" } + " WHERE `${columns[0]}` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: T) {
            this@TableRows.bind(statement, entity)
            statement.bindString(columns.size + 1, key(entity))
        }
    }

    /**
     * The plain adapters use OR ABORT, so a key clash fails the statement and write's transaction
     * rolls back.
     */
    private val insertAdapter = insertion("INSERT OR ABORT")
    private val updateAdapter = update("UPDATE OR ABORT")
    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<T>(db) {
        override fun createQuery() = "DELETE FROM `$table` WHERE `${columns[0]}` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: T) = statement.bindString(1, key(entity))
    }
    /**
     * Room's upsert adapter tries the plain INSERT and falls back to the plain UPDATE when the
     * insert hits a unique-key conflict.
     */
    private val upsertAdapter = EntityUpsertionAdapter(insertion("INSERT"), update("UPDATE"))

    private suspend fun write(block: () -> Unit) {
        // The block runs inside runInTransaction, so a list write that throws partway through
        // rolls every row back.
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(block) })
    }

    suspend fun insert(item: T) = write { insertAdapter.insert(item) }
    suspend fun insert(items: List<T>) = write { insertAdapter.insert(items) }
    suspend fun update(item: T) = write { updateAdapter.handle(item) }
    suspend fun update(items: List<T>) = write { updateAdapter.handleMultiple(items) }
    suspend fun delete(item: T) = write { deleteAdapter.handle(item) }
    suspend fun delete(items: List<T>) = write { deleteAdapter.handleMultiple(items) }
    suspend fun upsert(item: T) = write { upsertAdapter.upsert(item) }
    suspend fun upsert(items: List<T>) = write { upsertAdapter.upsert(items) }

    private fun acquire(sql: String, args: Array<out Any?>): RoomSQLiteQuery {
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        // Placeholders count from 1, so args[0] binds to index 1. An Int is widened to Long, and
        // any other non-null value is bound as its toString text.
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> query.bindNull(i + 1)
                is Long -> query.bindLong(i + 1, arg)
                is Int -> query.bindLong(i + 1, arg.toLong())
                is Double -> query.bindDouble(i + 1, arg)
                else -> query.bindString(i + 1, arg.toString())
            }
        }
        return query
    }

    private fun rows(sql: String, args: Array<out Any?>): List<T> {
        val query = acquire(sql, args)
        // A fresh query is acquired on each call and released in the finally, so each LiveData
        // rerun through live builds its own.
        val cursor = query(db, query, false, null)
        try {
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /** The rows of a SELECT, its `?` bound to [args] in order. */
    suspend fun list(sql: String, vararg args: Any?): List<T> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable { rows(sql, args) })

    /** The rows of a SELECT, read again whenever one of [tables] changes. */
    fun <R> live(tables: Array<String>, sql: String, vararg args: Any?, shape: (List<T>) -> R): LiveData<R> =
        db.invalidationTracker.createLiveData(tables, false, Callable { shape(rows(sql, args)) })

    /** An UPDATE or DELETE with its `?` bound to [args]. */
    suspend fun exec(sql: String, vararg args: Any?) = write {
        // Compiled on each call and run inside write's transaction; its arguments bind by the same
        // rules as acquire.
        val statement = db.compileStatement(sql)
        args.forEachIndexed { i, arg ->
            when (arg) {
                null -> statement.bindNull(i + 1)
                is Long -> statement.bindLong(i + 1, arg)
                is Int -> statement.bindLong(i + 1, arg.toLong())
                is Double -> statement.bindDouble(i + 1, arg)
                else -> statement.bindString(i + 1, arg.toString())
            }
        }
        statement.executeUpdateDelete()
    }

    companion object {
        /**
         * Each returns null when the column holds SQL NULL and throws when the cursor has no
         * column of that name.
         */
        fun text(c: Cursor, name: String): String? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(c: Cursor, name: String): Long? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getLong(it) }
        fun double(c: Cursor, name: String): Double? = c.getColumnIndexOrThrow(name).let { if (c.isNull(it)) null else c.getDouble(it) }

        /**
         * A Boolean is stored as 1 for true and 0 for false; values of any type not listed go in
         * as their toString text.
         */
        fun SupportSQLiteStatement.bindAny(index: Int, value: Any?) = when (value) {
            null -> bindNull(index)
            is Long -> bindLong(index, value)
            is Int -> bindLong(index, value.toLong())
            is Boolean -> bindLong(index, if (value) 1L else 0L)
            is Double -> bindDouble(index, value)
            else -> bindString(index, value.toString())
        }

        /** " (?,?,?)" with one placeholder per item, for an IN list. */
        fun placeholders(count: Int) = (1..count).joinToString(",", "(", ")") { "?" }
    }
}
