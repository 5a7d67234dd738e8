/*
 * Drives ProjectRepositoryImpl and ProjectDataRepositoryImpl over an in-memory Room database and
 * the server of CloudStubRule, with a signed-in user written to a new preferences file in setUp.
 * Inserts and gravity updates made through the repositories are sent in the background. The
 * round-trip test therefore polls each row's syncState before its next step, then wipes the local
 * tables and reads everything back through syncProjects. The other tests call the merge helpers
 * directly to check how server data changes local rows, states and instrument links.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.measurement.model.InstrumentMeasurementObject
import app.measurement.model.InstrumentMeasurementsList
import app.network.MasterApiService
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A project and its recordings written through ProjectRepositoryImpl and ProjectDataRepositoryImpl,
 * synced to the cloud stand-in and read back from it.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectRepositorySyncTest {
    @get:Rule
    val cloud = CloudStubRule()
    private lateinit var db: AppDatabase
    private lateinit var projects: ProjectRepositoryImpl
    private lateinit var recordings: ProjectDataRepositoryImpl

    @Before
    fun setUp() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        // Drops every message and reports that no logs were deleted.
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}

            override suspend fun flushPendingLogs() {}

            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        // encodeDefaults writes default-valued fields, ignoreUnknownKeys skips server fields the
        // models lack, and allowStructuredMapKeys permits maps whose keys are objects.
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
        val api = testApiService(log, json)
        // A random file name gives each test its own DataStore file, as DataStore refuses two
        // active instances on one file in a process.
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") }
        // Signed in: the repositories fetch from the cloud only for a signed-in user.
        store.edit { it[stringPreferencesKey("export")] = "user" }
        val settings = MeasurementSettingsRepository(context, store)
        projects = ProjectRepositoryImpl(log, settings, db.dataDao(), db.projectDao(), db.localDataDao(),
            db.instrumentAssociationDao(), db.instrumentDao(), api)
        recordings = ProjectDataRepositoryImpl(log, settings, db.projectDao(), db.recordingAdditionalValueDao(), api)
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Blocks the thread and checks condition every 20 ms. It throws "timed out waiting for $what"
     * once 5 seconds pass without the condition holding.
     */
    private fun waitFor(what: String, condition: suspend () -> Boolean) = runBlocking {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    @Test
    fun aProjectAndItsRecordingAreSyncedToTheServerAndReadBackFromIt() = runBlocking {
        val project = ZenmeVanEntity(name = "Pale Ale", measureType = MeasureType.densitymeter, createdAt = 1000)
        projects.insert(project)
        // Each change is sent in the background; the next one waits so the server keeps the newest.
        waitFor("the new project to be synced") { db.dataDao().get(project.id)?.syncState == SyncState.synced }
        // The original gravity reading: 1.048 from DeviceType.ED2 at createdAt 2000.
        val og = ProjectData(id = UUID.randomUUID(), projectId = project.id, temperature = 20.0, measuredValue = 1.048,
            deviceType = DeviceType.ED2.type, createdAt = 2000, notes = "pitched")
        recordings.insert(og)
        waitFor("the recording to be synced") { db.projectDao().get(og.id)?.syncState == SyncState.synced }
        // Passes the row as re-read from the database, which carries the synced state, rather than
        // the project object built above.
        projects.updateOriginalGravity(db.dataDao().get(project.id)!!, og, true)
        // The row was already synced after the first wait, so the condition also needs
        // originalGravityId to equal og's id before it counts the update as stored and sent.
        waitFor("the project to be synced") {
            db.dataDao().get(project.id)?.let { it.syncState == SyncState.synced && it.originalGravityId == og.id } == true
        }
        // Setting an original gravity moves the project to fermenting.
        assertEquals(ProjectState.fermenting, projects.get(project.id)!!.state)

        // A new device: nothing stored here; the sync brings back the project with its original gravity.
        db.projectDao().removeByProjectId(project.id)
        // With both tables empty, everything below must come from the server.
        db.dataDao().deleteAllProjects()
        // single() asserts the server returns exactly one project.
        val synced = projects.syncProjects()!!.single()
        assertEquals("Pale Ale", synced.name)
        assertEquals(og.id, synced.originalGravityId)
        assertEquals(ProjectState.fermenting, synced.state)
        // Both reads give the recording exactly as inserted except for syncState, so temperature,
        // value, device type, date and notes survive the round trip.
        assertEquals(listOf(og.copy(syncState = SyncState.synced)), recordings.fetchApiModels(synced))
        assertEquals(listOf(og.copy(syncState = SyncState.synced)), recordings.fetchProjectData(synced))
    }

    @Test
    fun aProjectDeletedInTheCloudIsRemovedHereWithItsRecordings() = runBlocking {
        // Stored straight through the DAO as already synced, bypassing the repository's sending.
        val project = ZenmeVanEntity(name = "Lager", measureType = MeasureType.densitymeter).apply { syncState = SyncState.synced }
        db.dataDao().insert(project)
        db.projectDao().insert(ProjectData(id = UUID.randomUUID(), projectId = project.id, measuredValue = 1.044))
        // softDeleteProjects gets the project in its API form. Afterwards the project and its
        // recording are gone locally and fetchProject finds nothing.
        projects.softDeleteProjects(listOf(projects.toApiProject(project)))

        assertNull(projects.fetchProject(project.id))
        assertNull(db.dataDao().get(project.id))
        assertEquals(emptyList<ProjectData>(), db.projectDao().getByProjectId(project.id))
    }

    @Test
    fun anOriginalGravityTheDeviceDoesNotHaveIsDroppedAndTheProjectIsPlanned() = runBlocking {
        // The original gravity id matches no stored recording.
        val project = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter,
            originalGravityId = UUID.randomUUID(), state = ProjectState.fermenting)
        // Merging it with null as the second argument drops the unknown original gravity and
        // resets the state to planned.
        val merged = projects.mapApiProject(projects.toApiProject(project), null)
        assertNull(merged.originalGravityId)
        assertEquals(ProjectState.planned, merged.state)
    }

    @Test
    fun anInstrumentSyncReplacesItsOldRecordingsButKeepsTheChosenGravities() = runBlocking {
        val projectId = UUID.randomUUID()
        // Builds an instrument recording already marked synced.
        fun stored(createdAt: Long) = ProjectData(id = UUID.randomUUID(), projectId = projectId,
            deviceType = DeviceType.TILT.type, measuredValue = 1.050, createdAt = createdAt, syncState = SyncState.synced)
        val og = stored(100)
        val stale = stored(200)
        // A manually entered value with no device type, dated 250.
        val manual = ProjectData(id = UUID.randomUUID(), projectId = projectId, manualValue = 12.0, createdAt = 250)
        db.projectDao().insert(listOf(og, stale, manual))

        // Two new readings at 300 and 400 arrive for DeviceType.TILT, with og's id passed as the
        // chosen gravity. The stale reading at 200 is removed, while og stays even though it is
        // older.
        recordings.syncDeviceMeasurements(
            InstrumentMeasurementsList(listOf(InstrumentMeasurementObject(18.0, 1.020, 300), InstrumentMeasurementObject(18.5, 1.012, 400))),
            projectId, DeviceType.TILT.type, og.id, null)

        val kept = recordings.fetchProjectData(ZenmeVanEntity(id = projectId))
        // Newest first: the two instrument readings, the manual recording and the original gravity.
        assertEquals(listOf(400L, 300L, 250L, 100L), kept.map { it.createdAt })
        // Each reading's third value became createdAt and its second became measuredValue, so the
        // newest row, at 400, holds 1.012.
        assertEquals(1.012, kept.first().measuredValue!!, 0.0)
    }

    @Test
    fun aSyncedProjectKeepsTheInstrumentLinksOfTheProjectsNotInTheSync() = runBlocking {
        val lager = ZenmeVanEntity(name = "Lager", measureType = MeasureType.densitymeter)
        val stout = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter)
        // Lager has an instrument link but is not part of the sync below.
        db.instrumentAssociationDao().insert(listOf(InstrumentAssociation(null, "tilt-red", 100, null, lager.id)))
        projects.insertInstrumentAssociations(listOf(projects.toApiProject(stout)))
        assertEquals(listOf("tilt-red"), db.instrumentAssociationDao().getByProjectId(lager.id)?.map { it.instrumentId })
    }

    @Test
    fun clearingTheFinalGravityTakesACompletedProjectBackToFermenting() = runBlocking {
        val project = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter, originalGravityId = UUID.randomUUID(),
            finalGravityId = UUID.randomUUID(), state = ProjectState.completed)
        db.dataDao().insert(project)
        projects.updateFinalGravity(project, null, false)
        assertEquals(ProjectState.fermenting, projects.get(project.id)!!.state)
    }
}
