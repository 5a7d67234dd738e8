/*
 * Builds a SyncStateResetter from the test application's container and seeds three recording
 * labels, in the synced, recovered and modified states, through the history DAO. It also seeds one
 * instrument through the chapter DAO. It then runs the resetter's flow to its end and reads both
 * tables back through the same DAOs.
 */
package account2

import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.AppContainer
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Keeping the data on logout: synced and recovered rows go back to created, others keep their state, instruments go. */
@RunWith(RobolectricTestRunner::class)
class SyncStateResetterTest {
    @Test
    fun onlySyncedAndRecoveredRowsAreResetAndTheInstrumentsCleared() = runBlocking {
        val container = ApplicationProvider.getApplicationContext<MasterApp>().appContainer
        val resetter = SyncStateResetter(Dispatchers.IO, container.createApiService(),
            container.dataStoreRepository.get() as MeasurementSettingsRepository, container.pageDao, container.tagDao,
            AppContainer.provideUserDao(container), container.folderDao, container.historyDao, container.noteDao,
            container.chapterDao, container.bookDao)
        val states = listOf(SyncState.synced, SyncState.recovered, SyncState.modified)
        // Each name carries a random UUID, so the three rows stay distinct and can be found again
        // by apiName whatever else the table holds.
        val labels = states.map { state -> RecordingLabel("label-${UUID.randomUUID()}").apply { syncState = state } }
        container.historyDao.insert(labels)
        container.chapterDao.upsert(listOf(Instrument(id = "tilt-1", name = "Tilt", type = InstrumentType.tilt,
            ingestionEndpoint = "", createdAt = 0, updatedAt = 0)))

        // The resetter is invoked with Unit and returns a flow, and collect() drives that flow to
        // completion, so the checks below see every write it made.
        resetter(Unit).collect()

        val stored = container.historyDao.getAll().associateBy { it.apiName }
        // Traced per input: synced becomes created, recovered becomes created, and modified stays
        // modified. Mapping over labels keeps that input order, so the order of getAll is not
        // relied on.
        assertEquals(listOf(SyncState.created, SyncState.created, SyncState.modified), labels.map { stored.getValue(it.apiName).syncState })
        // The one instrument upserted before the reset must be gone after it.
        assertTrue(container.chapterDao.getAll().isEmpty())
    }
}
