/*
 * Drives AbvMeasurementViewModel against an in-memory Room database and a fresh settings store.
 * Each test saves through projectLookupSuspend, then checks both the returned ResultState and the
 * rows written. Every test inserts batches, saves an ABV method to settings and fills the four
 * readings, in varying order, before calling save(). save() runs the lookup inside a liveData
 * builder and awaits its value. Success returns the chosen batch and stores one ABV recording.
 * Failures come back as the result's throwable: StartAnotherMeasurement when a reading is missing,
 * and PickProjectError when no batch or two unarchived batches exist.
 */
package app.flow

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.liveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.ble.coroutines.AnalyticsLogger
import app.brewing.project.ZenmeVanEntity
import app.measure.MeasureTestSetup
import app.network.MasterApiService
import app.network2.testApiService
import app.repository.ProjectRepositoryImpl
import app.repository.ZenmeVanSyncRepository
import app.result.ResultState
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.measurement.viewmodels.PickProjectError
import com.jalrezo.masterapp.measurement.viewmodels.StartAnotherMeasurement
import com.jalrezo.masterapp.projects.await
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import kotlinx.serialization.json.Json

/** Saving an ABV measurement: to the one active batch, with all readings and a chosen method, else the error that tells what to do. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AbvSaveTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val setup = MeasureTestSetup(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Logging is discarded: log and flushPendingLogs do nothing, and deleteOlderThan reports zero
     * rows.
     */
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long) = 0
    }
    // Nothing answers on this port: a sync the saves start fails and is logged
    private val api = testApiService(log, baseUrl = "http://127.0.0.1:9/")
    /**
     * Both repositories are given this database's DAOs, the shared settings and the same
     * unreachable API, so rows the view model writes can be read back through the DAOs below.
     */
    private val viewModel = AbvMeasurementViewModel(
        ProjectRepositoryImpl(log, setup.settings, db.dataDao(), db.projectDao(), db.localDataDao(), db.instrumentAssociationDao(), db.instrumentDao(), api),
        ZenmeVanSyncRepository(db.localDataDao(), api, log, setup.settings),
        setup.settings, setup.units, log, AnalyticsLogger,
    )

    @After
    fun close() = db.close()

    /**
     * Inserts the entity and returns that same entity, whose id the tests compare with the batch
     * the save reports.
     */
    private fun batch(name: String) = ZenmeVanEntity(name = name, measureType = MeasureType.none, createdAt = 1000).also { runBlocking { db.dataDao().insert(it) } }

    /**
     * Blocks on the liveData built around the lookup; await is handed a predicate that accepts any
     * value, so the first emission becomes the result.
     */
    private fun save(): ResultState<ZenmeVanEntity> = liveData { projectLookupSuspend(this, viewModel) }.await { true }

    // density, its temperature, refractive index, its temperature (the screen's four readings)
    private fun readings() = viewModel.apply { startReading = 1.0100; endReading = 20.0; thirdReading = 1.3420; fourthReading = 20.0 }

    @Test
    fun aMeasurementIsSavedToTheOnlyBatchWithTheChosenMethod() {
        val batch = batch("Pils")
        runBlocking { setup.settings.saveAbvMethod(ABVCalculationMethod.beer) }
        readings()

        val result = save()
        assertEquals(ResultState.Status.SUCCESS, result.status)
        assertEquals(batch.id, result.data!!.id)
        val reading = runBlocking { db.localDataDao().getAbvRecordingsByProject(batch.id) }.single()
        assertEquals(listOf(1.0100, 20.0, 1.3420, 20.0), listOf(reading.density, reading.densitymeterTemperature, reading.refractiveIndex, reading.refractometerTemperature))
        assertEquals(4.19, reading.abv, 0.01)
        assertEquals(ABVCalculationMethod.beer, reading.method)
    }

    @Test
    fun anArchivedBatchListedFirstIsPassedOver() {
        // This archived batch is inserted before the active one, so a lookup that took the first
        // row instead of skipping archived ones would save to Old and fail the id check.
        runBlocking { db.dataDao().insert(ZenmeVanEntity(name = "Old", measureType = MeasureType.none, archivedAt = 2000)) }
        val batch = batch("Pils")
        runBlocking { setup.settings.saveAbvMethod(ABVCalculationMethod.beer) }
        readings()
        assertEquals(batch.id, save().data!!.id)
    }

    @Test
    fun withoutAReadingNothingIsSaved() {
        val batch = batch("Pils")
        readings()
        runBlocking { setup.settings.saveAbvMethod(ABVCalculationMethod.beer) }
        // NaN marks the fourth reading as missing; the save fails with StartAnotherMeasurement,
        // and the empty list checked next shows nothing was written.
        viewModel.fourthReading = Double.NaN
        assertTrue(save().throwable is StartAnotherMeasurement)
        assertEquals(emptyList<Any>(), runBlocking { db.localDataDao().getAbvRecordingsByProject(batch.id) })
    }

    @Test
    fun withNoBatchOrSeveralTheUserPicksOne() {
        runBlocking { setup.settings.saveAbvMethod(ABVCalculationMethod.beer) }
        readings()
        // Two cases, first with no batch at all and then with two unarchived ones, and both give
        // PickProjectError, because the lookup only picks a batch itself when exactly one is
        // available.
        assertTrue(save().throwable is PickProjectError)
        batch("Pils")
        batch("Stout")
        assertTrue(save().throwable is PickProjectError)
    }
}
