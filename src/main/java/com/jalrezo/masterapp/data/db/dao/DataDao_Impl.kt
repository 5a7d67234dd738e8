/*
 * Stores and reads rows of the `project` table, binding each entity's twenty fields in the fixed
 * order of COLUMNS and reading them back by column name. Every write goes through write, which
 * runs one adapter call inside a transaction. Reads acquire a RoomSQLiteQuery, run it through rows
 * and map each cursor row with read. The relation methods load the project first, then ask other
 * DAOs of the AppDatabase for its recordings, ABV recordings, recipe and instrument associations.
 * The LiveData methods re-run their callable whenever one of their listed tables changes.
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
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectWithData
import app.brewing.project.ProjectWithInstrumentAssociation
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.data.db.AppDatabase
import kotlinx.coroutines.runBlocking
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.SortOption
import java.util.UUID
import java.util.concurrent.Callable

/**
 * Written by hand in place of Room's generated implementation of [DataDao], over the `project`
 * columns in the order RecipeDaoImpl's relation query reads them; enums are stored by name.
 */
class DataDao_Impl(private val db: RoomDatabase) : DataDao() {

    /**
     * Fills placeholders 1 to 20 in the order of COLUMNS, so a column added or moved in one must
     * be matched in the other. Nullable fields bind SQL NULL through the local text and long
     * helpers. Enums bind their name, which read turns back with valueOf; for example, a project
     * with no rating binds NULL at 19.
     */
    private fun bind(s: SupportSQLiteStatement, p: ZenmeVanEntity) {
        fun text(i: Int, v: String?) = if (v == null) s.bindNull(i) else s.bindString(i, v)
        fun long(i: Int, v: Long?) = if (v == null) s.bindNull(i) else s.bindLong(i, v)
        s.bindString(1, p.id.toString())
        s.bindString(2, p.name)
        text(3, p.description)
        text(4, p.originalGravityId?.toString())
        text(5, p.finalGravityId?.toString())
        s.bindString(6, p.measureType.name)
        // The factor is a Double, which neither local helper covers, so it is bound here directly.
        if (p.zalraNexFactor == null) s.bindNull(7) else s.bindDouble(7, p.zalraNexFactor!!)
        text(8, p.fermentationMethod?.name)
        s.bindString(9, p.state.name)
        text(10, p.styleIcon)
        text(11, p.barcode)
        long(12, p.lastSyncedAt)
        long(13, p.abvRecordingsLastSyncedAt)
        text(14, p.recipeId?.toString())
        s.bindLong(15, p.createdAt)
        long(16, p.updatedAt)
        long(17, p.deletedAt)
        long(18, p.archivedAt)
        // The Int rating is widened to Long to bind it, and read narrows it back with toInt.
        long(19, p.rating?.toLong())
        s.bindString(20, p.syncState.name)
    }

    /**
     * The caller passes the leading verb, so one column list and one binding serve both INSERT OR
     * REPLACE and the plain INSERT inside the upsertion adapter.
     */
    private fun insertion(sql: String) = object : EntityInsertionAdapter<ZenmeVanEntity>(db) {
        override fun createQuery() = "$sql `project` ($COLUMNS) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: ZenmeVanEntity) = this@DataDao_Impl.bind(statement, entity)
    }

    /**
     * Splitting COLUMNS on commas keeps the backticks, so each part becomes, for example, `name` =
     * ?. The SET list includes id and takes placeholders 1 to 20, leaving 21 for the WHERE key.
     */
    private fun update(sql: String) = object : EntityDeletionOrUpdateAdapter<ZenmeVanEntity>(db) {
        override fun createQuery() =
            "$sql `project` SET " + COLUMNS.split(",").joinToString(",") { "$it = ?" } + " WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ZenmeVanEntity) {
            this@DataDao_Impl.bind(statement, entity)
            // Placeholder 21 is the WHERE key, because bind has already used 1 to 20. It is the
            // entity's own id, so the SET of `id` writes back the same value.
            statement.bindString(21, entity.id.toString())
        }
    }

    // Replace: recoverProjects stores the recovered rows, which the sync may have stored already (archived).
    private val insertAdapter = insertion("INSERT OR REPLACE INTO")
    /**
     * On a constraint conflict, ABORT makes the statement throw. runInTransaction in write then
     * rolls back the whole batch.
     */
    private val updateAdapter = update("UPDATE OR ABORT")
    /**
     * A delete needs only the key, so this adapter binds the id at 1 and nothing else.
     */
    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<ZenmeVanEntity>(db) {
        override fun createQuery() = "DELETE FROM `project` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: ZenmeVanEntity) = statement.bindString(1, entity.id.toString())
    }
    /**
     * Room's upsertion adapter tries the plain INSERT first and falls back to the UPDATE when the
     * insert fails on a unique key.
     */
    private val upsertAdapter = EntityUpsertionAdapter(insertion("INSERT INTO"), update("UPDATE"))

    /**
     * Columns are found by name, so any SELECT * works whatever the column order. Several stored
     * names differ from the fields: notes fills description, projectState fills state, and
     * recordingsLastSyncedAt fills lastSyncedAt. A missing column throws, and so does a NULL in
     * any field read with !!. syncState is not a constructor argument, so it is set in apply.
     */
    fun read(c: Cursor): ZenmeVanEntity {
        fun index(name: String) = getColumnIndexOrThrow(c, name)
        fun text(name: String) = index(name).let { if (c.isNull(it)) null else c.getString(it) }
        fun long(name: String) = index(name).let { if (c.isNull(it)) null else c.getLong(it) }
        return ZenmeVanEntity(
            id = UUID.fromString(text("id")),
            name = text("name")!!,
            description = text("notes"),
            originalGravityId = text("originalGravityDataId")?.let { UUID.fromString(it) },
            finalGravityId = text("finalGravityDataId")?.let { UUID.fromString(it) },
            measureType = MeasureType.valueOf(text("measureType")!!),
            zalraNexFactor = index("zalraNexFactor").let { if (c.isNull(it)) null else c.getDouble(it) },
            fermentationMethod = text("fermentationMethod")?.let { FermentationEnum.valueOf(it) },
            state = ProjectState.valueOf(text("projectState")!!),
            styleIcon = text("styleIconName"),
            barcode = text("barcode"),
            lastSyncedAt = long("recordingsLastSyncedAt"),
            abvRecordingsLastSyncedAt = long("abvRecordingsLastSyncedAt"),
            recipeId = text("recipeId")?.let { UUID.fromString(it) },
            createdAt = long("createdAt")!!,
            updatedAt = long("updatedAt"),
            deletedAt = long("deletedAt"),
            archivedAt = long("archivedAt"),
            rating = long("rating")?.toInt(),
        ).apply { syncState = SyncState.valueOf(text("syncState")!!) }
    }

    /**
     * The list is presized from the cursor count. The cursor is closed in finally even when read
     * throws. The query is released only when release is true, because observeLiveById reruns one
     * bound query on every refresh and must not hand it back to the pool.
     */
    private fun rows(query: RoomSQLiteQuery, release: Boolean): List<ZenmeVanEntity> {
        val cursor = query(db, query, false, null)
        try {
            val result = ArrayList<ZenmeVanEntity>(cursor.count)
            while (cursor.moveToNext()) result.add(read(cursor))
            return result
        } finally {
            cursor.close()
            if (release) query.release()
        }
    }

    /**
     * Runs off the caller's thread without a transaction and always releases the query, so each
     * query passed here is used exactly once.
     */
    private suspend fun list(query: RoomSQLiteQuery): List<ZenmeVanEntity> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), Callable { rows(query, true) })

    /**
     * Passing true to execute and wrapping the block in runInTransaction makes all rows of a list
     * call commit together or not at all.
     */
    private suspend fun write(block: () -> Unit) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction(block) })
    }

    override suspend fun insert(item: ZenmeVanEntity) = write { insertAdapter.insert(item) }

    override suspend fun insert(items: List<ZenmeVanEntity>) = write { insertAdapter.insert(items) }

    override suspend fun update(item: ZenmeVanEntity) = write { updateAdapter.handle(item) }

    override suspend fun update(items: List<ZenmeVanEntity>) = write { updateAdapter.handleMultiple(items) }

    override suspend fun delete(item: ZenmeVanEntity) = write { deleteAdapter.handle(item) }

    override suspend fun delete(items: List<ZenmeVanEntity>) = write { deleteAdapter.handleMultiple(items) }

    override suspend fun upsert(item: ZenmeVanEntity) = write { upsertAdapter.upsert(item) }

    /**
     * Each item goes through insert-then-update on its own, but all inside the same transaction.
     */
    override suspend fun upsert(items: List<ZenmeVanEntity>) = write { upsertAdapter.upsert(items) }

    /**
     * id is the key, so at most one row matches, and firstOrNull gives null when none does.
     */
    override suspend fun get(id: UUID): ZenmeVanEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE id = ?", 1)
        query.bindString(1, id.toString())
        return list(query).firstOrNull()
    }

    /**
     * The query is acquired and bound once and is rerun on every change to `project`, so rows is
     * called with release false.
     */
    override fun observeLiveById(id: UUID): LiveData<ZenmeVanEntity?> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE id = ?", 1)
        query.bindString(1, id.toString())
        return db.invalidationTracker.createLiveData(arrayOf("project"), false, Callable { rows(query, false).firstOrNull() })
    }

    /**
     * Also returns deleted and archived rows; only the sync state filters.
     */
    override suspend fun getUnsynced(): List<ZenmeVanEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM project WHERE syncState != ?", 1)
        query.bindString(1, SyncState.synced.name)
        return list(query)
    }

    override suspend fun getAll() = list(RoomSQLiteQuery.acquire("SELECT * FROM project", 0))

    /**
     * Skips deleted and archived rows. With no ORDER BY, when several active rows share a barcode,
     * the one returned is whichever SQLite yields first.
     */
    override suspend fun findActiveByBarcode(barcode: String): ZenmeVanEntity? {
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM project WHERE barcode = ? AND deletedAt IS NULL AND archivedAt IS NULL", 1)
        query.bindString(1, barcode)
        return list(query).firstOrNull()
    }

    /**
     * Uses the same active filter as the lists. COUNT(*) always yields one row; the 0 branch only
     * covers an empty cursor.
     */
    override suspend fun countActive(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM project WHERE deletedAt IS NULL AND archivedAt IS NULL", 0)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), Callable {
            val cursor = query(db, query, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    /**
     * Runs raw SQL on the writable database, bypassing the adapters, but still inside write's
     * transaction.
     */
    override suspend fun deleteAllProjects() = write {
        db.openHelper.writableDatabase.execSQL("DELETE FROM project")
    }

    /**
     * A cast, so the relation loaders throw ClassCastException if db is not an AppDatabase.
     */
    val database get() = db as AppDatabase

    /**
     * The recordings are loaded once, and the original and final gravity are picked from that same
     * list by id; an id with no matching recording gives null. The recipe is loaded only when
     * recipeId is set. A null association list stays null.
     */
    private suspend fun withData(project: ZenmeVanEntity): ProjectWithData {
        val recordings = database.projectDao().getByProjectId(project.id)
        return ProjectWithData(
            project,
            ArrayList(recordings),
            recordings.firstOrNull { it.id == project.originalGravityId },
            recordings.firstOrNull { it.id == project.finalGravityId },
            ArrayList(database.localDataDao().getAbvRecordingsByProject(project.id)),
            project.recipeId?.let { database.recipeDao().get(it) },
            database.instrumentAssociationDao().getByProjectId(project.id)?.let { ArrayList(it) },
        )
    }

    /**
     * Like withData, a null association list stays null instead of becoming empty.
     */
    private suspend fun withAssociations(project: ZenmeVanEntity) = ProjectWithInstrumentAssociation(
        project,
        database.instrumentAssociationDao().getByProjectId(project.id)?.let { ArrayList<InstrumentAssociation?>(it) },
    )

    /**
     * Watches all five tables, so a change to any related row re-emits the whole ProjectWithData.
     * The suspend calls need runBlocking inside the Callable.
     */
    override fun observeById(id: UUID): LiveData<ProjectWithData> =
        db.invalidationTracker.createLiveData(
            arrayOf("project", "projectData", "abvRecording", "recipe", "instrumentAssociations"), true,
            Callable { runBlocking { get(id)?.let { withData(it) } } }
        )

    /**
     * Filters only deletedAt, so archived projects without a final gravity are included.
     */
    override suspend fun loadProjectsWithoutFinalGravity(): List<ProjectWithInstrumentAssociation>? =
        list(RoomSQLiteQuery.acquire("SELECT * FROM project WHERE finalGravityDataId IS NULL AND deletedAt IS NULL", 0))
            .map { withAssociations(it) }

    override suspend fun getWithInstrumentAssociation(id: UUID): ProjectWithInstrumentAssociation? =
        get(id)?.let { withAssociations(it) }

    /**
     * Each read of this property builds a new LiveData. It counts only active projects but re-runs
     * on any change to `project`.
     */
    override val projectCountLiveData: LiveData<Long>
        get() = db.invalidationTracker.createLiveData(arrayOf("project"), true, Callable { runBlocking { countActive().toLong() } })

    /**
     * where is either empty or one clause starting with " AND" that holds at most one placeholder.
     * For example, getProjectsByMeasureType gives "... archivedAt IS NULL AND measureType = ?
     * ORDER BY ...".
     */
    private fun observeList(where: String, sortOption: SortOption, bind: (RoomSQLiteQuery) -> Unit): LiveData<List<ProjectWithData>> {
        val order = when (sortOption) {
            SortOption.alphabeticallyAsc -> "name COLLATE NOCASE ASC"
            SortOption.alphabeticallyDesc -> "name COLLATE NOCASE DESC"
            SortOption.createdAtAsc -> "createdAt ASC"
            SortOption.createdAtDesc -> "createdAt DESC"
            // updatedAt is null for projects that were never updated. COALESCE falls back to
            // createdAt so those projects still sort by time rather than grouping as NULLs.
            SortOption.updatedAtAsc -> "COALESCE(updatedAt, createdAt) ASC"
            SortOption.updatedAtDesc -> "COALESCE(updatedAt, createdAt) DESC"
        }
        val sql = "SELECT * FROM project WHERE deletedAt IS NULL AND archivedAt IS NULL$where ORDER BY $order"
        // In a transaction, as Room runs a @Transaction query's LiveData: the suspend DAO calls inside then run
        // on this (Room's query executor) thread instead of waiting on the executor that runs them.
        return db.invalidationTracker.createLiveData(
            arrayOf("project", "projectData", "abvRecording", "recipe", "instrumentAssociations"), true,
            Callable {
                // The query is acquired inside the Callable, so each refresh gets a fresh one,
                // which rows then releases.
                val query = RoomSQLiteQuery.acquire(sql, if (where.isEmpty()) 0 else 1)
                bind(query)
                runBlocking { rows(query, true).map { withData(it) } }
            }
        )
    }

    override fun getProjects(sortOption: SortOption) = observeList("", sortOption) {}

    override fun getProjectsByMeasureType(measureType: MeasureType, sortOption: SortOption) =
        observeList(" AND measureType = ?", sortOption) { it.bindString(1, measureType.name) }

    companion object {
        /**
         * The order here fixes the placeholder numbers in bind and the SET list of update, so all
         * three must change together.
         */
        private const val COLUMNS = "`id`,`name`,`notes`,`originalGravityDataId`,`finalGravityDataId`,`measureType`," +
            "`zalraNexFactor`,`fermentationMethod`,`projectState`,`styleIconName`,`barcode`,`recordingsLastSyncedAt`," +
            "`abvRecordingsLastSyncedAt`,`recipeId`,`createdAt`,`updatedAt`,`deletedAt`,`archivedAt`,`rating`,`syncState`"
    }
}
