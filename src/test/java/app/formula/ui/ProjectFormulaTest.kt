/*
 * Exercises ProjectViewModel without any UI. A project stored with the standardBeer formula is
 * selected by id, the view model's uiState is read, and the change made by updateFormula is read
 * back from the DAO. CloudStubRule wraps each test, and the API service is built with JSON that
 * ignores unknown keys. Both waits spin the main looper and sleep in 20 ms steps against one
 * shared five-second deadline, and the assertion after each wait fails if its condition never came
 * true.
 */
package app.formula.ui

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.brewing.project.ZenmeVanEntity
import app.measure.MeasureTestSetup
import app.network.MasterApiService
import app.network2.testApiService
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.LogLevel
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.LogRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The formula screen's view model shows a project's fermentation formula and stores the one chosen. */
@RunWith(RobolectricTestRunner::class)
class ProjectFormulaTest {
    @get:Rule
    val cloud = CloudStubRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun theChosenFormulaIsStoredOnTheProject() = runBlocking {
        val log = object : LogRepository {
            override fun log(message: String, level: LogLevel, module: String, deviceType: DeviceType?) {}

            override suspend fun flushPendingLogs() {}

            override suspend fun deleteOlderThan(timestamp: Long) = 0
        }
        val api = testApiService(log, Json { ignoreUnknownKeys = true })
        val setup = MeasureTestSetup(context)
        val projects = ProjectRepositoryImpl(log, setup.settings, db.dataDao(), db.projectDao(), db.localDataDao(),
            db.instrumentAssociationDao(), db.instrumentDao(), api)
        val project = ZenmeVanEntity(name = "Pale Ale", measureType = MeasureType.densitymeter,
            fermentationMethod = FermentationEnum.standardBeer)
        db.dataDao().insert(project)

        val viewModel = ProjectViewModel(setup.units, projects, setup.settings, setup.fermentation)
        // An observer keeps project active, so its value can be filled in once a project id is
        // selected; the loop below polls that value.
        viewModel.project.observeForever {}
        viewModel.selectedProjectId.value = project.id
        // A single deadline covers both loops, so time spent loading the project counts against
        // the wait for the update too.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.project.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Once the project has loaded, uiState reports the formula stored on it.
        assertEquals(FermentationEnum.standardBeer, viewModel.uiState.first())

        viewModel.updateFormula(FermentationEnum.alternativeBeer)
        // Polls the DAO directly rather than the view model, so the loop only ends once the new
        // method has reached the database or the deadline has passed.
        while (db.dataDao().get(project.id)?.fermentationMethod != FermentationEnum.alternativeBeer && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(FermentationEnum.alternativeBeer, db.dataDao().get(project.id)!!.fermentationMethod)
    }
}
