/*
 * Stores records locally through the inherited dao and then sends them to the remote side in a
 * background coroutine. Each public insert, update, upsert and delete calls its matching AndSync
 * variant with broadcast set to true. That variant writes first and then calls sync, which
 * launches _syncData on a shared IO scope and returns without waiting for it. Deletes only mark
 * records: syncState becomes deleted, and SoftDeletable records also get deletedAt. Rows are
 * removed locally through deleteOffline, for example when handleResponse sees a server-side
 * deletion.
 */
package app.sync.repository

import app.brewing.project.RecipeRecord
import app.brewing.project.SoftDeletable
import app.ble.coroutines.MeasurementSettingsRepository
import app.sync.SyncableEntity
import timing.Clock
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogRepository
import syncing.SyncRepository

abstract class BaseSyncRepository<ObjectIdentifier, DBModel : RecipeRecord, APIModel : SyncableEntity>(
    val logRepository: LogRepository,
    val dataStoreRepository: MeasurementSettingsRepository
) : BaseRepository<ObjectIdentifier, DBModel>(), SyncRepository<ObjectIdentifier, DBModel, APIModel> {

    val io: CoroutineDispatcher = Dispatchers.IO

    /**
     * The SupervisorJob keeps one failed sync launch from cancelling the scope or any other sync
     * running in it.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + io)

    /** Sends, in the background, the rows that were changed and not yet sent (offline, or a failed sync). */
    open suspend fun startSyncService() {
        // Resends whatever the dao reports as unsynced; an empty list launches nothing.
        val pending = dao.getUnsynced()
        if (pending.isNotEmpty()) sync(pending)
    }

    suspend fun isLoggedIn(): Boolean {
        // Suspends until exportFlow emits, and counts as logged in only when that first value is
        // non-null.
        return dataStoreRepository.exportFlow.first() != null
    }

    /**
     * Removes rows locally without marking or syncing them, then lets deleteRelationships clean up
     * after them.
     */
    open suspend fun deleteOffline(items: List<DBModel>) {
        dao.delete(items)
        deleteRelationships(items)
    }

    open suspend fun deleteOffline(item: DBModel) {
        dao.delete(item)
        deleteRelationships(item)
    }

    /**
     * Empty hooks that subclasses can override to remove rows that depend on the deleted ones.
     */
    open suspend fun deleteRelationships(items: List<DBModel>) {
    }

    open suspend fun deleteRelationships(item: DBModel) {
    }

    /**
     * Marks the records as deleted and stores them.
     *
     * [broadcast] determines whether the records
     * are synced afterwards.
     */
    open suspend fun deleteAndSync(items: List<DBModel>, broadcast: Boolean) {
        items.forEach {
            if (it is SoftDeletable) {
                // Only SoftDeletable records get a timestamp; all others are marked through
                // syncState alone.
                it.deletedAt = Clock.currentTimeMillis()
            }
            it.syncState = SyncState.deleted
        }
        // The marks are stored in one dao.update before sync is launched, so the local state is
        // saved even if the background sync fails.
        dao.update(items)
        if (broadcast) {
            sync(items)
        }
    }

    /**
     * Marks the record as deleted and stores it.
     *
     * [broadcast] determines whether the record
     * is synced afterwards.
     */
    open suspend fun deleteAndSync(item: DBModel, broadcast: Boolean) {
        if (item is SoftDeletable) {
            item.deletedAt = Clock.currentTimeMillis()
        }
        item.syncState = SyncState.deleted
        // Unlike the list version, this writes through super.update rather than calling dao
        // directly.
        super.update(item)
        if (broadcast) {
            sync(listOf(item))
        }
    }

    /**
     * Marks the records as deleted and syncs them.
     */
    override suspend fun delete(items: List<DBModel>) {
        deleteAndSync(items, true)
    }

    /**
     * Marks the record as deleted and syncs it.
     */
    override suspend fun delete(item: DBModel) {
        deleteAndSync(item, true)
    }

    fun sync(
        models: List<DBModel>
    ) {
        // Fire-and-forget: the caller's suspend call returns before _syncData finishes.
        coroutineScope.launch {
            _syncData(models)
        }
    }

    /**
     * Inserts the records and syncs them.
     */
    override suspend fun insert(
        items: List<DBModel>
    ) {
        insertAndSync(items, true)
    }

    /**
     * Inserts the record and syncs it.
     */
    override suspend fun insert(
        item: DBModel
    ) {
        insertAndSync(item, true)
    }

    open suspend fun insertAndSync(
        items: List<DBModel>,
        broadcast: Boolean
    ) {
        super.insert(items)
        if (broadcast) {
            sync(items)
        }
    }

    open suspend fun insertAndSync(
        item: DBModel, broadcast: Boolean
    ) {
        super.insert(item)
        if (broadcast) {
            sync(listOf(item))
        }
    }

    /**
     * Updates the records and syncs them.
     */
    override suspend fun update(
        items: List<DBModel>
    ) {
        updateAndSync(items, true)
    }

    /**
     * Updates the record and syncs it.
     */
    override suspend fun update(
        item: DBModel
    ) {
        updateAndSync(item, true)
    }

    open suspend fun updateAndSync(
        items: List<DBModel>, broadcast: Boolean
    ) {
        super.update(items)
        if (broadcast) {
            sync(items)
        }
    }

    open suspend fun updateAndSync(
        item: DBModel, broadcast: Boolean
    ) {
        super.update(item)
        if (broadcast) {
            sync(listOf(item))
        }
    }

    /**
     * Upserts the records and syncs them.
     */
    override suspend fun upsert(
        items: List<DBModel>
    ) {
        upsertAndSync(items, true)
    }

    /**
     * Upserts the record and syncs it.
     */
    override suspend fun upsert(
        item: DBModel
    ) {
        upsertAndSync(item, true)
    }

    /**
     * Merges a server response into local storage and returns only the records that were upserted.
     */
    override suspend fun handleResponse(
        dbModels: List<DBModel>,
        apiModels: List<APIModel>
    ): List<DBModel> {

        val upsertList = mutableListOf<DBModel>()
        val deleteList = mutableListOf<DBModel>()

        apiModels.forEach { apiModel ->

            val dbModel = dbModels.find { it.id == apiModel.id }

            // Example: with local records [A, B] and a response of [A marked deleted, C], A is
            // queued for deletion and C is converted and upserted. A deleted API model with no
            // local copy falls through to the else branch and is still converted and upserted.
            val toUpsert = if (apiModel.isDeleted && dbModel != null) {
                deleteList.add(dbModel)
                null
            } else {
                fromApiModel(
                    apiModel, dbModel
                ).apply {
                    // Records taken from the server are marked synced so that getUnsynced does not
                    // send them back.
                    syncState = SyncState.synced
                }
            }

            toUpsert?.let { upsertList.add(it) }
        }

        // Upserts are written before any deletions run.
        dao.upsert(upsertList)
        deleteList.forEach { deleteOffline(it) }
        return upsertList
    }

    open suspend fun upsertAndSync(items: List<DBModel>, broadcast: Boolean) {
        super.upsert(items)
        if (broadcast) {
            sync(items)
        }
    }

    open suspend fun upsertAndSync(item: DBModel, broadcast: Boolean) {
        super.upsert(item)
        if (broadcast) {
            sync(listOf(item))
        }
    }
}
