/*
 * Stores ABV readings in the `abvRecording` table and reads them back. Every write and query
 * passes through a TableRows helper that holds this file's binder, its reader and the id-as-text
 * key. The binder and COLUMNS follow the CREATE statement's column order, with the calculation
 * method and the sync state stored as enum constant names. Queries pass their bind values after
 * the SQL string to TableRows.list or exec.
 */
package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.brewing.project.AbvReading
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.bindAny
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import java.util.UUID

/** Written by hand in place of Room's generated implementation of [LocalDataDao]; enums stored by name. */
class LocalDataDao_Impl(db: RoomDatabase) : LocalDataDao() {

    private val rows = TableRows(db, TABLE, COLUMNS, ::bind, ::read) { it.id.toString() }

    private fun bind(s: SupportSQLiteStatement, a: AbvReading) {
        // Eleven values are bound at positions 1 to 11 in COLUMNS order. Both enums go in by name,
        // so renaming a constant leaves rows under the old name unreadable by valueOf.
        listOf(a.id, a.projectId, a.density, a.densitymeterTemperature, a.refractiveIndex, a.refractometerTemperature, a.method.name, a.createdAt, a.deletedAt,
            a.archivedAt, a.syncState.name).forEachIndexed { i, v -> s.bindAny(i + 1, v) }
    }

    /**
     * Columns declared NOT NULL in CREATE are read with !!, while deletedAt and archivedAt may be
     * null. UUID.fromString and valueOf throw on text that is not a UUID or not a constant name.
     */
    private fun read(c: Cursor) = AbvReading(
        id = UUID.fromString(TableRows.text(c, "id")),
        projectId = UUID.fromString(TableRows.text(c, "projectId")),
        density = TableRows.double(c, "density")!!,
        densitymeterTemperature = TableRows.double(c, "densitymeterTemperature")!!,
        refractiveIndex = TableRows.double(c, "refractiveIndex")!!,
        refractometerTemperature = TableRows.double(c, "refractometerTemperature")!!,
        method = ABVCalculationMethod.valueOf(TableRows.text(c, "method")!!),
        createdAt = TableRows.long(c, "createdAt")!!,
        deletedAt = TableRows.long(c, "deletedAt"),
        archivedAt = TableRows.long(c, "archivedAt"),
        syncState = SyncState.valueOf(TableRows.text(c, "syncState")!!),
    )

    override suspend fun insert(item: AbvReading) = rows.insert(item)
    override suspend fun insert(items: List<AbvReading>) = rows.insert(items)
    override suspend fun update(item: AbvReading) = rows.update(item)
    override suspend fun update(items: List<AbvReading>) = rows.update(items)
    override suspend fun delete(item: AbvReading) = rows.delete(item)
    override suspend fun delete(items: List<AbvReading>) = rows.delete(items)
    override suspend fun upsert(item: AbvReading) = rows.upsert(item)
    override suspend fun upsert(items: List<AbvReading>) = rows.upsert(items)

    /**
     * The sync state is compared by its stored name, passed as a parameter.
     */
    override suspend fun getUnsynced(): List<AbvReading> =
        rows.list("SELECT * FROM abvRecording WHERE syncState != ?", SyncState.synced.name)

    override suspend fun getAll(): List<AbvReading> = rows.list("SELECT * FROM abvRecording")

    override suspend fun getByRecordingId(id: UUID): AbvReading? =
        rows.list("SELECT * FROM abvRecording WHERE id = ?", id).firstOrNull()

    override suspend fun getAbvRecordingsByProject(projectId: UUID): List<AbvReading> =
        rows.list("SELECT * FROM abvRecording WHERE projectId = ?", projectId)

    /**
     * Removes the rows themselves, whatever their sync state.
     */
    override suspend fun removeByProjectId(projectId: UUID) =
        rows.exec("DELETE FROM abvRecording WHERE projectId = ?", projectId)

    companion object {
        const val TABLE = "abvRecording"
        val COLUMNS = listOf("id", "projectId", "density", "densitymeterTemperature", "refractiveIndex", "refractometerTemperature", "method", "createdAt",
            "deletedAt", "archivedAt", "syncState")
        // The schema that these bindings assume. id is the primary key, so inserting a reading
        // whose id already exists conflicts.
        const val CREATE = "CREATE TABLE IF NOT EXISTS `abvRecording` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, " +
            "`density` REAL NOT NULL, `densitymeterTemperature` REAL NOT NULL, `refractiveIndex` REAL NOT NULL, " +
            "`refractometerTemperature` REAL NOT NULL, " +
            "`method` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `deletedAt` INTEGER, `archivedAt` INTEGER, " +
            "`syncState` TEXT NOT NULL, PRIMARY KEY(`id`))"
    }
}
