/*
 * Drives GraphViewModel through GraphDataUpdater with readings whose temperature equals their age
 * in days, so the temperature series read back shows which readings each rule kept. Each test
 * builds the view model from the app container and keeps its state collected. It then feeds
 * readings under runBlocking and idles the main looper before reading state.value, and the
 * assertions depend on that order. The tests cover the filter windows, readings with a NaN value,
 * and the ABV line without an original gravity.
 */
package com.jalrezo.masterapp.graph

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.MeasurementSettingsRepository
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.graph.GraphDataUpdater
import app.graph.GraphFilter
import app.graph.GraphFilterSelected
import app.graph.GraphMode
import app.graph.GraphModeSelected
import app.graph.GraphViewModel
import app.measure.core.MeasureUnitFactory
import app.repository.ProjectRepository
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import fermentation.FermentationMethodsFactory
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The graph's rules: the time window counted back from the newest reading, readings without a value, the ABV line. */
@RunWith(RobolectricTestRunner::class)
class GraphRulesTest {
    /**
     * Milliseconds in a day; createdAt offsets are whole multiples of it, so a reading 5 days back
     * sits exactly 5 × 86,400,000 ms before newest.
     */
    private val day = 86_400_000L
    /**
     * Time of the reading with daysBefore = 0; every window in these tests is counted back from
     * it.
     */
    private val newest = 1_700_000_000_000L
    private val batch = ZenmeVanEntity(name = "Cider", measureType = MeasureType.densitymeter)

    /**
     * Temperature is set to daysBefore, so a kept reading shows up in temperatureSeries as its
     * age: reading(20, …) appears as 20.0. measuredValue carries the gravity and manualValue stays
     * null.
     */
    private fun reading(daysBefore: Int, sg: Double?) = ProjectData(id = UUID.randomUUID(), projectId = batch.id,
        measuredValue = sg, manualValue = null, temperature = daysBefore.toDouble(), deviceType = DeviceType.ED2.type,
        createdAt = newest - daysBefore * day)

    /** The view model as the app's graph builds it, its state collected as the screen collects it. */
    private fun graph(): GraphViewModel {
        val container = (MasterApp.context as MasterApp).appContainer
        // Each container entry is fetched and cast to the type the view model's constructor takes.
        val graph = GraphViewModel(container.searchService.get() as MeasureUnitFactory,
            container.configRepository.get() as ProjectRepository,
            container.dataStoreRepository.get() as MeasurementSettingsRepository,
            container.lazyBinder.get() as FermentationMethodsFactory)
        // The collector ignores the values; it keeps state subscribed so state.value follows later
        // updates, and the idle() below lets the launched coroutine start before the first update.
        graph.viewModelScope.launch { graph.state.collect {} }
        idle()
        return graph
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, where viewModelScope work and
     * posted state changes wait until idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun GraphViewModel.update(readings: List<ProjectData>, og: ProjectData? = null) {
        // runBlocking holds the test until the updater finishes; og is the original-gravity
        // reading, null unless a test passes one.
        runBlocking { GraphDataUpdater(this@update, readings, batch, og, null).run() }
        // State changes the updater leaves on the main looper only reach state.value after this
        // idle.
        idle()
    }

    /**
     * Copies the series values through getItem into a plain list so assertEquals can compare it,
     * in the order the readings were listed, oldest first.
     */
    private fun GraphViewModel.temperatures() = state.value.temperatureSeries.values.let { v -> (0 until v.size).map { v.getItem(it) } }

    @Test
    fun eachFilterCountsItsWindowBackFromTheNewestReading() {
        // Ages of 40, 20, 5 and 0 days; with the default filter only the 40-day reading falls
        // outside the window.
        val readings = listOf(reading(40, 1.060), reading(20, 1.040), reading(5, 1.020), reading(0, 1.010))
        val graph = graph()
        graph.update(readings)
        // Auto: the last 30 days.
        assertEquals(listOf(20.0, 5.0, 0.0), graph.temperatures())
        // day keeps only the newest reading, week keeps the 5- and 0-day ones, and all keeps every
        // reading.
        for ((filter, expected) in listOf(GraphFilter.day to listOf(0.0), GraphFilter.week to listOf(5.0, 0.0),
                GraphFilter.all to listOf(40.0, 20.0, 5.0, 0.0))) {
            graph.sendEvent(GraphFilterSelected(filter))
            idle()
            // The readings are fed again after each selection, so the series is rebuilt under the
            // newly selected filter.
            graph.update(readings)
            // filter.name is the failure message, so a failed assertion names the window that
            // broke.
            assertEquals(filter.name, expected, graph.temperatures())
        }
    }

    @Test
    fun aReadingWithoutAValueIsLeftOutOfEveryLine() {
        val graph = graph()
        // The NaN reading is 2 days old, so only the 1-day reading (temperature 1.0) should
        // remain.
        graph.update(listOf(reading(2, Double.NaN), reading(1, 1.030)))
        assertEquals(listOf(1.0), graph.temperatures())
        // The reading is dropped from the ABV and timestamp series too, not only from temperature,
        // so all three keep the same length.
        assertEquals(1, graph.state.value.abvSeries.values.size)
        assertEquals(1, graph.state.value.timestampSeries.values.size)
    }

    @Test
    fun withoutAnOriginalGravityTheAbvLineHasNoValuesAndOnlyTheTemperatureModeIsOffered() {
        val graph = graph()
        graph.update(listOf(reading(1, 1.030), reading(0, 1.020)))
        // With og null the ABV series still has one entry per reading, but every entry is NaN.
        val abv = graph.state.value.abvSeries.values
        assertTrue((0 until abv.size).all { (abv.getItem(it) as Double).isNaN() })
        // Without ABV values, temperature is the single mode left in options.
        assertEquals(setOf(GraphMode.temperature), graph.state.value.graphModes.options)
        // Picking a mode keeps the modes offered.
        graph.sendEvent(GraphModeSelected(GraphMode.temperature))
        idle()
        assertEquals(GraphMode.temperature, graph.state.value.graphModes.selectedMode)
    }
}
