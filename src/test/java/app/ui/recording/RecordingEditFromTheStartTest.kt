package app.ui.recording

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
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
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A recording opened from the batch's recordings list: an additional value added to it is stored and shows again on reopening. */
@RunWith(RobolectricTestRunner::class)
class RecordingEditFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val app get() = MasterApp.context as MasterApp

    @Test
    fun anAdditionalValueAddedToARecordingIsStoredAndShowsAgainOnReopening() {
        val batch = ZenmeVanEntity(name = "Cider " + UUID.randomUUID().toString().take(4), measureType = MeasureType.densitymeter,
            state = ProjectState.fermenting)
        val reading = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.010, temperature = 20.0,
            deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
        val db = AppDatabase.getInstance(MasterApp.context)!!
        runBlocking {
            (app.appContainer.configRepository.get() as ProjectRepositoryImpl).insert(batch)
            db.projectDao().insert(reading)
        }
        val time = DateFormats.dateTimeFormat.format(Date(reading.createdAt))

        // Projects tab -> the batch -> its recordings -> the recording.
        val (activity) = openBatchDetail(compose, batch.name)
        tap(compose, "Show", scroll = true, among = 2)
        runUntil { shown(activity) is RecordingsFragment }
        tap(compose, time)
        runUntil { shown(activity) is EditRecordingFragment }
        val form = shown(activity) as EditRecordingFragment

        // The pH typed (the app's kinds of additional values are rows of the form, titled); the menu's Save stores it
        // with the recording (an instrument's measured value, temperature and date kept) and goes back.
        runUntil { form.viewModel.requiredMeasurements.value?.any { it.type.apiName == "phValue" } == true }
        // The form starts from the recording's value and temperature.
        runUntil { form.viewModel.displayText.value != null }
        assertEquals(20.0, form.viewModel.temperatureInputText.value!!.toDouble(), 0.0)
        // The rows go by their kinds' titles, pH first (the kinds' cloud names show nowhere).
        runUntil { runCatching { compose.onNodeWithText("pH value").assertExists() }.isSuccess }
        compose.onNodeWithText("phValue", substring = true).assertDoesNotExist()
        compose.onAllNodes(hasSetTextAction())[2].performScrollTo().performTextInput("3.4")
        shadowOf(activity).clickMenuItem(R.id.save)
        runUntil { shown(activity) is RecordingsFragment }
        val stored = runBlocking { db.recordingAdditionalValueDao().getAllByRecordingId(reading.id) }
        assertEquals(listOf(3.4), stored.filter { it.typeIdentifier == "phValue" }.map { it.value })
        val saved = runBlocking { db.projectDao().get(reading.id) }!!
        assertEquals(1.010, saved.measuredValue!!, 0.0)
        assertEquals(20.0, saved.temperature, 0.0)
        assertEquals(reading.createdAt, saved.createdAt)

        // Reopened, the recording's pH row shows the stored value.
        tap(compose, time)
        runUntil { shown(activity) is EditRecordingFragment }
        val reopened = shown(activity) as EditRecordingFragment
        fun ph() = reopened.viewModel.requiredMeasurements.value?.firstOrNull { it.type.apiName == "phValue" }?.input?.value
        runUntil { ph() != null }
        assertEquals(3.4, numberparse.NumberParser.parseDouble(ph())!!, 0.0)
        runUntil { runCatching { compose.onNodeWithText(ph()!!).assertExists() }.isSuccess }
        compose.onNodeWithText(ph()!!).assertExists()
    }
}
