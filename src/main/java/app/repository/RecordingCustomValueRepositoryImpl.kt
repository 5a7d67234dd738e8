/*
 * Keeps recording custom values, stored locally as LabelEntity, in sync with the server's
 * AdditionalValueType records through the shared BaseSyncRepository flow. The base class gets
 * pending rows from getSyncable, turns each into an API model with toApiModel, and sends the batch
 * with makeSyncRequest. It then maps the results back with fromApiModel. Entities are looked up by
 * their String api name. Deleting a custom value's relationships also clears the recording
 * additional values of that type held in a second DAO.
 */
package app.repository

import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.brewing.project.LabelEntity
import app.network.MasterApiService
import app.sync.SyncableDao
import app.sync.repository.BaseSyncRepository
import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.model.remote.AdditionalValueType

class RecordingCustomValueRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    private val recordingCustomValueDao: RecordingCustomValueDao,
    private val recordingAdditionalValueDao: RecordingAdditionalValueDao,
    private val api: MasterApiService,
) : CustomValueRepository, BaseSyncRepository<String, LabelEntity, AdditionalValueType>(logRepository, dataStoreRepository) {
    override val logTag: String
        get() = "RecordingCustomValueRepositoryImpl"

    override val dao: SyncableDao<LabelEntity>
        get() = recordingCustomValueDao

    override suspend fun getSyncable(): List<LabelEntity> = recordingCustomValueDao.getSyncable()

    /**
     * The whole batch goes in a single upload call, and the Result carries either the server's
     * returned list or the failure.
     */
    override suspend fun makeSyncRequest(requests: List<AdditionalValueType>): Result<List<AdditionalValueType>> {
        return api.uploadAdditionalValues(requests)
    }

    override suspend fun fromApiModel(
        apiModel: AdditionalValueType,
        existing: LabelEntity?
    ): LabelEntity {
        // The local entity is built from the API name alone, so that name becomes its key for get.
        return LabelEntity(
            apiName = apiModel.name,
        )
    }

    /**
     * The local syncState is sent along, so the server receives the pending state of each value.
     */
    override suspend fun toApiModel(local: LabelEntity): AdditionalValueType {
        return AdditionalValueType(
            name = local.apiName,
            syncState = local.syncState,
        )
    }

    override suspend fun getAll(): List<LabelEntity> = recordingCustomValueDao.getAll()

    /**
     * Entities are removed one at a time through the base class's deleteOffline, and only those
     * flagged isDeletable; any other entity stays in place.
     */
    override suspend fun deleteAllCustom() {
        recordingCustomValueDao.getAll().forEach {
            if (it.isDeletable) {
                deleteOffline(it)
            }
        }
    }

    override suspend fun deleteRelationships(values: List<LabelEntity>) {
        values.forEach { deleteRelationships(it) }
    }

    /**
     * Removes every recording additional value whose type equals this entity's api name, linking
     * the two tables by name.
     */
    override suspend fun deleteRelationships(value: LabelEntity) {
        recordingAdditionalValueDao.deleteByType(value.apiName)
    }

    override suspend fun get(key: String): LabelEntity? = recordingCustomValueDao.get(key)

    override fun getAllLive(): LiveData<List<LabelEntity>> = recordingCustomValueDao.getAllLive()
}
