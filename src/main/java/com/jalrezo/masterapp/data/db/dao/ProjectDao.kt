package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.brewing.project.ProjectData
import app.sync.SyncableDao
import com.jalrezo.masterapp.data.model.local.Recording
import java.util.UUID

/** Room DAO of the recordings, table `projectData`; its SQL is in ProjectDao_Impl. */
abstract class ProjectDao : SyncableDao<ProjectData> {
    abstract suspend fun get(id: UUID): ProjectData?

    /** Every recording, deleted ones included (account2/SyncStateResetter). */
    abstract suspend fun getAll(): List<ProjectData>

    /** The recording with its additional values and label. */
    abstract suspend fun getRecording(id: UUID): Recording?

    /** A project's recordings not marked deleted, newest first. */
    abstract fun observeAllByProjectId(projectId: UUID): LiveData<List<ProjectData>>

    /** A project's recordings not marked deleted, newest first. */
    abstract suspend fun getAllByProjectId(projectId: UUID): List<ProjectData>

    /** Every recording of a project, deleted ones included (sync merges over all rows). */
    abstract suspend fun getByProjectId(projectId: UUID): List<ProjectData>

    abstract suspend fun findByDeviceProjectAndCreatedAt(deviceType: Int, projectId: UUID, createdAt: Long): ProjectData?

    /** A project's recordings taken by one device type. */
    abstract suspend fun getAllByParentUUID(projectId: UUID, deviceType: Int): List<ProjectData>?

    /** Deletes a project's recordings of one device type. */
    abstract suspend fun deleteCustomByParent(deviceType: Int, projectId: UUID)

    /** Deletes a project's recordings of one device type except those with the given ids. */
    abstract suspend fun deleteAllCustomByParent(keepIds: List<UUID>, deviceType: Int, projectId: UUID)

    abstract suspend fun removeByProjectId(projectId: UUID)

    abstract suspend fun updateDeviceType(deviceType: Int, projectId: UUID)

    /** All recordings stored, deleted ones too (written from ProjectMeasureLoader). */
    abstract suspend fun countAll(): Int
}
