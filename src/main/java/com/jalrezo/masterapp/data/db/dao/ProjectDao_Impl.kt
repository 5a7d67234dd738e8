/*
 * Stores recordings (ProjectData) in the `projectData` table and answers ProjectDao's queries.
 * Most calls go through a TableRows helper built with this file's binder, its reader and the
 * id-as-text key. The binder and reader follow COLUMNS, which matches the CREATE statement.
 * getRecording combines a row with data from the additional-value, custom-value and label DAOs of
 * the same AppDatabase. fetchRelationships fills caller-supplied lists per project id by querying
 * the database directly with the shared reader.
 */
package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteStatement
import app.brewing.project.ProjectData
import app.brewing.project.RecordingAdditionalValueDetail
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.bindAny
import com.jalrezo.masterapp.data.model.local.Recording
import com.jalrezo.masterapp.data.model.local.SyncState
import java.util.UUID

/**
 * Written by hand in place of Room's generated implementation of [ProjectDao], over the
 * `projectData` columns in the order of ProjectDataInsertAdapter; the sync state is stored by name.
 */
class ProjectDao_Impl(val db: AppDatabase) : ProjectDao() {

    private val rows = TableRows(db, TABLE, COLUMNS, ::bind, ::read) { it.id.toString() }

    /**
     * Fifteen values are bound at positions 1 to 15 in COLUMNS order, with the sync state stored
     * as its constant name.
     */
    private fun bind(s: SupportSQLiteStatement, p: ProjectData) {
        listOf(p.id, p.projectId, p.temperature, p.measuredValue, p.manualValue, p.manualUnit, p.deviceType,
            p.wortAlcoholCorrected, p.createdAt, p.updatedAt, p.deletedAt, p.archivedAt, p.notes, p.label,
            p.syncState.name).forEachIndexed { i, v -> s.bindAny(i + 1, v) }
    }

    /**
     * Public because ProjectDataQueryCallable and fetchRelationships read rows with it.
     * wortAlcoholCorrected is true only for a stored 1, so 0 or NULL read as false.
     */
    fun read(c: Cursor) = ProjectData(
        id = UUID.fromString(TableRows.text(c, "id")),
        projectId = UUID.fromString(TableRows.text(c, "projectId")),
        temperature = TableRows.double(c, "temperature")!!,
        measuredValue = TableRows.double(c, "measuredValue"),
        manualValue = TableRows.double(c, "manualValue"),
        manualUnit = TableRows.text(c, "manualUnit"),
        deviceType = TableRows.long(c, "deviceType")!!.toInt(),
        wortAlcoholCorrected = TableRows.long(c, "wortAlcoholCorrected") == 1L,
        createdAt = TableRows.long(c, "createdAt")!!,
        updatedAt = TableRows.long(c, "updatedAt"),
        deletedAt = TableRows.long(c, "deletedAt"),
        archivedAt = TableRows.long(c, "archivedAt"),
        notes = TableRows.text(c, "notes"),
        label = TableRows.text(c, "label"),
        syncState = SyncState.valueOf(TableRows.text(c, "syncState")!!),
    )

    override suspend fun insert(item: ProjectData) = rows.insert(item)
    override suspend fun insert(items: List<ProjectData>) = rows.insert(items)
    override suspend fun update(item: ProjectData) = rows.update(item)
    override suspend fun update(items: List<ProjectData>) = rows.update(items)
    override suspend fun delete(item: ProjectData) = rows.delete(item)
    override suspend fun delete(items: List<ProjectData>) = rows.delete(items)
    override suspend fun upsert(item: ProjectData) = rows.upsert(item)
    override suspend fun upsert(items: List<ProjectData>) = rows.upsert(items)

    override suspend fun getUnsynced(): List<ProjectData> =
        rows.list("SELECT * FROM projectData WHERE syncState != ?", SyncState.synced.name)

    override suspend fun getAll(): List<ProjectData> = rows.list("SELECT * FROM projectData")

    override suspend fun get(id: UUID): ProjectData? =
        rows.list("SELECT * FROM projectData WHERE id = ?", id).firstOrNull()

    /**
     * Works in three steps. It first loads the row by id and returns null if there is none. It
     * then pairs each additional value with the custom value found under its typeIdentifier.
     * Finally it looks up the label by its apiName, leaving it null when the recording has no
     * label.
     */
    override suspend fun getRecording(id: UUID): Recording? {
        val projectData = get(id) ?: return null
        return Recording(
            projectData,
            db.recordingAdditionalValueDao().getAllByRecordingId(id).map {
                RecordingAdditionalValueDetail(it, db.recordingCustomValueDao().get(it.typeIdentifier))
            },
            projectData.label?.let { db.labelDao().get(it) },
        )
    }

    /**
     * The identity mapper passes the rows through unchanged; the live list observes the
     * projectData table.
     */
    override fun observeAllByProjectId(projectId: UUID): LiveData<List<ProjectData>> =
        rows.live(arrayOf(TABLE), "$ACTIVE_OF_PROJECT ORDER BY createdAt DESC", projectId) { it }

    /**
     * Here "active" means deletedAt IS NULL, and the rows are sorted newest createdAt first.
     */
    override suspend fun getAllByProjectId(projectId: UUID): List<ProjectData> =
        rows.list("$ACTIVE_OF_PROJECT ORDER BY createdAt DESC", projectId)

    /**
     * Counts by loading every row, deleted ones included, and taking the list's size.
     */
    override suspend fun countAll(): Int = rows.list("SELECT * FROM projectData").size

    override suspend fun getByProjectId(projectId: UUID): List<ProjectData> =
        rows.list("SELECT * FROM projectData WHERE projectId = ?", projectId)

    override suspend fun findByDeviceProjectAndCreatedAt(deviceType: Int, projectId: UUID, createdAt: Long): ProjectData? =
        rows.list("SELECT * FROM projectData WHERE deviceType = ? AND projectId = ? AND createdAt = ?", deviceType, projectId, createdAt)
            .firstOrNull()

    override suspend fun getAllByParentUUID(projectId: UUID, deviceType: Int): List<ProjectData>? =
        rows.list("SELECT * FROM projectData WHERE projectId = ? AND deviceType = ?", projectId, deviceType)

    override suspend fun deleteCustomByParent(deviceType: Int, projectId: UUID) =
        rows.exec("DELETE FROM projectData WHERE deviceType = ? AND projectId = ?", deviceType, projectId)

    /**
     * Bind values follow the placeholders in order: the kept ids first, then deviceType and
     * projectId. For two kept ids a and b, the values are a, b, deviceType, projectId.
     */
    override suspend fun deleteAllCustomByParent(keepIds: List<UUID>, deviceType: Int, projectId: UUID) =
        rows.exec("DELETE FROM projectData WHERE id NOT IN ${TableRows.placeholders(keepIds.size)} AND deviceType = ? AND projectId = ?",
            *keepIds.toTypedArray(), deviceType, projectId)

    override suspend fun removeByProjectId(projectId: UUID) =
        rows.exec("DELETE FROM projectData WHERE projectId = ?", projectId)

    /**
     * Changes the device type of every recording of the project, deleted ones included.
     */
    override suspend fun updateDeviceType(deviceType: Int, projectId: UUID) =
        rows.exec("UPDATE projectData SET deviceType = ? WHERE projectId = ?", deviceType, projectId)

    /**
     * Fills each project id's list in [map] with that project's recordings, as Room's relation fetch does (written from
     * its caller, `app/batch/detail/DispatchLambda` kind 9).
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchRelationships(map: ArrayMap<*, *>) {
        // The keys are project ids as text and the values are the lists to fill; a key whose list
        // is null gets nothing added.
        val lists = map as ArrayMap<String, ArrayList<ProjectData>>
        for (key in lists.keys) {
            // One query runs per key, and use closes the cursor even when reading a row throws.
            db.query("SELECT * FROM projectData WHERE projectId = ?", arrayOf(key)).use { c ->
                while (c.moveToNext()) lists[key]?.add(read(c))
            }
        }
    }

    companion object {
        const val TABLE = "projectData"
        val COLUMNS = listOf("id", "projectId", "temperature", "measuredValue", "manualValue", "manualUnit", "deviceType",
            "wortAlcoholCorrected", "createdAt", "updatedAt", "deletedAt", "archivedAt", "notes", "label", "syncState")
        private const val ACTIVE_OF_PROJECT = "SELECT * FROM projectData WHERE projectId = ? AND deletedAt IS NULL"
        /**
         * Schema matching COLUMNS, with id as the primary key. Only measuredValue, manualValue,
         * manualUnit, updatedAt, deletedAt, archivedAt, notes and label may be NULL.
         */
        const val CREATE = "CREATE TABLE IF NOT EXISTS `projectData` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, " +
            "`temperature` REAL NOT NULL, `measuredValue` REAL, `manualValue` REAL, `manualUnit` TEXT, `deviceType` INTEGER NOT NULL, " +
            "`wortAlcoholCorrected` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `deletedAt` INTEGER, " +
            "`archivedAt` INTEGER, `notes` TEXT, `label` TEXT, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))"
    }
}
