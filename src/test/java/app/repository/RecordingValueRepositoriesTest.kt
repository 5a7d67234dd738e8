/*
 * Checks RecordingLabelRepositoryImpl and RecordingCustomValueRepositoryImpl over an in-memory
 * Room database and the server of CloudStubRule. A new label must be sent as a POST to
 * /user/labels and marked synced, which leaves getSyncable empty. deleteAllCustom must remove the
 * user's own value kinds together with their recording values, while a kind that has a defaultType
 * stays with its values.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.LabelEntity
import app.brewing.project.RecordingValue
import app.network.MasterApiService
import app.network2.testApiService
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The label and custom value repositories over the new database and the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class RecordingValueRepositoriesTest {
    @get:Rule
    val cloud = CloudStubRule()
    private val server get() = cloud.server
    private lateinit var db: AppDatabase
    private lateinit var settings: MeasurementSettingsRepository
    private lateinit var api: MasterApiService
    /**
     * Discards every message and reports that no logs were deleted.
     */
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}

        override suspend fun flushPendingLogs() {}

        override suspend fun deleteOlderThan(timestamp: Long) = 0
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
        api = testApiService(log, json)
        // Each test gets its own preferences file, so no settings carry over between tests.
        settings = MeasurementSettingsRepository(context,
            PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") })
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun aNewLabelIsSyncedAndMarkedSynced() = runBlocking {
        val repository = RecordingLabelRepositoryImpl(log, settings, db.labelDao(), api)
        // The label is later looked up by the same text it was created with.
        repository.insert(RecordingLabel("dry hopped"))
        // Polls every 20 ms for up to 5 seconds until the background request has marked the label
        // synced.
        val deadline = System.currentTimeMillis() + 5000
        while (repository.get("dry hopped")?.syncState != SyncState.synced) {
            check(System.currentTimeMillis() < deadline) { "label not synced" }
            Thread.sleep(20)
        }
        assertTrue(server.requests.contains("POST /user/labels"))
        // A synced label is no longer offered for syncing.
        assertEquals(emptyList<RecordingLabel>(), repository.getSyncable())
    }

    @Test
    fun deletingTheUsersOwnValueKindsRemovesTheirValuesAndKeepsTheDefaults() = runBlocking {
        val repository = RecordingCustomValueRepositoryImpl(log, settings, db.recordingCustomValueDao(),
            db.recordingAdditionalValueDao(), api)
        // pH is marked as a default kind through defaultType, while gravity has none set here.
        val ph = LabelEntity("pH").apply { defaultType = RecordingCustomValueDefaultType.phValue }
        db.recordingCustomValueDao().insert(listOf(ph, LabelEntity("gravity")))
        val recording = UUID.randomUUID()
        val phValue = RecordingValue(typeIdentifier = "pH", value = 4.0, recordingId = recording)
        // One value of each kind on the same recording.
        db.recordingAdditionalValueDao().insert(listOf(phValue,
            RecordingValue(typeIdentifier = "gravity", value = 1.01, recordingId = recording)))

        repository.deleteAllCustom()

        // Only the default kind is left.
        assertEquals(listOf(ph), repository.getAll())
        // Its value is kept while the gravity value was deleted with its kind. The values are read
        // through a RecordingAdditionalValueRepositoryImpl over the same DAO.
        assertEquals(listOf(phValue), RecordingAdditionalValueRepositoryImpl(db.recordingAdditionalValueDao())
            .getAllByRecordingId(recording))
    }
}
