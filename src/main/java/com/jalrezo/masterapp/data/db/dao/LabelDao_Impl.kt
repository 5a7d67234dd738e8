/*
 * Maps RecordingLabel objects to rows of `recordingLabels` and back for every write and query that
 * LabelDao declares. One shared binder fills the four column parameters for both the insert and
 * update adapters, and one reader rebuilds a label from a cursor row. The column order and the
 * stored forms (default type as ordinal, sync state as constant name) are therefore fixed in just
 * those two places. Writes wrap each adapter call in a transaction. Reads loop over a cursor and
 * either release their query afterwards or keep it for LiveData re-runs.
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
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.concurrent.Callable

/**
 * Written by hand in place of Room's generated implementation of [LabelDao]: the label's default
 * type is stored as its ordinal and its sync state as the constant name, as ProjectDataDaoImpl
 * reads them.
 */
class LabelDao_Impl(private val db: RoomDatabase) : LabelDao() {

    /**
     * Parameters 1 to 4 follow the column list of both adapter queries, and a null name or default
     * type becomes SQL NULL. The default type is stored as its ordinal, so reordering or inserting
     * constants in DefaultType changes what existing rows mean.
     */
    private fun bind(s: SupportSQLiteStatement, label: RecordingLabel) {
        s.bindString(1, label.apiName)
        label.name?.let { s.bindString(2, it) } ?: s.bindNull(2)
        label.defaultType?.let { s.bindLong(3, it.ordinal.toLong()) } ?: s.bindNull(3)
        s.bindString(4, label.syncState.name)
    }

    /**
     * Takes the verb as a prefix, so one column list serves both the aborting insert and the plain
     * insert used by the upsert adapter.
     */
    private fun insertion(sql: String) = object : EntityInsertionAdapter<RecordingLabel>(db) {
        override fun createQuery() = "$sql `recordingLabels` (`apiName`,`name`,`defaultType`,`syncState`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RecordingLabel) = this@LabelDao_Impl.bind(statement, entity)
    }

    /**
     * The WHERE parameter is number 5, after the four SET values. It is bound to the same apiName
     * as the SET, so an update never moves a row to another key.
     */
    private fun update(sql: String) = object : EntityDeletionOrUpdateAdapter<RecordingLabel>(db) {
        override fun createQuery() = "$sql `recordingLabels` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`syncState` = ? WHERE `apiName` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: RecordingLabel) {
            this@LabelDao_Impl.bind(statement, entity)
            statement.bindString(5, entity.apiName)
        }
    }

    /**
     * OR ABORT: inserting an apiName that already exists fails with a constraint error, which ends
     * the surrounding transaction without committing.
     */
    private val insertAdapter = insertion("INSERT OR ABORT INTO")
    private val updateAdapter = update("UPDATE OR ABORT")
    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<RecordingLabel>(db) {
        override fun createQuery() = "DELETE FROM `recordingLabels` WHERE `apiName` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: RecordingLabel) = statement.bindString(1, entity.apiName)
    }
    /**
     * Room's upsertion adapter tries the plain insert first and runs the update when that insert
     * hits a unique-key conflict, so an existing apiName is overwritten instead of failing.
     */
    private val upsertAdapter = EntityUpsertionAdapter(insertion("INSERT INTO"), update("UPDATE"))

    private fun read(c: Cursor): RecordingLabel {
        val label = RecordingLabel(c.getString(getColumnIndexOrThrow(c, "apiName")))
        val name = getColumnIndexOrThrow(c, "name")
        label.name = if (c.isNull(name)) null else c.getString(name)
        val type = getColumnIndexOrThrow(c, "defaultType")
        // The stored ordinal indexes DefaultType.entries, so 1 gives the second constant; a value
        // beyond the enum's size throws.
        label.defaultType = if (c.isNull(type)) null else RecordingLabel.DefaultType.entries[c.getInt(type)]
        // valueOf throws on a name that matches no SyncState constant.
        label.syncState = SyncState.valueOf(c.getString(getColumnIndexOrThrow(c, "syncState")))
        return label
    }

    /** Runs the query; a one-shot query releases its statement afterwards, a live one keeps it. */
    private fun rows(query: RoomSQLiteQuery, release: Boolean): List<RecordingLabel> {
        val cursor = query(db, query, false, null)
        try {
            val result = ArrayList<RecordingLabel>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            // A live query re-runs the same statement on every table change, so only one-shot
            // queries hand it back here.
            if (release) query.release()
        }
    }

    private suspend fun list(sql: String): List<RecordingLabel> {
        val query = RoomSQLiteQuery.acquire(sql, 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable { rows(query, true) })
    }

    private suspend fun write(block: () -> Unit) {
        // runInTransaction makes the whole block one transaction, so a list write either lands
        // completely or, if any row fails, not at all.
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(block) })
    }

    override suspend fun insert(item: RecordingLabel) = write { insertAdapter.insert(item) }

    override suspend fun insert(items: List<RecordingLabel>) = write { insertAdapter.insert(items) }

    override suspend fun update(item: RecordingLabel) = write { updateAdapter.handle(item) }

    override suspend fun update(items: List<RecordingLabel>) = write { updateAdapter.handleMultiple(items) }

    override suspend fun delete(item: RecordingLabel) = write { deleteAdapter.handle(item) }

    override suspend fun delete(items: List<RecordingLabel>) = write { deleteAdapter.handleMultiple(items) }

    override suspend fun upsert(item: RecordingLabel) = write { upsertAdapter.upsert(item) }

    override suspend fun upsert(items: List<RecordingLabel>) = write { upsertAdapter.upsert(items) }

    /**
     * defaultType IS NULL keeps the default labels out; the sync state is compared by its stored
     * constant name.
     */
    override suspend fun getSyncable() =
        list("SELECT * FROM recordingLabels WHERE defaultType IS NULL AND syncState != 'synced'")

    override suspend fun getAll() = list("SELECT * FROM recordingLabels WHERE syncState != 'deleted'")

    override suspend fun deleteAllCustom() = write {
        db.openHelper.writableDatabase.execSQL("DELETE FROM recordingLabels WHERE defaultType IS NULL")
    }

    override suspend fun get(apiName: String): RecordingLabel? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE apiName = ?", 1)
        query.bindString(1, apiName)
        // apiName is the adapters' WHERE key. The result is the first row, or null when none
        // match.
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable { rows(query, true).firstOrNull() })
    }

    override fun getAllLive(): LiveData<List<RecordingLabel>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE syncState != 'deleted'", 0)
        // Tied to the recordingLabels table, so a change there re-runs the callable and posts a
        // fresh list.
        return db.invalidationTracker.createLiveData(arrayOf("recordingLabels"), false, Callable { rows(query, false) })
    }

    override fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<List<RecordingLabel>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM recordingLabels WHERE defaultType = ?", 1)
        // Matched by ordinal, the form that bind stores. Rows with a NULL default type never equal
        // the parameter, so only default labels are listed.
        query.bindLong(1, defaultType.ordinal.toLong())
        return db.invalidationTracker.createLiveData(arrayOf("recordingLabels"), false, Callable { rows(query, false) })
    }
}
