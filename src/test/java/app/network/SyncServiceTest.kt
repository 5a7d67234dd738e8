/*
 * Builds each device from an in-memory Room database, its own preference data store and a
 * testApiService client, all wired into a SyncService with the repository implementations. The
 * first test stores a recipe, a project, a recording and an ABV reading on one device and runs
 * runSync. It then checks that performFirstSync on a second device yields equal rows marked
 * synced. The second test checks three things: runSync sends nothing without the "export" key,
 * requestSync soon after a sync sends nothing, and syncWithoutThrottle sends the pending project.
 * The devices in a test share the CloudStubRule server and the logged list.
 */
package app.network

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.AbvReading
import app.brewing.project.ProjectData
import app.brewing.project.Recipe
import app.brewing.project.ZenmeVanEntity
import app.network2.testApiService
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepositoryImpl
import app.repository.RecipeRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.repository.ZenmeVanSyncRepository
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What one device stored offline is sent by its sync and arrives on a second device's first sync. */
@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {
    @get:Rule
    val cloud = CloudStubRule()
    private val databases = ArrayList<AppDatabase>()
    /**
     * Messages from all devices land here, and the first test expects the list to stay empty. Any
     * logged message fails that test.
     */
    private val logged = ArrayList<String>()

    @After
    fun stop() {
        databases.forEach { it.close() }
    }

    /** One device, signed in to the account unless told otherwise: its own database and settings. */
    private fun device(signedIn: Boolean = true): Pair<AppDatabase, SyncService> = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The database lives in memory, so every device starts empty and nothing remains after
        // close.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().also { databases.add(it) }
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {
                logged.add(message)
            }

            override suspend fun flushPendingLogs() {}

            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
        val api = testApiService(log, json)
        // A random file name keeps each device's settings apart inside the one filesystem.
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") }
        // Device(signedIn = false) leaves "export" unset, and the second test shows that such a
        // device sends nothing.
        if (signedIn) store.edit { it[stringPreferencesKey("export")] = "user" }
        val settings = MeasurementSettingsRepository(context, store)
        // Every repository shares one api, one settings repository and one log, so they all see
        // the same signed-in state and write to the same list.
        db to SyncService(
            context, log, api,
            ProjectRepositoryImpl(log, settings, db.dataDao(), db.projectDao(), db.localDataDao(),
                db.instrumentAssociationDao(), db.instrumentDao(), api),
            ProjectDataRepositoryImpl(log, settings, db.projectDao(), db.recordingAdditionalValueDao(), api),
            ZenmeVanSyncRepository(db.localDataDao(), api, log, settings),
            RecipeRepositoryImpl(log, settings, db.recipeDao(), api),
            RecordingLabelRepositoryImpl(log, settings, db.labelDao(), api),
            RecordingCustomValueRepositoryImpl(log, settings, db.recordingCustomValueDao(), db.recordingAdditionalValueDao(), api),
            settings, Dispatchers.IO,
        )
    }

    @Test
    fun rowsStoredOfflineReachASecondDevice() = runBlocking {
        val (first, firstSync) = device()
        val recipe = Recipe(name = "Dubbel")
        // The project refers to the recipe by id, and the recording and ABV reading refer to the
        // project. The second device must receive all four rows for the lookups by project id to
        // return them.
        val project = ZenmeVanEntity(name = "Dubbel #1", measureType = MeasureType.densitymeter, recipeId = recipe.id, createdAt = 1000)
        val recording = ProjectData(id = UUID.randomUUID(), projectId = project.id, measuredValue = 1.062, temperature = 19.5,
            deviceType = DeviceType.ED2.type, createdAt = 2000)
        val abv = AbvReading(projectId = project.id, density = 1.012, densitymeterTemperature = 20.0, refractiveIndex = 1.3440, refractometerTemperature = 20.0,
            method = ABVCalculationMethod.beer, createdAt = 3000)
        first.recipeDao().insert(recipe)
        first.dataDao().insert(project)
        first.projectDao().insert(recording)
        first.localDataDao().insert(abv)

        firstSync.runSync()
        // After runSync, no recording is left unsynced and every project is marked synced.
        assertEquals(emptyList<ProjectData>(), first.projectDao().getUnsynced())
        assertTrue(first.dataDao().getAll().all { it.syncState == SyncState.synced })

        val (second, secondSync) = device()
        secondSync.performFirstSync()
        assertEquals(emptyList<String>(), logged)
        assertEquals(listOf(recipe.id), second.recipeDao().getAll().map { it.id })
        assertEquals(listOf("Dubbel #1"), second.dataDao().getAll().map { it.name })
        // Rows are compared whole: the received copy must equal the original except for syncState,
        // which becomes synced.
        assertEquals(listOf(recording.copy(syncState = SyncState.synced)), second.projectDao().getByProjectId(project.id))
        assertEquals(listOf(abv.copy(syncState = SyncState.synced)), second.localDataDao().getAbvRecordingsByProject(project.id))
    }

    @Test
    fun signedOutNothingIsSentAndARequestSoonAfterASyncWaits() = runBlocking {
        val (signedOut, signedOutSync) = device(signedIn = false)
        signedOut.dataDao().insert(ZenmeVanEntity(name = "Offline", measureType = MeasureType.densitymeter))
        signedOutSync.runSync()
        // An empty list means no request of any kind reached the server.
        assertEquals(emptyList<String>(), cloud.server.requests)

        val (first, firstSync) = device()
        firstSync.runSync()
        // This count includes the first device's sync; later counts are compared against it.
        val sent = cloud.server.requests.size
        first.dataDao().insert(ZenmeVanEntity(name = "Later", measureType = MeasureType.densitymeter))
        // Less than a minute after the last sync a requested sync is skipped; one asked for outright runs.
        firstSync.requestSync()
        // Gives requestSync time to send if it were going to; the count must not change.
        Thread.sleep(300)
        assertEquals(sent, cloud.server.requests.size)
        firstSync.syncWithoutThrottle()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds because the sync started above may finish after the call
        // returns.
        while (first.dataDao().getAll().single().syncState != SyncState.synced && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(SyncState.synced, first.dataDao().getAll().single().syncState)
        assertTrue(cloud.server.requests.contains("POST /projects"))
    }
}
