/*
 * Stores and syncs project measurement records. Reads go straight to ProjectDao, and local saves
 * skip any record whose device type, project and creation time are already stored. The base sync
 * repository drives upload and download through makeSyncRequest, toApiModel and fromApiModel, and
 * these conversions also carry the per-recording additional values kept in a separate DAO. Device
 * syncs insert instrument readings, then call the custom-record delete queries under the project,
 * guarded by an isSyncing flag.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.brewing.project.ProjectData
import app.brewing.project.RecordingValue
import app.brewing.project.ZenmeVanEntity
import app.measurement.model.InstrumentMeasurementsList
import app.network.MasterApiService
import app.sync.SyncableDao
import app.sync.repository.BaseSyncRepository
import logging.LogRepository
import app.util2.AppUtils
import app.ble.coroutines.MeasurementSettingsRepository
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.model.remote.Measurement
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import syncing.SyncRepository
import java.util.UUID
import kotlinx.coroutines.runBlocking

class ProjectDataRepositoryImpl(
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository,
    val projectDataDao: ProjectDao,
    private val customValueDao: RecordingAdditionalValueDao,
    private val apiService: MasterApiService
) : BaseSyncRepository<UUID, ProjectData, Measurement>(logRepository, dataStoreRepository), SyncRepository<UUID, ProjectData, Measurement> {

    /**
     * Set while syncDeviceMeasurements runs; a call made while it is true returns at once without
     * doing anything.
     */
    private var isSyncing = false

    init {
        // runBlocking makes construction wait on the calling thread until the suspend
        // startSyncService call returns.
        runBlocking {
            super.startSyncService()
        }
    }

    /**
     * Hands the project DAO to the base sync repository as its SyncableDao.
     */
    override val dao: SyncableDao<ProjectData>
        get() = projectDataDao

    fun observeProjectData(projectData: ZenmeVanEntity): LiveData<List<ProjectData>> {
        return projectDataDao.observeAllByProjectId(projectData.id)
    }

    suspend fun get(id: UUID): ProjectData? = projectDataDao.get(id)

    suspend fun countAllProjectData(): Int = projectDataDao.countAll()

    suspend fun fetchProjectData(projectData: ZenmeVanEntity): List<ProjectData> {
        return projectDataDao.getAllByProjectId(projectData.id)
    }

    /**
     * Deduplicates by the triple deviceType, projectId and createdAt, not by id, so a record with
     * a new id but the same creation time as a stored one is dropped without notice.
     */
    suspend fun saveMeasurement(measurement: ProjectData) {
        val existing = projectDataDao.findByDeviceProjectAndCreatedAt(
            measurement.deviceType,
            measurement.projectId,
            measurement.createdAt
        )
        if (existing != null) {
            return
        }
        projectDataDao.insert(measurement)
    }

    /**
     * Returns null when not logged in, or when the request, the local lookup or handleResponse
     * throws; that failure is logged at info level. Remote data is requested from the entity's
     * lastSyncedAt onward.
     */
    suspend fun fetchApiModels(projectData: ZenmeVanEntity): List<ProjectData>? {
        if (!isLoggedIn()) return null
        return try {
            val remoteMeasurements = apiService
                .getProjectMeasurements(projectData.id.toString(), projectData.lastSyncedAt)
                .getOrThrow()
            val localMeasurements = projectDataDao.getByProjectId(projectData.id)
            handleResponse(localMeasurements, remoteMeasurements)
        } catch (e: Exception) {
            logRepository.log(
                "Failed loading measurements for projectId ${projectData.id} with error \$$e",
                LogLevel.info,
                "ProjectDataRepositoryImpl",
                null
            )
            return null
        }
    }

    /** makeSyncRequest under the name SyncRequestContinuation resumes it by: the Result comes back boxed. */
    @JvmName("makeSyncRequest_gIAlu_s")
    suspend fun makeSyncRequestBoxed(requests: List<Measurement>?): Any? = makeSyncRequest(requests.orEmpty())

    /**
     * Uploads the given batch and returns the service's Result as is.
     */
    override suspend fun makeSyncRequest(models: List<Measurement>): Result<List<Measurement>> {
        return apiService.uploadMeasurements(models)
    }

    override suspend fun toApiModel(model: ProjectData): Measurement {
        val measurement = Measurement(
            id = model.id,
            createdAt = model.createdAt,
            updatedAt = model.updatedAt,
            deletedAt = model.deletedAt,
            syncState = model.syncState,
            projectId = model.projectId,
            measuredValue = model.measuredValue,
            temperature = model.temperature,
            deviceType = model.deviceType,
            manualValue = model.manualValue,
            manualUnit = model.manualUnit,
            wortAlcoholCorrected = model.wortAlcoholCorrected,
            notes = model.notes,
            label = model.label
        )
        // Additional values are loaded by the recording's id and attached through copy once the
        // Measurement has been built.
        val customValueModels = customValueDao.getAllByRecordingId(model.id)
        val toApiModels = customValueModels.map { customValue ->
            RecordingValue.toApiModel(customValue)
        }

        return measurement.copy(
            additionalValues = toApiModels
        )
    }

    override suspend fun fromApiModel(apiModel: Measurement, local: ProjectData?): ProjectData {
        val base = AppUtils.mergeMeasurement(apiModel, local)
        // Entries with a null value are dropped. If additionalValues itself is null, the merged
        // base is returned without touching the value DAO.
        val customValues = apiModel.additionalValues?.filter { it.value != null } ?: return base

        val existingValues = customValueDao.getAllByRecordingId(base.id)
        // Each remote value is matched to a stored one by type identifier, ignoring case. A match
        // is changed in place, otherwise a new RecordingValue is made for base.id. Example: stored
        // "Ph"=4.1 and remote "PH"=4.3 update the stored row to 4.3, and it keeps the identifier
        // "Ph".
        val mergedUpserts = customValues.map { apiValue ->
            val match = existingValues.firstOrNull {
                it.typeIdentifier.lowercase() == apiValue.type.lowercase()
            }
            match?.also { it.value = apiValue.value!! }
                ?: RecordingValue(
                    typeIdentifier = apiValue.type,
                    value = apiValue.value!!,
                    recordingId = base.id
                )
        }
        // One upsert covers all values; stored values with no remote counterpart are left
        // unchanged.
        customValueDao.upsert(mergedUpserts)

        return base
    }

    suspend fun syncDeviceMeasurements(
        measurements: InstrumentMeasurementsList,
        projectId: UUID,
        deviceTypeCode: Int,
        firstChild: UUID?,
        secondChild: UUID?
    ) {
        // Skip when a device sync is already running
        if (isSyncing) return
        isSyncing = true
        try {

        for (measurement in measurements.measurements) {
            // The lookup depends only on deviceTypeCode. If no non-AP type matches, every reading
            // is skipped, yet the delete step below still runs.
            val deviceType = DeviceType.values().firstOrNull { it.type == deviceTypeCode && !it.isApDevice() } ?: continue
            // Each reading gets a new random UUID, so the duplicate check in saveMeasurement
            // relies on device, project and time alone.
            val measurement = AppUtils.createMeasurementEntity(
                measurement,
                projectId,
                deviceType,
                UUID.randomUUID()
            )
            saveMeasurement(measurement)
        }

        // The ids to delete are the optional child ids plus the stored records under this project
        // whose createdAt equals a reading's measuredAt.
        val deleteChildIds = listOfNotNull(firstChild, secondChild).toMutableList()
        val deleteParentId = projectId
        val deviceType = deviceTypeCode

        val existingRecords = projectDataDao.getAllByParentUUID(deleteParentId, deviceType)
        // A reading with no matching stored record adds nothing, and a null result from
        // getAllByParentUUID adds nothing either.
        val deleteIds = measurements.measurements.mapNotNull { entry ->
            existingRecords?.firstOrNull { it.createdAt == entry.measuredAt }?.id
        }
        deleteChildIds.addAll(deleteIds)
        deleteCustomValues(deleteParentId, deviceType, deleteChildIds)
        } finally {
            // Reset in finally so that an exception from the DAO calls does not block later device
            // syncs.
            isSyncing = false
        }
    }

    suspend fun deleteCustomValues(
        parentId: UUID,
        deviceType: Int,
        recordIds: List<UUID>
    ) {
        // With an empty id list the query takes only the device type and parent; otherwise the ids
        // are passed as well.
        if (recordIds.isEmpty()) {
            projectDataDao.deleteCustomByParent(deviceType, parentId)
        } else {
            projectDataDao.deleteAllCustomByParent(recordIds, deviceType, parentId)
        }
    }
}
