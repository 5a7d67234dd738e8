/*
 * Builds a real `RecordingViewModel` over an in-memory Room database and an API service aimed at
 * `CloudStubRule`'s server. `RecordingValueSaver` is then run directly against a `LiveDataScope`
 * that only records what it emits. A test stores a project and one recording, sets `nameInput`,
 * and calls the saver. It then checks the rows in `recordingAdditionalValueDao`, the recording's
 * `updatedAt`, and each emitted `ResultState`.
 */
package app.recording

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.error.CodedFailure
import app.network.MasterApiService
import app.network2.testApiService
import app.repository.ProjectDataRepositoryImpl
import app.repository.RecordingAdditionalValueRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.result.ResultState
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.local.RecordingCustomValueDefaultType
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.DisposableHandle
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

/** An additional value typed for a recording, saved through RecordingValueSaver on RecordingViewModel. */
@RunWith(RobolectricTestRunner::class)
class RecordingValueSaverTest {
    /**
     * A fresh server for each test, which the repositories built in `setUp` reach through
     * `testApiService`.
     */
    @get:Rule
    val cloud = CloudStubRule()
    private lateinit var db: AppDatabase
    private lateinit var viewModel: RecordingViewModel
    /**
     * Every state the saver emits, in order. The tests check their statuses and the failure's
     * code.
     */
    private val emitted = mutableListOf<ResultState<Unit>>()
    /**
     * A minimal scope that appends each emission and reports the last one as `latestValue`.
     * `emitSource` attaches nothing.
     */
    private val scope = object : LiveDataScope<ResultState<Unit>> {
        override val latestValue: ResultState<Unit>? get() = emitted.lastOrNull()
        override suspend fun emit(value: ResultState<Unit>) { emitted += value }
        override suspend fun emitSource(source: LiveData<ResultState<Unit>>): DisposableHandle = DisposableHandle { }
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // In memory, so each test starts with empty tables. `tearDown` closes it.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        // The same JSON settings as the app's client, passed in so the repositories decode the
        // server's answers in the same way.
        val json = Json { encodeDefaults = true; ignoreUnknownKeys = true; allowStructuredMapKeys = true }
        val api = testApiService(log, json)
        // A random file name, because all tests share `filesDir` and a reused store would carry
        // settings over between tests.
        val settings = MeasurementSettingsRepository(context,
            PreferenceDataStoreFactory.create { File(context.filesDir, "settings-${UUID.randomUUID()}.preferences_pb") })
        // The project and custom-value repositories get the API service. The additional-value
        // repository works only on the local DAO.
        viewModel = RecordingViewModel(settings, log,
            ProjectDataRepositoryImpl(log, settings, db.projectDao(), db.recordingAdditionalValueDao(), api),
            RecordingCustomValueRepositoryImpl(log, settings, db.recordingCustomValueDao(), db.recordingAdditionalValueDao(), api),
            RecordingAdditionalValueRepositoryImpl(db.recordingAdditionalValueDao()))
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Inserts the parent project first, because the recording refers to it by `projectId`.
     * Timestamp 2000 is what the first test later checks `updatedAt` against.
     */
    private fun storedRecording(): ProjectData = runBlocking {
        val project = ZenmeVanEntity(name = "Cider", measureType = MeasureType.densitymeter, createdAt = 1000)
        db.dataDao().insert(project)
        val recording = ProjectData(id = UUID.randomUUID(), projectId = project.id, temperature = 18.0,
            measuredValue = 1.010, deviceType = DeviceType.ED2.type, createdAt = 2000, updatedAt = 2000)
        db.projectDao().insert(recording)
        recording
    }

    @Test
    fun aTypedValueIsStoredOncePerTypeAndTheRecordingMarkedChanged() = runBlocking {
        val recording = storedRecording()
        // The saver is built for one value type and one recording, and is called as a function
        // with the scope.
        val save = RecordingValueSaver(viewModel, RecordingCustomValueDefaultType.phValue, recording.id)

        // The saver reads the typed text from `nameInput` each time it runs.
        viewModel.nameInput.value = "3.4"
        save(scope)
        viewModel.nameInput.value = "3.6"
        // The second save of the same type must replace the first value, not add a second row.
        save(scope)

        val values = db.recordingAdditionalValueDao().getAllByRecordingId(recording.id)
        // One row holding the last value, 3.6, proves the second save overwrote the 3.4.
        assertEquals(listOf("phValue" to 3.6), values.map { it.typeIdentifier to it.value })
        assertTrue(emitted.all { it.status == ResultState.Status.SUCCESS })
        // Saving a value also marks the recording itself as changed, by moving `updatedAt` past
        // 2000.
        assertTrue(db.projectDao().get(recording.id)!!.updatedAt!! > 2000)
    }

    @Test
    fun aValueThatIsNoNumberIsNotStoredAndReportsTheError() = runBlocking {
        val recording = storedRecording()
        // Text that does not parse as a number.
        viewModel.nameInput.value = "sour"

        RecordingValueSaver(viewModel, RecordingCustomValueDefaultType.totalAcid, recording.id)(scope)

        // Nothing is stored for the recording.
        assertEquals(emptyList<Any>(), db.recordingAdditionalValueDao().getAllByRecordingId(recording.id))
        // Exactly one emission, a failure whose `CodedFailure` carries the string resource shown
        // for an empty or invalid key and value.
        assertEquals(R.string.recording_primary_value_key_and_value_empty_error,
            (emitted.single().throwable as CodedFailure).code)
    }
}
