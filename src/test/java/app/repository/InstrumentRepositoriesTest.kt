/*
 * Covers three things: `MeasureRepository` keeping instruments fetched from the server in
 * `instrumentDao` and answering from them once the server is stopped; `CalibrationRepository`
 * allowing only one open association per instrument and batch; and the instruments screen's
 * permission callback replacing the stored rows with the server's list. Every test uses its own
 * in-memory database and its own `CloudStubRule` server. Server records are seeded as JSON
 * objects.
 */
package app.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.MasterApiService
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account's instruments (MeasureRepository) and a batch's instruments (CalibrationRepository). */
@RunWith(RobolectricTestRunner::class)
class InstrumentRepositoriesTest {
    @get:Rule
    val cloud = CloudStubRule()
    private val server get() = cloud.server
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), AppDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Takes the address explicitly, so a test can keep using `server.baseUrl` after stopping the
     * server.
     */
    private fun api(baseUrl: String): MasterApiService {
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        return testApiService(log, Json { ignoreUnknownKeys = true }, baseUrl)
    }

    /**
     * A full instrument record as the server returns it. `ingestionEndpoint` is built from the id
     * only to make each record distinct.
     */
    private fun seedInstrument(id: String, name: String) = server.seed("instruments", buildJsonObject {
        put("id", id); put("name", name); put("type", "tilt"); put("ingestionEndpoint", "https://example.org/$id")
        put("createdAt", 1L); put("updatedAt", 2L)
    })

    @Test
    fun theInstrumentsFetchedFromTheCloudAreKeptAndAnsweredWhenTheCloudCantBeHad() = runBlocking {
        seedInstrument("tilt-1", "Red Tilt")
        // The first fetch reaches the server and also stores the instrument in `instrumentDao`.
        assertEquals(listOf("Red Tilt"), MeasureRepository(db.instrumentDao(), api(server.baseUrl)).getInstruments().map { it.name })

        // Stopping the server makes every later request to the same address fail.
        server.stop()
        // A new repository on the same DAO. Its answers can only come from the rows stored by the
        // first fetch.
        val offline = MeasureRepository(db.instrumentDao(), api(server.baseUrl))
        assertEquals(listOf("tilt-1"), offline.getInstruments().map { it.id })
        assertEquals("Red Tilt", offline.getInstrument("tilt-1")?.name)
        // An id that was never stored gives null, not an error.
        assertNull(offline.getInstrument("unknown"))
    }

    @Test
    fun anInstrumentIsAttachedToABatchOnceUntilItsAssociationCloses() = runBlocking {
        val repository = CalibrationRepository(db.instrumentAssociationDao(), db.instrumentDao(), db.dataDao(), db.projectDao())
        val batch = UUID.randomUUID()
        // Opens an association starting at 100 with no end yet.
        repository.assignInstrument("tilt-1", batch, from = 100L)
        // Ignored, because an open association for the same instrument and batch already exists.
        // There is still only one row, from 100.
        repository.assignInstrument("tilt-1", batch, from = 200L)
        assertEquals(listOf(100L to null), db.instrumentAssociationDao().getByProjectId(batch)!!.map { it.from to it.to })

        // Ends the open association at 300, so the next assignment can open a new one.
        db.instrumentAssociationDao().closeOpen(300L, batch, "tilt-1")
        repository.assignInstrument("tilt-1", batch, from = 400L)
        // The closed row keeps both of its bounds, and the new row opens at 400.
        assertEquals(listOf(100L to 300L, 400L to null), db.instrumentAssociationDao().getByProjectId(batch)!!.map { it.from to it.to })
    }

    /** The permission answer of the instruments screen (devicestate/ScreenLambda kind 0): the stored rows become the account's. */
    @Test
    fun grantingThePermissionSyncsTheStoredInstrumentsWithTheCloud() {
        // The server knows only tilt-1.
        seedInstrument("tilt-1", "Red Tilt")
        // A row that exists only locally. After syncing, it must be gone.
        runBlocking { db.instrumentDao().upsert(listOf(Json { ignoreUnknownKeys = true }.decodeFromString<com.jalrezo.masterapp.data.model.remote.Instrument>(
            """{"id":"gone","name":"Old","type":"tilt","ingestionEndpoint":"x","createdAt":1,"updatedAt":1}"""))) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The model gets `MeasureRepository` and `InstrumentRepositoryImpl` on the same DAO and
        // server, so `devices` reflects whatever the sync leaves stored.
        val model = app.devicestate.DeviceStateModel(MeasureRepository(db.instrumentDao(), api(server.baseUrl)),
            repository.InstrumentRepositoryImpl(0, api(server.baseUrl), db.instrumentDao()), app.measure.MeasureTestSetup(context).settings)
        // `requestPending` marks a permission request as waiting for its answer.
        val handler = app.handler.ClickHandler().apply { requestPending.value = true }

        // When permission is denied, no sync happens and the request stays pending.
        app.devicestate.ScreenLambda(handler, model, context, 0).invoke(false)
        assertEquals(true, handler.requestPending.value)
        // When permission is granted, the sync starts. It finishes on other threads, so the test
        // polls below.
        app.devicestate.ScreenLambda(handler, model, context, 0).invoke(true)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s until `devices` lists only the server's instrument, draining the
        // main looper each round.
        while (model.devices.value.map { it.id } != listOf("tilt-1") && System.currentTimeMillis() < deadline) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        assertEquals(listOf("tilt-1"), model.devices.value.map { it.id })
        // Once the permission is granted, the pending request is cleared.
        assertEquals(false, handler.requestPending.value)
    }
}
