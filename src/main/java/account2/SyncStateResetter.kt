/*
 * Resets the stored sync bookkeeping so local rows count as not yet synced. It runs when the flow
 * from execute is collected, or when resetSyncStates is called directly. Six tables are read
 * whole, the synced or recovered rows are set to created in place, and each whole list is written
 * back. Two further tables are then emptied.
 */
package account2

import app.ble.coroutines.MeasurementSettingsRepository
import app.network.MasterApiService
import app.usecase.FlowUseCase
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.LabelDao
import com.jalrezo.masterapp.data.db.dao.LocalDataDao
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.model.local.SyncState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SyncStateResetter(
    dispatcher: CoroutineDispatcher,
    private val syncService: MasterApiService,
    private val dataStoreRepository: MeasurementSettingsRepository,
    private val dataDao: DataDao,
    private val projectDao: ProjectDao,
    private val zenmeVanDao: LocalDataDao,
    private val recordingDao: RecipeDao,
    private val labelDao: LabelDao,
    private val trackDao: RecordingCustomValueDao,
    private val syncDao: InstrumentDaoImpl,
    private val settingsDao: InstrumentAssociationDaoImpl
) : FlowUseCase<Unit, Any?>(dispatcher) {

    /**
     * The flow is cold and emits nothing, so the reset happens only when a collector runs it, and
     * the flow then completes with no values.
     */
    override fun execute(parameters: Unit): Flow<Any?> = flow {
        resetSyncStates()
    }

    /**
     * Sets every synced or recovered entity back to created, writes the full lists back
     * and then clears the two remaining tables.
     */
    suspend fun resetSyncStates() {
        // Rows in any other state keep it unchanged.
        val statesToCheck = listOf(SyncState.synced, SyncState.recovered)

        // Data
        val dataItems = dataDao.getAll()
        // filter returns a new list holding the same objects, so these assignments change the
        // items inside dataItems. For example, rows in states synced, created and recovered all
        // end up created before update receives the full list.
        dataItems.filter { it.syncState in statesToCheck }
            .forEach { it.syncState = SyncState.created }
        dataDao.update(dataItems)

        // Recordings
        val recordingItems = recordingDao.getAll()
        recordingItems.filter { it.syncState in statesToCheck }
            .forEach { it.syncState = SyncState.created }
        recordingDao.update(recordingItems)

        // Projects
        val projectItems = projectDao.getAll()
        projectItems.filter { it.syncState in statesToCheck }
            .forEach { it.syncState = SyncState.created }
        projectDao.update(projectItems)

        // ABVRecordings
        val zenmeVanItems = zenmeVanDao.getAll()
        zenmeVanItems.filter { it.syncState in statesToCheck }
            .forEach { it.syncState = SyncState.created }
        zenmeVanDao.update(zenmeVanItems)

        // RecordingLabels
        val recordingLabels = labelDao.getAll()
        recordingLabels.filter { it.syncState in statesToCheck }
            .forEach { it.syncState = SyncState.created }
        labelDao.update(recordingLabels)

        // The same reset is applied to the rows from trackDao.
        val labelItems = trackDao.getAll()
        labelItems.filter { it.syncState in statesToCheck }
            .forEach { it.syncState = SyncState.created }
        trackDao.update(labelItems)

        // These rows are deleted, not reset. Because this runs after the six updates, an exception
        // from an earlier call leaves this table and the next one untouched.
        syncDao.deleteAll()

        settingsDao.deleteAll()
    }
}
