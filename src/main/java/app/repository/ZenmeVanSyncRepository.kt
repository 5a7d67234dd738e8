/*
 * Converts AbvReading records to ApiZenmeVan for upload and maps server records back, passing
 * along any matching local record. Uploads go through the API service's uploadAbvRecordings.
 * Downloads run only for a logged-in user: they fetch a project's records using its last sync time
 * and hand them, together with the project's local readings, to handleResponse.
 */
package app.repository

import app.abv.mapZenmeVan
import app.brewing.project.AbvReading
import com.jalrezo.masterapp.data.db.dao.LocalDataDao
import com.jalrezo.masterapp.data.model.remote.ApiZenmeVan
import com.jalrezo.masterapp.enums.LogLevel
import syncing.SyncRepository
import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.brewing.project.ZenmeVanEntity
import app.network.MasterApiService
import app.sync.repository.BaseSyncRepository
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

class ZenmeVanSyncRepository(
    override val dao: LocalDataDao,
    private val localApiService: MasterApiService,
    logRepository: LogRepository,
    dataStoreRepository: MeasurementSettingsRepository
) : BaseSyncRepository<UUID, AbvReading, ApiZenmeVan>(logRepository, dataStoreRepository), SyncRepository<UUID, AbvReading, ApiZenmeVan> {

    /**
     * Copies each field one to one, with syncState becoming the API state.
     */
    override suspend fun toApiModel(model: AbvReading): ApiZenmeVan {
        val record = model as AbvReading
        return ApiZenmeVan(
            id = record.id,
            createdAt = record.createdAt,
            deletedAt = record.deletedAt,
            archivedAt = record.archivedAt,
            state = record.syncState,
            projectId = record.projectId,
            refractiveIndex = record.refractiveIndex,
            refractometerTemperature = record.refractometerTemperature,
            densitymeterTemperature = record.densitymeterTemperature,
            density = record.density,
            method = record.method
        )
    }

    override suspend fun fromApiModel(apiModel: ApiZenmeVan, localModel: AbvReading?): AbvReading {
        val item = apiModel as ApiZenmeVan
        // localModel may be null and is passed to mapZenmeVan as is.
        return mapZenmeVan(item, localModel as AbvReading?)
    }

    /** makeSyncRequest under the name RetrySyncRequestContinuation resumes it by: the Result comes back boxed. */
    @JvmName("makeSyncRequest_gIAlu_s")
    suspend fun makeSyncRequestBoxed(requests: List<ApiZenmeVan>?): Any? = makeSyncRequest(requests.orEmpty())

    /**
     * A null list from the boxed entry point arrives here as empty, so the service always receives
     * a list.
     */
    override suspend fun makeSyncRequest(items: List<ApiZenmeVan>): Result<List<ApiZenmeVan>> {
        @Suppress("UNCHECKED_CAST")
        return localApiService.uploadAbvRecordings(items as List<ApiZenmeVan>)
    }

    // The loaded data is applied through handleResponse; callers always get an empty list back.
    suspend fun loadAbvRecordings(project: ZenmeVanEntity): List<AbvReading>? {
        // Returns null when not logged in, which callers can tell apart from the empty list
        // returned after an attempt.
        if (!isLoggedIn()) return null
        try {
            // The project's abvRecordingsLastSyncedAt is sent with the request, and getOrThrow
            // turns a failed Result into an exception handled by the catch below.
            val serverResponse = localApiService
                .getAbvRecordings(project.id.toString(), project.abvRecordingsLastSyncedAt)
                .getOrThrow()
            val localList = dao.getAbvRecordingsByProject(project.id)
            handleResponse(localList, serverResponse)
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops, and every other error
            // is only logged.
            if (e is CancellationException) throw e
            logRepository.log(
                "Error loading abvRecordings: $e",
                LogLevel.error,
                ZenmeVanSyncRepository::class.java.simpleName,
                null,
            )
        }
        return emptyList()
    }
}
