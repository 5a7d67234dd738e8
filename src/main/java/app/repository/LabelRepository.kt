package app.repository

import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.data.model.local.RecordingLabel

/** The labels a recording can carry; RecordingLabelRepositoryImpl syncs them. */
interface LabelRepository {
    val logTag: String

    /** The user's own labels not yet synced. */
    suspend fun getSyncable(): List<RecordingLabel>

    suspend fun getAll(): List<RecordingLabel>

    /** Removes the user's own labels, keeping the app's defaults. */
    suspend fun deleteAllCustom()

    suspend fun get(key: String): RecordingLabel?

    fun getAllLive(): LiveData<List<RecordingLabel>>

    fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<List<RecordingLabel>>
}
