package app.repository

import androidx.lifecycle.LiveData
import app.brewing.project.LabelEntity

/** The kinds of additional values a recording can carry; RecordingCustomValueRepositoryImpl syncs them. */
interface CustomValueRepository {
    val logTag: String

    /** The user's own kinds not yet synced. */
    suspend fun getSyncable(): List<LabelEntity>

    suspend fun getAll(): List<LabelEntity>

    /** Removes the user's own kinds, keeping the app's defaults. */
    suspend fun deleteAllCustom()

    suspend fun get(key: String): LabelEntity?

    fun getAllLive(): LiveData<List<LabelEntity>>
}
