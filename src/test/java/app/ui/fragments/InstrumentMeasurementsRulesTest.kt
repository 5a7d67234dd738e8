/*
 * Opens the instrument readings screen by navigating from the settings tab with an instrument
 * name, an instrument id and an optional batch id, then checks what its view model loads and
 * shows. The first test seeds a batch, a Tilt associated with it from time 0 with no end, and
 * three readings, and expects only the hour-old Tilt reading. The second test passes no batch and
 * expects the empty project and the no-measurements text. Both tests use the app's own database
 * behind the shared cloud stub.
 */
package app.ui.fragments

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.brewing.project.InstrumentAssociation
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.devices.InstrumentMeasurementsFragment
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.InstrumentType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.settings.SettingsTabWalk.settingsTab
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What the instrument's readings screen loads (the instrument settings that open it are not in the tree): the past
 * week's readings of the batch's open instrument, none without a batch; its back button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentMeasurementsRulesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * JUnit sets up one cloud stub before the first test of the class and tears it down after the
     * last.
     */
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Being a getter, it is read afresh on each use from the current application.
     */
    private val container get() = (MasterApp.context as MasterApp).appContainer

    /**
     * Set by open. The tests use it afterwards to find the fragment being shown.
     */
    private lateinit var activity: MainActivity

    /** The settings tab, then the graph's destination with the arguments its action passes, and a batch. */
    private fun open(projectId: UUID?): InstrumentMeasurementsFragment {
        // The settings fragment supplies both the activity and a nav controller to navigate from.
        val settings = settingsTab()
        activity = settings.requireActivity() as MainActivity
        // Navigates straight to the destination id. projectId may be null, as in the no-batch
        // test.
        NavHostFragment.findNavController(settings).navigate(R.id.instrumentMeasurementsFragment,
            bundleOf("instrumentName" to "Tilt", "instrumentId" to "tilt-1", "projectId" to projectId))
        // Navigation does not finish at once, so runUntil waits until this fragment is the one
        // shown before it is returned.
        runUntil { shown(activity) is InstrumentMeasurementsFragment }
        return shown(activity) as InstrumentMeasurementsFragment
    }

    @Test
    fun theBatchsInstrumentReadingsOfThePastWeekAreListed() {
        val batch = ZenmeVanEntity(name = "Stout", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        val now = System.currentTimeMillis()
        // Every reading belongs to the batch at 18 °C; only the gravity, device type and time
        // differ.
        fun reading(sg: Double, type: DeviceType, at: Long) = ProjectData(id = UUID.randomUUID(), projectId = batch.id,
            measuredValue = sg, temperature = 18.0, deviceType = type.type, createdAt = at)
        runBlocking {
            (container.configRepository.get() as ProjectRepositoryImpl).insert(batch)
            // The instrument id matches the one the navigation passes, so the association below
            // links the shown instrument to the batch.
            container.chapterDao.upsert(listOf(Instrument(id = "tilt-1", name = "Tilt", type = InstrumentType.tilt,
                ingestionEndpoint = "", createdAt = 0, updatedAt = 0)))
            // to = null leaves the association open-ended, starting at time 0.
            container.bookDao.insert(listOf(InstrumentAssociation(instrumentId = "tilt-1", from = 0, to = null, projectId = batch.id)))
            val recordings = AppDatabase.getInstance(MasterApp.context)!!.projectDao()
            // An hour old and from the Tilt: the only reading expected in the list.
            recordings.insert(reading(1.042, DeviceType.TILT, now - 3_600_000))
            // Ten days old (10 × 86,400,000 ms), so it falls outside the past week.
            recordings.insert(reading(1.061, DeviceType.TILT, now - 10 * 86_400_000L))
            // Recent, but from an ED2 rather than the Tilt, so it must be left out.
            recordings.insert(reading(1.033, DeviceType.ED2, now - 3_600_000))
        }

        val fragment = open(batch.id)
        // Waits for the filtered list to load before comparing its gravities.
        runUntil { fragment.viewModel.filteredRecordings.value.measurements.isNotEmpty() }
        assertEquals(listOf(1.042), fragment.viewModel.filteredRecordings.value.measurements.map { it.specificGravity })
        compose.onNodeWithText("1.042", substring = true).assertExists()

        // The screen's own back button, found by its text.
        compose.onNodeWithText("Back").performClick()
        runUntil { shown(activity) !is InstrumentMeasurementsFragment }
        assertTrue(shown(activity) !is InstrumentMeasurementsFragment)
    }

    @Test
    fun withNoBatchNothingIsLoaded() {
        val fragment = open(null)
        // selectedProject is polled until it is set. Without a batch, the test expects it to
        // settle on ProjectDetails.EMPTY.
        runUntil { fragment.viewModel.selectedProject.value != null }
        assertEquals(app.settings.ProjectDetails.EMPTY, fragment.viewModel.selectedProject.value)
        compose.onNodeWithText(MasterApp.context.getString(R.string.no_measurements)).assertExists()
    }
}
