/*
 * Gives read-only access to stored recording values by delegating each query to
 * RecordingAdditionalValueDao. BaseRepository reaches the same dao through the overridden dao
 * property. getAllByRecordingId returns only the values filtered by the given recording id.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.brewing.project.RecordingValue
import app.log.RecordingAdditionalValueRepository
import app.sync.repository.BaseRepository
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import java.util.UUID

class RecordingAdditionalValueRepositoryImpl(
    private val recordingAdditionalValueDao: RecordingAdditionalValueDao,
) : BaseRepository<UUID, RecordingValue>(), RecordingAdditionalValueRepository {
    override val dao: RecordingAdditionalValueDao get() = recordingAdditionalValueDao
    override suspend fun getAll(): List<RecordingValue> = dao.getAll()
    override fun getAllLive(): LiveData<List<RecordingValue>> = dao.getAllLive()
    override suspend fun getAllByRecordingId(id: UUID): List<RecordingValue> =
        dao.getAllByRecordingId(id)
}
