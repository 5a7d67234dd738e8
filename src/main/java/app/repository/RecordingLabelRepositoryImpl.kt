/*
 * Keeps recording labels in sync with the server's Label records through the shared
 * BaseSyncRepository flow, keyed by the label's String api name. Pending labels from the DAO are
 * turned into API models and uploaded as one batch. The returned labels are merged back onto
 * existing local rows and marked as synced. Reads come either as one-off lists or as LiveData
 * streams, and one stream can be filtered by default type.
 */
package app.repository

import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.network.MasterApiService
import app.sync.SyncableDao
import app.sync.repository.BaseSyncRepository
import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.data.db.dao.LabelDao
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Label

class RecordingLabelRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    private val recordingLabelDao: LabelDao,
    private val api: MasterApiService,
) : LabelRepository, BaseSyncRepository<String, RecordingLabel, Label>(logRepository, dataStoreRepository) {

    override val logTag: String
        get() = "RecordingLabelRepositoryImpl"

    override val dao: SyncableDao<RecordingLabel>
        get() = recordingLabelDao

    override suspend fun getSyncable(): List<RecordingLabel> = recordingLabelDao.getSyncable()

    /**
     * A single upload call carries the whole batch, and its Result holds the server's list or the
     * failure.
     */
    override suspend fun makeSyncRequest(requests: List<Label>): Result<List<Label>> {
        return api.uploadLabels(requests)
    }

    override suspend fun fromApiModel(
        apiModel: Label,
        existing: RecordingLabel?
    ): RecordingLabel {
        // An existing row is reused as it is, keeping its local fields, and a new label is made
        // from the API name only when none exists.
        val model = existing ?: RecordingLabel(
            apiName = apiModel.name,
        )
        // Whichever object comes out of the lookup is marked synced before the base class takes it
        // back.
        model.syncState = SyncState.synced
        return model
    }

    override suspend fun toApiModel(local: RecordingLabel): Label {
        return Label(
            name = local.apiName,
            syncState = local.syncState,
        )
    }

    override suspend fun getAll(): List<RecordingLabel> = recordingLabelDao.getAll()

    /**
     * The DAO picks and removes the custom labels in one call, with no check on each entity here.
     */
    override suspend fun deleteAllCustom() {
        return recordingLabelDao.deleteAllCustom()
    }

    override suspend fun get(key: String): RecordingLabel? = recordingLabelDao.get(key)

    override fun getAllLive(): LiveData<List<RecordingLabel>> = recordingLabelDao.getAllLive()

    /**
     * Returns a live list holding only the labels of the given default type, which updates as the
     * table changes.
     */
    override fun getByDefaultTypeLive(defaultType: RecordingLabel.DefaultType): LiveData<List<RecordingLabel>> {
        return recordingLabelDao.getByDefaultTypeLive(defaultType)
    }
}
