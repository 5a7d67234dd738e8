package com.jalrezo.masterapp.data.db.dao

import app.brewing.project.AbvReading
import app.sync.SyncableDao
import java.util.UUID

/** Room DAO of the ABV recordings, table `abvRecording`; its SQL is in LocalDataDao_Impl. */
abstract class LocalDataDao : SyncableDao<AbvReading> {
    abstract suspend fun getByRecordingId(id: UUID): AbvReading?

    /** Every ABV recording, deleted ones included (account2/SyncStateResetter). */
    abstract suspend fun getAll(): List<AbvReading>

    /** Every ABV recording of a project, deleted ones included. */
    abstract suspend fun getAbvRecordingsByProject(projectId: UUID): List<AbvReading>

    abstract suspend fun removeByProjectId(projectId: UUID)
}
