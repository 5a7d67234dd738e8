package com.jalrezo.masterapp.data.db.dao

import androidx.lifecycle.LiveData
import app.sync.SyncableDao
import com.jalrezo.masterapp.data.model.local.RecordingLabel

/** Room DAO of `recordingLabels`; its SQL is in LabelDao_Impl. */
abstract class LabelDao : SyncableDao<RecordingLabel> {
    /** The user's own labels not yet synced (default labels are never sent). */
    abstract suspend fun getSyncable(): List<RecordingLabel>

    /** Every label not marked deleted. */
    abstract suspend fun getAll(): List<RecordingLabel>

    /** Deletes the user's own labels, keeping the default ones. */
    abstract suspend fun deleteAllCustom()

    abstract suspend fun get(apiName: String): RecordingLabel?

    abstract fun getAllLive(): LiveData<List<RecordingLabel>>

    abstract fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<List<RecordingLabel>>
}
