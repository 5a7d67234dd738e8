/*
 * Declares the reads and the delete by type of recorded additional values over SyncableDao's sync
 * operations; getAllLive is the observed form of getAll.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.brewing.project.RecordingValue
import app.sync.SyncableDao
import java.util.UUID

/** Room DAO of `recordingAdditionalValues`; its SQL is in RecordingAdditionalValueDaoImpl. */
abstract class RecordingAdditionalValueDao : SyncableDao<RecordingValue> {
    abstract suspend fun deleteByType(type: String)

    abstract suspend fun getAll(): List<RecordingValue>

    abstract suspend fun getAllByRecordingId(id: UUID): List<RecordingValue>

    abstract fun getAllLive(): LiveData<List<RecordingValue>>
}
