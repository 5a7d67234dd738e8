package com.jalrezo.masterapp.graph

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchName
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addReading
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchSave
import com.jalrezo.masterapp.projects.ProjectsTabWalk.projectsTab
import com.jalrezo.masterapp.projects.add.AddBatchDialogFragment
import com.jalrezo.masterapp.projects.detail.BatchDetailFragment
import com.ixvevio.charting.visuals.renderableSeries.c_2
import android.view.View
import android.view.ViewGroup
import app.graph.GraphTooltipModifier
import cloudstub.CloudStubRule
import com.ixvevio.charting.visuals.IxveVioSurface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.graph.GraphMode
import app.graph.GraphViewModel
import app.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The measurement graph of a batch over the running app: its readings over time, the filter menu's modes and windows. */
@RunWith(RobolectricTestRunner::class)
class GraphFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun aBatchsReadingsAreDrawnOverTimeAndTheFilterMenuNarrowsThem() {
        val day = 86_400_000L
        val newest = 1_700_000_000_000L
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter)
        fun reading(daysBefore: Int, sg: Double, temperature: Double) = ProjectData(id = UUID.randomUUID(),
            projectId = batch.id, measuredValue = sg, temperature = temperature, deviceType = DeviceType.ED2.type,
            createdAt = newest - daysBefore * day)
        val og = reading(20, 0.990, 18.0)
        batch.originalGravityId = og.id
        runBlocking {
            ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.insert(batch)
            val readings = AppDatabase.getInstance(MasterApp.context)!!.projectDao()
            // Stored out of order: the graph orders them by time.
            listOf(reading(0, 0.970, 20.0), og, reading(10, 0.980, 19.0)).forEach { readings.insert(it) }
        }

        // The batch's row opens its detail, whose "Show graph" opens the graph with the batch's id.
        val (activity) = openBatchDetail(compose, "Stout")
        tap(compose, "Show graph", scroll = true)
        runUntil { shown(activity) is MeisterGraphFragment }
        val fragment = shown(activity)
        assertTrue(fragment is MeisterGraphFragment)
        val graph = ViewModelProvider(fragment as Fragment)[GraphViewModel::class.java]

        runUntil { graph.state.value.timestampSeries.values.size == 3 }
        val state = graph.state.value
        assertEquals(listOf(18.0, 19.0, 20.0), (0 until 3).map { state.temperatureSeries.values.getItem(it) })
        assertEquals(3, state.measurementSeries.values.size)
        // The batch has an original gravity, so the ABV line is offered beside the temperature.
        assertEquals(GraphMode.entries.toSet(), state.graphModes.options)

        shadowOf(activity).clickMenuItem(R.id.filter)
        compose.onNodeWithText("week").performClick()
        runUntil { graph.state.value.timestampSeries.values.size == 1 }
        assertEquals(listOf(20.0), listOf(graph.state.value.temperatureSeries.values.getItem(0)))
        compose.onNodeWithText("ABV").performClick()
        runUntil { graph.state.value.graphModes.selectedMode == GraphMode.abv }

        // The tooltip of the measurement line under a touch: the point's value with the unit, and its time.
        compose.waitForIdle()
        val surface = surfaceIn(fragment.requireView())!!
        val line = surface.renderableSeries.filterIsInstance<com.ixvevio.charting.visuals.renderableSeries.c_2>().first()
        // Robolectric lays nothing out: the surface is measured and drawn as a screen would.
        surface.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        surface.layout(0, 0, 800, 600)
        surface.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)))
        val hit = surface.hitTest(line, 800f)!!
        val tooltip = line.tooltipProvider.e(activity, hit, com.ixvevio.charting.modifiers.l_2::class.java) as GraphTooltipModifier
        tooltip.d(hit)
        // The newest reading (SG 0.970) in this app's density unit, and the reading's time.
        assertEquals("23.3 ABV 20 °C\n" + app.ble.coroutines.DateFormats.dateTimeFormat.format(java.util.Date(newest)), tooltip.text.toString())
    }

    @Test
    fun readingsAddedTodayAreDrawnOnTheDefaultFilterAndAThirdShowsWhenTheGraphOpensAgain() {
        runBlocking { ((MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects() }
        // A new batch from the projects tab's add sheet, then its row: the detail.
        val activity = projectsTab()
        shadowOf(activity).clickMenuItem(R.id.add)
        runUntil { shown(activity) is AddBatchDialogFragment }
        addBatchName(compose).performTextInput("Grain spirit")
        addBatchSave(compose).performClick()
        // The sheet closes once the batch is stored; until then its name field holds the name too.
        runUntil { shown(activity) !is AddBatchDialogFragment }
        tap(compose, "Grain spirit")
        fun add(value: String, temperature: String) {
            addReading(compose, activity, value, temperature)
            runUntil { shown(activity) is BatchDetailFragment }
        }
        /** Shows the graph (default filter, auto) until the surface's two lines hold [count] points each: their y values. */
        fun graphPoints(count: Int): List<List<Double>> {
            tap(compose, "Show graph", scroll = true)
            runUntil { shown(activity) is MeisterGraphFragment }
            val lines = { surfaceIn(shown(activity).requireView())?.renderableSeries.orEmpty()
                .filterIsInstance<c_2>().map { it.dataSeries!! } }
            // Compose recomposes under the test rule when it is waited on: the chart's update block then takes the series.
            runUntil { compose.waitForIdle(); lines().size == 2 && lines().all { it.count == count } }
            return lines().map { line -> (0 until line.count).map { line.getYAsDouble(it) } }
        }

        add("42.5", "21.5")
        add("38.2", "18.5")
        assertEquals(listOf(listOf(42.5, 38.2), listOf(21.5, 18.5)), graphPoints(2))
        activity.onBackPressedDispatcher.onBackPressed()
        add("40.1", "20")
        assertEquals(listOf(listOf(42.5, 38.2, 40.1), listOf(21.5, 18.5, 20.0)), graphPoints(3))
    }

    private fun surfaceIn(view: View): IxveVioSurface? = when (view) {
        is IxveVioSurface -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { surfaceIn(view.getChildAt(it)) }
        else -> null
    }
}
