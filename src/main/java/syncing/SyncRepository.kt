package syncing

import app.sync.SyncableEntity

/**
 * A repository whose rows are synced with the cloud API: each converts between its rows and the API
 * models, sends a list of API models and merges what the server answers (handleResponse).
 */
interface SyncRepository<ObjectIdentifier, DBModel, APIModel : SyncableEntity> {
    suspend fun fromApiModel(apiModel: APIModel, entity: DBModel?): DBModel

    suspend fun toApiModel(entity: DBModel): APIModel

    suspend fun makeSyncRequest(entities: List<APIModel>): Result<List<APIModel>>

    suspend fun handleResponse(dbModels: List<DBModel>, apiModels: List<APIModel>): List<DBModel>

    /**
     * Sends the rows to the server and merges its answer; null when the request failed, and the
     * rows then keep their state so a later sync sends them again.
     */
    suspend fun _syncData(models: List<DBModel>): List<DBModel>? {
        if (models.isEmpty()) return emptyList()
        val answer = makeSyncRequest(models.map { toApiModel(it) }).getOrNull() ?: return null
        return handleResponse(models, answer)
    }
}
