/*
 * Opens stored batches' details from the projects tab. The first test stores a density-meter batch
 * whose only reading is its original gravity. It checks the detail's navigation argument and its
 * device and completion rows, then follows "Show graph" to MeisterGraphFragment with the same
 * batch id. The second test stores two readings a day apart and reads the detail view model's
 * flows. It checks that each series holds both readings in time order and that ABV is among the
 * graph modes. The @Before clears all stored batches, so each test's tapped name is the only row.
 */
package com.jalrezo.masterapp.projects.detail

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.graph.MeisterGraphFragment
import app.ble.coroutines.DateFormats
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A batch's detail from the projects tab: tapping its row opens it with what the batch holds; "Show graph" leads on. */
@RunWith(RobolectricTestRunner::class)
class BatchDetailFromTheStartTest {
    /**
     * An empty rule: openBatchDetail builds the activity, and the rule only reads its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Before
    fun noBatchesYet() = runBlocking {
        // The app's database outlives a test here; each starts with none stored.
        ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects()
    }

    @Test
    fun aTappedBatchOpensItsDetailAndTheGraphFromThere() {
        val batch = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        // The one reading becomes the batch's original gravity through the id set below.
        val og = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.050, temperature = 20.0,
            deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
        batch.originalGravityId = og.id
        runBlocking {
            ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.insert(batch)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(og)
        }

        // The walk returns the activity and the opened BatchDetailFragment as a pair.
        val (activity, detail) = openBatchDetail(compose, "Porter")
        // The detail's navigation argument must carry the tapped batch's id.
        assertEquals(batch.id, detail.navArgs.projectId)

        // The detail shows the batch's newest reading as its completion time (its own format), and the graph's button.
        compose.waitForIdle()
        compose.onNodeWithText("Measuring device").assertExists()
        // The expected date is formatted with the app's own DateFormats from the reading's
        // createdAt, so it matches the detail's text whatever the format.
        compose.onNodeWithText("Completed on " + DateFormats.dateTimeFormat.format(Date(og.createdAt))).assertExists()

        // "Show graph" sits further down the detail, hence the scroll.
        tap(compose, "Show graph", scroll = true)
        runUntil { shown(activity) is MeisterGraphFragment }
        // The graph fragment receives the id as a Serializable argument under "projectId", which
        // is compared with the batch's UUID.
        assertEquals(batch.id, (shown(activity) as MeisterGraphFragment).requireArguments().getSerializable("projectId"))
        // The nav controller's current destination confirms the graph was reached through the
        // navigation graph.
        assertTrue(activity.navController.currentDestination?.id == R.id.meisterGraphFragment)
    }

    @Test
    fun theDetailsChartHoldsTheBatchsReadings() {
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        val og = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.060, temperature = 20.0,
            deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
        // copy keeps the batch id and device; this reading is 86_400_000 ms (one day) later, at
        // 1.020 and 18 °C.
        val later = og.copy(id = UUID.randomUUID(), measuredValue = 1.020, temperature = 18.0, createdAt = og.createdAt + 86_400_000L)
        // Only the first reading is linked; the later one has no gravity role.
        batch.originalGravityId = og.id
        runBlocking {
            ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.insert(batch)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(og)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(later)
        }

        // second is the detail fragment, whose view model feeds the chart.
        val viewModel = openBatchDetail(compose, "Stout").second.viewModel
        // Once loaded, the batch's two readings fill the chart's series, oldest first, and ABV joins the graph modes.
        runUntil { compose.waitForIdle(); viewModel.dateFlow.value.values.size == 2 }
        // Each series holds one point per reading, here both of the batch's readings.
        assertEquals(2, viewModel.originalGravityFlow.value.values.size)
        // The temperature series, in the default Celsius.
        assertEquals(listOf(20.0, 18.0), (0..1).map { viewModel.finalGravityFlow.value.values.getItem(it) })
        // The alcohol series also has a point for each reading.
        assertEquals(2, viewModel.alcoholFlow.value.values.size)
        // The graph modes are offered through the temperatureFlow state's options.
        assertTrue(app.graph.GraphMode.abv in viewModel.temperatureFlow.value.options)
    }
}
