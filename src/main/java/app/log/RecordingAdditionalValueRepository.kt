package app.log

import androidx.lifecycle.LiveData
import app.brewing.project.RecordingValue
import java.util.UUID

/** The additional values of recordings, as the recording screens read them. */
interface RecordingAdditionalValueRepository {
    suspend fun getAll(): List<RecordingValue>

    fun getAllLive(): LiveData<List<RecordingValue>>

    suspend fun getAllByRecordingId(id: UUID): List<RecordingValue>
}
