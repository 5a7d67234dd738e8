/*
 * Keeps rows of `instrumentAssociations`, each linking an instrument id to a project from a start
 * time until an optional end. A row whose `to` is NULL counts as open, and getOpen, updateOpenFrom
 * and closeOpen all select such rows by project and instrument. List writes run item by item
 * through InstrumentAssociationTransactionCallable inside one transaction, while queries and bulk
 * statements go through TableRows with the bind and read below.
 */
package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.brewing.project.InstrumentAssociation
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.bindAny
import java.util.UUID
import java.util.concurrent.Callable

/**
 * The DAO of `instrumentAssociations` (the spans in which an instrument was attached to a
 * project), written by hand: the tree holds only parts of its generated implementation
 * (InstrumentAssociationUpdateAdapter and the callables, merged with other DAOs' code).
 * The row id is given on insert when it is null.
 */
class InstrumentAssociationDaoImpl(db: RoomDatabase) {

    /**
     * TableRows gets the table, the column list, this file's binder and reader, and a key taken
     * from the id.
     */
    private val rows = TableRows(db, TABLE, COLUMNS, ::bind, ::read) { it.id.toString() }

    /** The adapters that the first commit's InstrumentAssociationTransactionCallable writes with (mode 0 insert, 3 upsert). */
    @JvmField val __db = db
    @JvmField val __insertionAdapterOfInstrumentAssociation = InstrumentAssociationInsertAdapter(db)
    @JvmField val __deletionAdapterOfInstrumentAssociation = InstrumentAssociationDeleteAdapter(db)
    @JvmField val __updateAdapterOfInstrumentAssociation = InstrumentAssociationUpdateAdapter(this, db as AppDatabase_Impl, 1)
    @JvmField val __upsertionAdapterOfInstrumentAssociation =
        EntityUpsertionAdapter(InstrumentAssociationInsertAdapter(db), InstrumentAssociationUpdateAdapter(this, db as AppDatabase_Impl, 0))

    /**
     * The whole list shares one transaction, so a failure on any item rolls back the items already
     * written.
     */
    private suspend fun write(items: List<InstrumentAssociation>, mode: Int) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.runInTransaction { items.forEach { InstrumentAssociationTransactionCallable(this, it, mode).call() } }
        })
    }

    /**
     * A null id binds NULL, so AUTOINCREMENT assigns the next id. The other four values go to
     * placeholders 2 to 5 in COLUMNS order.
     */
    private fun bind(s: SupportSQLiteStatement, a: InstrumentAssociation) {
        if (a.id == null) s.bindNull(1) else s.bindLong(1, a.id)
        listOf(a.instrumentId, a.from, a.to, a.projectId).forEachIndexed { i, v -> s.bindAny(i + 2, v) }
    }

    /**
     * instrumentId and from are NOT NULL in CREATE, so !! holds for rows this table stores.
     */
    private fun read(c: Cursor) = InstrumentAssociation(
        id = TableRows.long(c, "id"),
        instrumentId = TableRows.text(c, "instrumentId")!!,
        from = TableRows.long(c, "from")!!,
        to = TableRows.long(c, "to"),
        projectId = UUID.fromString(TableRows.text(c, "projectId")),
    )

    suspend fun insert(items: List<InstrumentAssociation>) = write(items, 0)

    suspend fun upsert(items: List<InstrumentAssociation>) = write(items, 3)

    /**
     * Ordered by `from`, so the spans come back in time order.
     */
    suspend fun getByProjectId(projectId: UUID): List<InstrumentAssociation>? =
        rows.list("SELECT * FROM instrumentAssociations WHERE projectId = ? ORDER BY `from`", projectId)

    /**
     * With no ORDER BY, when the pair has several spans the first one SQLite yields is returned.
     */
    suspend fun find(projectId: UUID, instrumentId: String): InstrumentAssociation? =
        rows.list("SELECT * FROM instrumentAssociations WHERE projectId = ? AND instrumentId = ?", projectId, instrumentId)
            .firstOrNull()

    /** The associations of the instrument with the project that are still open. */
    suspend fun getOpen(projectId: UUID, instrumentId: String): List<InstrumentAssociation> =
        rows.list("SELECT * FROM instrumentAssociations WHERE projectId = ? AND instrumentId = ? AND `to` IS NULL",
            projectId, instrumentId)

    /**
     * Only open spans move their start; closed spans of the same pair keep theirs.
     */
    suspend fun updateOpenFrom(from: Long, projectId: UUID, instrumentId: String) =
        rows.exec("UPDATE instrumentAssociations SET `from` = ? WHERE projectId = ? AND instrumentId = ? AND `to` IS NULL",
            from, projectId, instrumentId)

    /**
     * Closes every open span of the pair at once, so getOpen returns an empty list for them
     * afterwards.
     */
    suspend fun closeOpen(to: Long, projectId: UUID, instrumentId: String) =
        rows.exec("UPDATE instrumentAssociations SET `to` = ? WHERE projectId = ? AND instrumentId = ? AND `to` IS NULL",
            to, projectId, instrumentId)

    /**
     * Removes every span of the pair, open and closed alike.
     */
    suspend fun deleteById(projectId: UUID, instrumentId: String) =
        rows.exec("DELETE FROM instrumentAssociations WHERE projectId = ? AND instrumentId = ?", projectId, instrumentId)

    suspend fun deleteAll() = rows.exec("DELETE FROM instrumentAssociations")

    companion object {
        const val TABLE = "instrumentAssociations"
        val COLUMNS = listOf("id", "instrumentId", "from", "to", "projectId")
        // `from` and `to` are SQL keywords, which is why every statement here puts them in
        // backticks.
        const val CREATE = "CREATE TABLE IF NOT EXISTS `instrumentAssociations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "`instrumentId` TEXT NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER, `projectId` TEXT NOT NULL)"
    }
}
