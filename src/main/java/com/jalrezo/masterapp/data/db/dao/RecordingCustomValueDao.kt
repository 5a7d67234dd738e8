/*
 * Declares the label reads and the clearing of custom labels over SyncableDao's sync operations;
 * get looks a label up by the apiName that the update adapter uses as its key.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.brewing.project.LabelEntity
import app.sync.SyncableDao

/** Room DAO of `recordingCustomValues`; its SQL is in RecordingCustomValueDaoImpl. */
abstract class RecordingCustomValueDao : SyncableDao<LabelEntity> {
    abstract fun deleteAllCustom()

    abstract suspend fun get(apiName: String): LabelEntity?

    abstract suspend fun getAll(): List<LabelEntity>

    abstract fun getAllLive(): LiveData<List<LabelEntity>>

    abstract suspend fun getSyncable(): List<LabelEntity>
}
