/*
 * Tests ArchivedProjectsViewModel against a ProjectRepositoryImpl built by hand over an in-memory
 * Room database, a no-op logger, the test API service and a DataStore with the "export" key set.
 * Projects reach the cloud stub through api.uploadProjects. The view model's LiveData is then
 * observed and polled with waitFor, which idles the main looper between checks. The cloud stub is
 * a per-test rule here, so each test instance gets its own.
 */
package com.jalrezo.masterapp.projects.archive

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ZenmeVanEntity
import app.network.MasterApiService
import app.network2.testApiService
import app.repository.ProjectRepositoryImpl
import app.result.ResultState
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The archive's view model lists the projects archived in the cloud and recovers one onto this device. */
@RunWith(RobolectricTestRunner::class)
class ArchivedProjectsViewModelTest {
    @get:Rule
    val cloud = CloudStubRule()
    /**
     * Built fresh in setUp and closed in tearDown, so no rows carry over between tests.
     */
    private lateinit var db: AppDatabase
    private lateinit var api: MasterApiService
    private lateinit var projects: ProjectRepositoryImpl
    private lateinit var settings: MeasurementSettingsRepository

    @Before
    fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // Logging is dropped, and deleteOlderThan reports 0 rows removed.
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}

            override suspend fun flushPendingLogs() {}

            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        // Passed to testApiService for the API's JSON; unknown keys in answers are skipped and
        // default values are written.
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
        api = testApiService(log, json)
        // A random file name gives each test a new store, since DataStore refuses two active
        // instances on one file in a process.
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") }
        // With this key set, the loads in the other tests succeed. The signed-out test removes it
        // and the load fails.
        store.edit { it[stringPreferencesKey("export")] = "user" }
        settings = MeasurementSettingsRepository(context, store)
        projects = ProjectRepositoryImpl(log, settings, db.dataDao(), db.projectDao(),
            db.localDataDao(), db.instrumentAssociationDao(), db.instrumentDao(), api)
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Idles the main looper before each read so posted LiveData updates land, then returns the
     * first non-null value and fails after 5 seconds. The read comes before the deadline check, so
     * a value ready at the last moment still counts.
     */
    private fun <T> waitFor(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun anArchivedProjectIsListedAndRecoveredOntoThisDevice() = runBlocking {
        val active = projects.toApiProject(ZenmeVanEntity(name = "Lager", measureType = MeasureType.densitymeter))
        val archived = projects.toApiProject(ZenmeVanEntity(name = "Old Stout", measureType = MeasureType.densitymeter))
            .apply { archivedAt = 5000 }
        api.uploadProjects(listOf(active, archived)).getOrThrow()

        val viewModel = ArchivedProjectsViewModel(projects)
        // An empty observer keeps the LiveData active, so it emits even though nothing else
        // watches it.
        viewModel.archivedObjects.observeForever {}
        viewModel.loadArchivedObjects()
        // LOADING states are skipped; only a SUCCESS carrying data ends the wait.
        val listed = waitFor("the archive to load") {
            viewModel.archivedObjects.value?.takeIf { it.status == ResultState.Status.SUCCESS }?.data
        }
        assertEquals(listOf("Old Stout"), listed.map { it.name })

        val recovered = viewModel.recoverObjects(listed)
        recovered.observeForever {}
        waitFor("the recovery") { recovered.value?.takeIf { it.status == ResultState.Status.SUCCESS } }
        // The recovered project is now stored in dataDao under its cloud id.
        assertNotNull(db.dataDao().get(archived.id))
        // After recovery the view model emits again; this waits for the SUCCESS whose list is
        // empty.
        assertEquals(emptyList<Any>(), waitFor("the list to shrink") {
            viewModel.archivedObjects.value?.takeIf { it.status == ResultState.Status.SUCCESS && it.data!!.isEmpty() }?.data
        })
    }

    @Test
    fun aBatchTheSyncStoredArchivedIsRecoveredOverTheStoredRow() = runBlocking {
        val archived = projects.toApiProject(ZenmeVanEntity(name = "Old Stout", measureType = MeasureType.densitymeter))
            .apply { archivedAt = 5000 }
        api.uploadProjects(listOf(archived)).getOrThrow()
        // As the sync stores it: on this device, archived (the batches list hides it).
        db.dataDao().upsert(ZenmeVanEntity(id = archived.id, name = "Old Stout", measureType = MeasureType.densitymeter, archivedAt = 5000))

        val viewModel = ArchivedProjectsViewModel(projects)
        val recovered = viewModel.recoverObjects(listOf(archived))
        recovered.observeForever {}
        // Any state past LOADING ends the wait, so an ERROR fails on the next assert instead of
        // timing out.
        waitFor("the recovery") { recovered.value?.takeIf { it.status != ResultState.Status.LOADING } }
        assertEquals(ResultState.Status.SUCCESS, recovered.value!!.status)
        assertEquals(null, db.dataDao().get(archived.id)!!.archivedAt)
    }

    @Test
    fun aTickedBatchIsSentWithoutItsTick() {
        val project = runBlocking { projects.toApiProject(ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter)) }
        project.setSelected(true)
        // Default Json settings are used, so ApiProject.serializer() alone decides which fields
        // are written.
        val sent = Json.encodeToString(ApiProject.serializer(), project)
        assertEquals(false, sent.contains("checked"))
        // Decoding the text back also gives false, so the tick does not survive a round trip.
        assertEquals(false, Json { ignoreUnknownKeys = true }.decodeFromString(ApiProject.serializer(), sent).getSelected())
    }

    @Test
    fun signedOutTheArchiveEndsInAnErrorInsteadOfAList() = runBlocking {
        // Removes the key that setUp wrote, in the same store the repository reads.
        settings.store.edit { it.remove(stringPreferencesKey("export")) }
        val viewModel = ArchivedProjectsViewModel(projects)
        viewModel.archivedObjects.observeForever {}
        viewModel.loadArchivedObjects()
        val state = waitFor("the archive to fail") {
            viewModel.archivedObjects.value?.takeIf { it.status == ResultState.Status.ERROR }
        }
        assertEquals("User not logged in", state.throwable!!.message)
        assertEquals(null, state.data)
    }
}
