/*
 * Renders ProjectScreen through Compose's test rule over an in-memory database. The first test
 * checks that the sheet appears once the batch loads, and that updateFormula writes the new
 * fermentation method back through ProjectRepositoryImpl. Each wait polls for up to five seconds:
 * first for the "Learn more" text that marks a loaded sheet, then for the repository to return the
 * updated method. The second test uses a batch created without a fermentation method and only
 * waits for that same text to appear.
 */
package app.formula.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.ZenmeVanEntity
import app.measure.MeasureTestSetup
import app.network2.testApiService
import app.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A batch's formula sheet (`ProjectScreen`): it shows once the batch is loaded, and a picked formula is stored on the batch. */
@RunWith(RobolectricTestRunner::class)
class FormulaSheetRulesTest {
    @get:Rule
    val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val setup = MeasureTestSetup(context)
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val log = object : LogRepository {
        override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}
        override suspend fun flushPendingLogs() {}
        override suspend fun deleteOlderThan(timestamp: Long) = 0
    }
    // Nothing answers on this port: a sync the update starts fails and is logged
    private val api = testApiService(log, baseUrl = "http://127.0.0.1:9/")
    private val repository = ProjectRepositoryImpl(log, setup.settings, db.dataDao(), db.projectDao(), db.localDataDao(), db.instrumentAssociationDao(), db.instrumentDao(), api)
    /**
     * The view model gets the same repository instance the test reads from, so a formula it stores
     * is visible through repository.get.
     */
    private val viewModel = ProjectViewModel(setup.units, repository, setup.settings, setup.fermentation)

    @After
    fun close() = db.close()

    @Test
    fun theSheetShowsOnceTheBatchIsLoadedAndAPickedFormulaIsStored() {
        val batch = ZenmeVanEntity(name = "Pils", measureType = MeasureType.none, createdAt = 1000, fermentationMethod = FermentationEnum.hanghofer)
        runBlocking { db.dataDao().insert(batch) }
        compose.setContent { ProjectScreen(batch.id, viewModel, onClose = {}) }
        // waitUntil throws if no node with "Learn more" appears within 5000 ms, which fails the
        // test before the "Formula" check runs.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Learn more").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Formula").assertIsDisplayed()

        // runOnIdle waits for composition to settle and then calls updateFormula on the UI thread,
        // so the change is not raced against the first render.
        compose.runOnIdle { viewModel.updateFormula(FermentationEnum.standardBeer) }
        // The update is written asynchronously, so the condition re-reads the batch through
        // runBlocking on each poll until the stored method changes or the wait times out.
        compose.waitUntil(5_000) { runBlocking { repository.get(batch.id) }?.fermentationMethod == FermentationEnum.standardBeer }
        assertEquals(FermentationEnum.standardBeer, runBlocking { repository.get(batch.id) }?.fermentationMethod)
    }

    @Test
    fun aBatchWithoutAFormulaShowsTheList() {
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.none, createdAt = 1000)
        runBlocking { db.dataDao().insert(batch) }
        compose.setContent { ProjectScreen(batch.id, viewModel, onClose = {}) }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Learn more").fetchSemanticsNodes().isNotEmpty() }
    }
}
