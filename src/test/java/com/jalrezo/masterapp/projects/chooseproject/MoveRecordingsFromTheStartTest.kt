/*
 * Moves one recording from the "Amber" batch to another batch through the project chooser, driving
 * the running activity. The shared helper chooserForARecordingOfAmber stores both batches and the
 * recording, opens Amber's recordings, ticks the single row in edit mode, picks Move from the
 * action mode and returns once ChooseProjectFragment shows. The test then taps the target batch
 * and waits for the recording's projectId to change. ChooserHeaderFromTheStartTest uses the same
 * helper.
 */
package com.jalrezo.masterapp.projects.chooseproject

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import android.os.Looper
import android.view.ActionMode
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ble.coroutines.DateFormats
import app.brewing.project.ProjectData
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.projects.recordings.RecordingsFragment
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project chooser over the running app: a batch's recording moved, in edit mode, to the batch picked in the chooser. */
@RunWith(RobolectricTestRunner::class)
class MoveRecordingsFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val app get() = MasterApp.context as MasterApp

    /**
     * The readings DAO, whose rows are ProjectData looked up by id.
     */
    private val recordings get() = AppDatabase.getInstance(MasterApp.context)!!.projectDao()

    @Before
    fun noBatchesYet() = runBlocking { (app.appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects() }

    @Test
    fun aRecordingMovedGoesToTheBatchPickedInTheChooser() {
        // Same measure type as Amber, which is the type the chooser is asserted to open on.
        val to = ZenmeVanEntity(name = "Bock", measureType = MeasureType.densitymeter, state = ProjectState.planned)
        val (_, reading) = chooserForARecordingOfAmber(compose, to)
        tap(compose, "Bock")
        // Polls until the move reaches the database; the row is then read again for the assert.
        runUntil { runBlocking { recordings.get(reading) }?.projectId == to.id }
        assertEquals(to.id, runBlocking { recordings.get(reading) }!!.projectId)
    }
}

/** Projects tab -> "Amber" -> its recordings -> edit mode, its one recording ticked, Move: the chooser; the app and the recording's id. */
internal fun chooserForARecordingOfAmber(compose: ComposeTestRule, to: ZenmeVanEntity): Pair<MainActivity, UUID> {
    val app = MasterApp.context as MasterApp
    val recordings = AppDatabase.getInstance(MasterApp.context)!!.projectDao()
    val from = ZenmeVanEntity(name = "Amber", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
    // A fixed createdAt makes the row's date text predictable, and edit mode finds the row by that
    // text.
    val reading = ProjectData(id = UUID.randomUUID(), projectId = from.id, measuredValue = 1.030, temperature = 20.0,
        deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
    val projects = app.appContainer.configRepository.get() as ProjectRepositoryImpl
    // Both batches and the recording are stored before the activity starts, so the lists load
    // them.
    runBlocking {
        projects.insert(from)
        projects.insert(to)
        recordings.insert(reading)
    }

    val (activity) = openBatchDetail(compose, "Amber")
    tap(compose, "Show", scroll = true, among = 2)
    runUntil { shown(activity) is RecordingsFragment }
    val fragment = shown(activity) as RecordingsFragment
    // Waits for the one recording before entering edit mode, so the row exists to be ticked.
    runUntil { fragment.viewModel.recordings.value?.size == 1 }

    // Edit mode, the recording ticked, Move: the chooser opens on the batches of the batch's measure type.
    shadowOf(activity).clickMenuItem(R.id.edit)
    shadowOf(Looper.getMainLooper()).idle()
    // The row is matched by the reading's time formatted with DateFormats.dateTimeFormat;
    // substring matching lets the row text hold more than the date.
    compose.onNodeWithText(DateFormats.dateTimeFormat.format(Date(reading.createdAt)), substring = true).performClick()
    // actionMode is a private field of RecordingsFragment read by reflection, so renaming that
    // field breaks this line.
    val actionMode = RecordingsFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }
        .get(fragment) as ActionMode
    // Runs the Move item as if it were picked from the action mode's menu.
    actionMode.menu.performIdentifierAction(R.id.move, 0)
    runUntil { shown(activity) is ChooseProjectFragment }
    assertEquals(MeasureType.densitymeter, (shown(activity) as ChooseProjectFragment).args.measureType)
    // Returns the activity for further taps and the id used to look the recording up later.
    return activity to reading.id
}
