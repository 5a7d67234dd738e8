/*
 * Drives the newer projects UI from launch to a batch's ABV readings list and checks what that
 * list holds. A class-wide cloud stub rule wraps the tests, and the empty compose rule attaches to
 * the activity that ProjectsTabWalk launches. Before each test all projects are deleted through
 * the app container's repository, so the batch list starts empty. The test seeds one batch and
 * three readings straight into storage, walks in through the projects tab, the batch's row and
 * Show all, then checks the view model's order and the rendered ABV texts.
 */
package com.jalrezo.masterapp.projects.abvrecordings

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.brewing.project.AbvReading
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A batch's ABV readings list, reached by a tap on "show all" in its detail's ABV readings section: the batch's
 * readings, newest first, the deleted one left out.
 */
@RunWith(RobolectricTestRunner::class)
class ABVRecordingsFromTheStartTest {
    /**
     * The rule starts no activity itself; it attaches to the one the walk helper launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // JvmField exposes the rule as a static field, which ClassRule requires, so the cloud stub
        // is set up once for the whole class.
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Read from the app container on each access and cast to the implementation to reach
     * projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun showAllListsTheBatchsAbvReadingsNewestFirstWithoutDeletedOnes() {
        // The readings use batch.id before the batch is inserted, so the entity already carries
        // its id when it is constructed.
        val batch = ZenmeVanEntity(name = "Saison", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        val older = AbvReading(projectId = batch.id, density = 1.0100, refractiveIndex = 1.3420, densitymeterTemperature = 20.0, refractometerTemperature = 20.0, method = ABVCalculationMethod.entries.first(), createdAt = 1_700_000_000_000L)
        val newer = AbvReading(projectId = batch.id, density = 1.0080, refractiveIndex = 1.3440, densitymeterTemperature = 20.0, refractometerTemperature = 20.0, method = ABVCalculationMethod.entries.first(), createdAt = 1_700_600_000_000L)
        // This reading has deletedAt set and no createdAt, and the list must leave it out.
        val deleted = AbvReading(projectId = batch.id, density = 1.0050, refractiveIndex = 1.3450, densitymeterTemperature = 20.0, refractometerTemperature = 20.0, method = ABVCalculationMethod.entries.first(), deletedAt = 1_700_700_000_000L)
        runBlocking {
            projects.insert(batch)
            // Readings are written through AppDatabase's local data DAO, not through the project
            // repository.
            AppDatabase.getInstance(MasterApp.context)!!.localDataDao().insert(listOf(older, newer, deleted))
        }

        // Only the activity is kept from the returned pair.
        val (activity) = openBatchDetail(compose, "Saison")
        // Show all may sit below the visible area, so it is scrolled into view before the tap.
        tap(compose, "Show all", scroll = true)
        runUntil { shown(activity) is ABVRecordingsFragment }
        assertEquals(R.id.abvRecordingsFragment, activity.navController.currentDestination?.id)

        val list = shown(activity) as ABVRecordingsFragment
        // uiState is filled asynchronously; the cast reaches the concrete view model that exposes
        // it.
        runUntil { list.viewModel.let { it as abvrecordings.ABVRecordingsViewModel }.uiState.value != null }
        // Newer createdAt comes first, and the deleted reading is absent.
        assertEquals(listOf(newer.id, older.id), (list.viewModel as abvrecordings.ABVRecordingsViewModel).uiState.value!!.map { it.id })
        // Each row's ABV is its method's from the two readings (4.19 % is AbvFromTwoReadingsTest's beer)
        runUntil { runCatching { compose.onNodeWithText("6.95 %").assertExists() }.isSuccess }
        // Once the rows have composed, both live readings' ABVs must show and 9.07 % must not.
        compose.onNodeWithText("6.95 %").assertExists()
        compose.onNodeWithText("4.19 %").assertExists()
        compose.onNodeWithText("9.07 %").assertDoesNotExist()
    }
}
