/*
 * Walks from the Projects tab into one seeded recording's edit form and checks which label chips
 * it offers. It then picks one, saves through the menu, and reads the label back from the
 * database. The ProjectsTabWalk helpers find nodes by text and poll with runUntil between steps,
 * because each screen change and save lands asynchronously.
 */
package app.ui.recording

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.ble.coroutines.DateFormats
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
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A recording opened from the batch's recordings list: its form offers the app's own labels; the one picked is stored with it. */
@RunWith(RobolectricTestRunner::class)
class RecordingLabelFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Test
    fun theFormOffersTheAppsOwnLabelsAndThePickedOneIsStoredWithTheRecording() {
        // The random four-character suffix keeps the name unique in the app database that other
        // tests share, so tapping by name finds this batch.
        val batch = ZenmeVanEntity(name = "Perry " + UUID.randomUUID().toString().take(4), measureType = MeasureType.densitymeter,
            state = ProjectState.fermenting)
        // createdAt fixes the date-time text that the test later taps the recording by.
        val reading = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.060, temperature = 20.0,
            deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
        val db = AppDatabase.getInstance(MasterApp.context)!!
        val projects = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl
        runBlocking {
            projects.insert(batch)
            db.projectDao().insert(reading)
        }
        // Projects tab -> the batch -> its recordings -> the recording.
        val (activity) = openBatchDetail(compose, batch.name)
        // Opens the batch's recordings list from its detail screen.
        tap(compose, "Show", scroll = true, among = 2)
        runUntil { shown(activity) is RecordingsFragment }
        // The row is found by the recording's time, formatted with the app's date-time format.
        tap(compose, DateFormats.dateTimeFormat.format(Date(reading.createdAt)))
        runUntil { shown(activity) is EditRecordingFragment }
        val form = shown(activity) as EditRecordingFragment

        // The label row offers the app's own labels only (general and the three proof labels, each chip showing the
        // label's cloud name); the hearts chip, then the menu's Save.
        runUntil { compose.onAllNodesWithText("proofHearts").fetchSemanticsNodes().isNotEmpty() }
        // Gravity, fermenting and harvest labels must not appear as chips.
        listOf("originalGravity", "finalGravity", "fermenting", "wineHarvestBrix").forEach { compose.onNodeWithText(it).assertDoesNotExist() }
        // scroll = true asks the helper to bring the chip into view before tapping it.
        tap(compose, "proofHearts", scroll = true)
        // Waits until the pick reaches the view model before saving, so Save has it.
        runUntil { form.viewModel.selectedLabel.value?.apiName == "proofHearts" }
        // Robolectric's shadow clicks the activity's save menu item directly.
        shadowOf(activity).clickMenuItem(R.id.save)
        runUntil { shown(activity) is RecordingsFragment }
        assertTrue(shown(activity) is RecordingsFragment)

        // A label other than the gravity ones is the recording's own.
        runUntil { runBlocking { db.projectDao().get(reading.id) }?.label == "proofHearts" }
        // Asserted once more after the polling so that a timeout still fails showing the expected
        // and actual label.
        assertEquals("proofHearts", runBlocking { db.projectDao().get(reading.id) }!!.label)
    }
}
