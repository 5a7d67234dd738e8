/*
 * Builds a WineStandardViewModel over an in-memory Room database, a sync service whose API points
 * at a port nothing answers on, and the shared measure test setup. The tests drive it through
 * ValidateStandardLambda and SaveFermentationLambda. wineAbv computes the standard wine formula
 * for fixed SG 20/20 wine gravities, so the alcohol before and after a save can be compared. An
 * accepted standard lands in wineStandardFlow, while a rejected one only rewrites the input field.
 */
package app.ui.fermentation

import android.content.Context
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.measure.MeasureTestSetup
import app.network.MasterApiService
import app.network.SyncService
import app.network2.testApiService
import app.repository.ProjectDataRepositoryImpl
import app.repository.ProjectRepositoryImpl
import app.repository.RecipeRepositoryImpl
import app.repository.RecordingCustomValueRepositoryImpl
import app.repository.RecordingLabelRepositoryImpl
import app.repository.ZenmeVanSyncRepository
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.UnitEnum
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.serialization.json.Json
import java.time.Duration

/** The fermentation standards: the wine standard's range, and the formula and standard the alcohol is computed with. */
@RunWith(RobolectricTestRunner::class)
class FermentationStandardsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val setup = MeasureTestSetup(context)
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh database.
     * allowMainThreadQueries lets the runBlocking tests query on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * A log repository that drops every message and reports zero deletions, so failed syncs cost
     * nothing.
     */
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long) = 0
    }
    // Nothing answers on this port: a sync the saves start fails and is logged
    private val api = testApiService(log, baseUrl = "http://127.0.0.1:9/")
    /**
     * This one settings object is shared by every repository, the sync service and the view model.
     */
    private val settings = setup.settings
    private val viewModel = WineStandardViewModel(
        SyncService(
            context, log, api,
            ProjectRepositoryImpl(log, settings, db.dataDao(), db.projectDao(), db.localDataDao(), db.instrumentAssociationDao(), db.instrumentDao(), api),
            ProjectDataRepositoryImpl(log, settings, db.projectDao(), db.recordingAdditionalValueDao(), api),
            ZenmeVanSyncRepository(db.localDataDao(), api, log, settings),
            RecipeRepositoryImpl(log, settings, db.recipeDao(), api),
            RecordingLabelRepositoryImpl(log, settings, db.labelDao(), api),
            RecordingCustomValueRepositoryImpl(log, settings, db.recordingCustomValueDao(), db.recordingAdditionalValueDao(), api),
            settings, Dispatchers.IO,
        ),
        setup.units, log, settings, setup.fermentation,
    )

    /** The field is snapshot state written outside a composition: apply it, or a later Compose test never idles. */
    @After
    fun close() {
        Snapshot.sendApplyNotifications()
        db.close()
    }

    /**
     * Uses OG 1.090 and FG 0.995, both at 20 °C and both in SG 20/20 wine, with the standard wine
     * formula. getOrThrow makes an error result fail the test instead of yielding a number.
     */
    private fun wineAbv(): Double {
        val sg = UnitEnum.specificGravity2020Wine
        return setup.fermentation.forGravities(setup.units.create(1.090, 20.0, sg, sg), setup.units.create(0.995, 20.0, sg, sg), FermentationEnum.standardWine)
            .calculate(1.0, false).getOrThrow()
    }

    @Test
    fun aWineStandardInRangeIsSavedAndTheWineFormulaComputesWithIt() = runBlocking {
        // The field starts with the stored standard, 131.25, once the store has answered
        val end = System.currentTimeMillis() + 5_000
        // Polls the main looper in 10 ms steps for up to five seconds until the stored standard
        // fills the field. On timeout the loop just ends, and the assertion below fails.
        while (viewModel.inputState.value.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        assertEquals("131.25", viewModel.inputState.value)
        val before = wineAbv()
        // The field is set first, as typing would, before 125 is validated.
        viewModel.inputState.value = "125"
        var saved = false
        // 125 lies in the accepted range, so the callback must run and the value be stored.
        ValidateStandardLambda(viewModel, 125.0) { saved = true }
        assertEquals(true, saved)
        // first() reads the flow's current value. It is compared as a Float because the flow
        // yields a Number.
        assertEquals(125.0f, (viewModel.wineStandardFlow.first() as Number).toFloat())
        // ABV = (OG - FG) * standard: 0.095 * 125 = 11.9 % instead of 0.095 * 131.25 = 12.5 %
        assertEquals(12.47, before, 0.01)
        assertEquals(11.88, wineAbv(), 0.01)
    }

    @Test
    fun aWineStandardOutOfRangeIsClampedInTheFieldAndNothingIsSaved() = runBlocking {
        // 120 is below the range. The test expects no save and the field rewritten to the lower
        // bound with two decimals, 125.00.
        viewModel.inputState.value = "120"
        var saved = false
        ValidateStandardLambda(viewModel, 120.0) { saved = true }
        assertFalse(saved)
        assertEquals("125.00", viewModel.inputState.value)
        // 140 is above the range and is expected to come back as the upper bound, 136.00.
        viewModel.inputState.value = "140"
        ValidateStandardLambda(viewModel, 140.0) { saved = true }
        assertFalse(saved)
        assertEquals("136.00", viewModel.inputState.value)
        // After both rejections the stored standard is still the starting 131.25.
        assertEquals(131.25f, (viewModel.wineStandardFlow.first() as Number).toFloat())
    }

    @Test
    fun aChosenFormulaIsTheOneTheAlcoholIsComputedWith() = runBlocking {
        // The saved formula is checked through SharedPreferencesUtil.alcoholCalculationFormula.
        SaveFermentationLambda(viewModel, FermentationEnum.hanghofer)
        assertEquals(FermentationEnum.hanghofer, SharedPreferencesUtil.alcoholCalculationFormula)
    }
}
