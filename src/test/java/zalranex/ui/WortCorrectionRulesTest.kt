/*
 * Tests ZalraNexViewModel over a real ProjectRepositoryImpl backed by an in-memory Room database,
 * with a log repository that discards everything. screenFor stores a batch first, then builds the
 * view model, keeps projectLiveData observed and sets projectIdInput, and returns only once
 * correctionText is filled. save runs UpdateProjectContinuation in a liveData block and waits for
 * its first result.
 */
package zalranex.ui

import android.content.Context
import android.os.Looper
import androidx.lifecycle.liveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.ZenmeVanEntity
import app.measure.MeasureTestSetup
import app.network.MasterApiService
import app.network2.testApiService
import app.repository.ProjectRepositoryImpl
import app.result.ResultState
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** A batch's wort correction factor: shown from the batch, else the stored setting; saved onto the batch. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class WortCorrectionRulesTest {
    private lateinit var db: AppDatabase
    private lateinit var setup: MeasureTestSetup
    private lateinit var repository: ProjectRepositoryImpl

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // In memory, so every test starts from an empty database; tearDown closes it.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        setup = MeasureTestSetup(context)
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
            override suspend fun flushPendingLogs() {}
            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val api = testApiService(log, baseUrl = "http://localhost/")
        repository = ProjectRepositoryImpl(log, setup.settings, db.dataDao(), db.projectDao(), db.localDataDao(),
            db.instrumentAssociationDao(), db.instrumentDao(), api)
    }

    @After
    fun tearDown() = db.close()

    /**
     * Polls for up to 10 seconds: each round advances the paused main looper by 10 ms and sleeps 5
     * ms so background work can finish. On timeout it returns quietly and the caller's assertion
     * fails.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun screenFor(project: ZenmeVanEntity): ZalraNexViewModel {
        // Blocks until the row is stored, so the view model's lookup by id can find it.
        runBlocking { repository.insert(project) }
        return ZalraNexViewModel(repository, setup.settings).apply {
            // Gives the LiveData an active observer, since the test has no lifecycle owner of its
            // own.
            projectLiveData.observeForever {}
            projectIdInput.value = project.id
            runUntil { correctionText.value.isNotEmpty() }
        }
    }

    private fun save(viewModel: ZalraNexViewModel): ResultState<Unit>? {
        val result = liveData { UpdateProjectContinuation(viewModel).collect(this) }
        // A liveData block starts only while it is observed, so without this observer the save
        // would never run.
        result.observeForever {}
        // If nothing is emitted within the wait, null is returned and the status checks fail.
        runUntil { result.value != null }
        return result.value
    }

    @Test
    fun aBatchWithoutItsOwnFactorShowsTheStoredOneAndKeepsTheFactorTyped() {
        val batch = ZenmeVanEntity(name = "Pale Ale")
        val viewModel = screenFor(batch)
        // The app's default factor, 1.03, with two decimals.
        assertEquals("1.03", viewModel.correctionText.value)

        viewModel.correctionText.value = "1.05"
        assertEquals(ResultState.Status.SUCCESS, save(viewModel)?.status)
        assertEquals(1.05, runBlocking { repository.get(batch.id) }!!.zalraNexFactor!!, 1e-9)
    }

    @Test
    fun aBatchsOwnFactorComesFirst() {
        // The batch's own factor, 1.07, is shown instead of the stored default of 1.03.
        assertEquals("1.07", screenFor(ZenmeVanEntity(name = "Stout", zalraNexFactor = 1.07)).correctionText.value)
    }

    @Test
    fun nothingIsSavedBeforeTheBatchHasLoaded() {
        // No projectIdInput is set, so no batch loads and saving must report ERROR.
        val viewModel = ZalraNexViewModel(repository, setup.settings)
        assertEquals(ResultState.Status.ERROR, save(viewModel)?.status)
    }
}
