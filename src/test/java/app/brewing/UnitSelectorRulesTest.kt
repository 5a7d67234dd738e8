/*
 * Checks UnitSelectorViewModel against the settings from MeasureTestSetup and a SyncService built
 * over an in-memory Room database and every repository that SyncService takes. The first test
 * reads the rows the view model publishes in unitsFlowWrapper, one per measurement type of the
 * current app config. The second fires unit selections through LaunchIoCoroutine and reads back
 * what resolveUnit returns. Rows and saved units appear asynchronously, so both tests wait by
 * advancing the Robolectric main looper in small steps before asserting.
 */
package app.brewing

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.measure.MeasureTestSetup
import app.network.SyncService
import app.network2.testApiService
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepositoryImpl
import app.repository.RecipeRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.repository.ZenmeVanSyncRepository
import app.settings.MeasurementType
import app.ui.selection.SelectUnit
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.ColorUnit
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.UnitEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The unit selector: a row per measurement type with the unit stored for it, and a picked unit saved where one can be. */
@RunWith(RobolectricTestRunner::class)
class UnitSelectorRulesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = MeasureTestSetup(context).settings
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Drops every message and reports 0 deleted rows, so the sync path's logging has no effect on
     * the test.
     */
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long) = 0
    }
    // Nothing answers on this port: the sync a save requests fails and is logged
    private val api = testApiService(log, baseUrl = "http://127.0.0.1:9/")
    /**
     * SyncService takes each repository, and all of them share this database's DAOs, the same
     * settings and the same API service.
     */
    private val sync = SyncService(
        context, log, api,
        ProjectRepositoryImpl(log, settings, db.dataDao(), db.projectDao(), db.localDataDao(), db.instrumentAssociationDao(), db.instrumentDao(), api),
        ProjectDataRepositoryImpl(log, settings, db.projectDao(), db.recordingAdditionalValueDao(), api),
        ZenmeVanSyncRepository(db.localDataDao(), api, log, settings),
        RecipeRepositoryImpl(log, settings, db.recipeDao(), api),
        RecordingLabelRepositoryImpl(log, settings, db.labelDao(), api),
        RecordingCustomValueRepositoryImpl(log, settings, db.recordingCustomValueDao(), db.recordingAdditionalValueDao(), api),
        settings, Dispatchers.IO,
    )

    @After
    fun close() = db.close()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to five seconds of wall time, idling the main looper for 10 ms per step. On
        // timeout it returns silently, so the assertion that follows reports the failure.
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    @Test
    fun eachTypeOfTheAppIsARowWithItsStoredUnitAndPlatoShowsAsTheBeerCoefficient() {
        // Plato is stored as the density meter's default before the view model is built, so the
        // rows it loads already reflect it.
        runBlocking { settings.saveDensityMeterDefaultUnit(UnitEnum.plato) }
        val viewModel = UnitSelectorViewModel(settings, sync)
        waitFor { viewModel.unitsFlowWrapper.value.isNotEmpty() }
        val rows = viewModel.unitsFlowWrapper.value
        val types = JalreZoApp.currentApp.appConfig.measurementTypes
        assertEquals(types.map { it.title }, rows.map { it.title })
        // For a stored Plato, the density row shows the beer coefficient unit, not Plato itself.
        assertEquals(UnitEnum.specificGravityBeerCoefficient, rows[types.indexOf(MeasurementType.density)].selectedUnit)
        assertEquals(JalreZoApp.currentApp.appConfig.defaultTemperatureUnit, rows[types.indexOf(MeasurementType.temperature)].selectedUnit)
    }

    @Test
    fun aPickedColourUnitIsStoredButADensityUnitIsNot() {
        val viewModel = UnitSelectorViewModel(settings, sync)
        // Read before any selection, so the last check compares against the view model's own
        // resolved default rather than a fixed unit.
        val defaultDensity = runBlocking { viewModel.resolveUnit(MeasurementType.density) }
        // The selection's coroutine launches the save on the view model's scope
        LaunchIoCoroutine(viewModel, SelectUnit(ColorUnit.ebc), null).invoke(GlobalScope, null)
        // The colour save completes asynchronously, so the test polls resolveUnit until EBC comes
        // back.
        waitFor { runBlocking { viewModel.resolveUnit(MeasurementType.color) } == ColorUnit.ebc }
        assertEquals(ColorUnit.ebc, runBlocking { viewModel.resolveUnit(MeasurementType.color) })
        LaunchIoCoroutine(viewModel, SelectUnit(UnitEnum.brix), null).invoke(GlobalScope, null)
        // A density pick that is not saved changes nothing that could be polled for. The test
        // idles a fixed 300 ms and then expects the default to be unchanged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(defaultDensity, runBlocking { viewModel.resolveUnit(MeasurementType.density) })
    }
}
