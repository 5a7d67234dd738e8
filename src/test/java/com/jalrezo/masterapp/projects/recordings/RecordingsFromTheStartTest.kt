/*
 * Drives the whole running app under Robolectric and Compose, using the ProjectsTabWalk helpers to
 * open a batch's detail, tap, and wait until a batch's recordings list is shown. Each test stores
 * its batch and readings through the repository and the Room DAO before any screen opens, so the
 * list loads them from storage. The first test opens edit mode from the activity menu, checks the
 * original-gravity row and deletes it through the fragment's action mode. It then reads storage
 * back: the reading soft-deleted or gone, the other reading untouched, and the batch's original
 * gravity cleared with its state back to planned. The second test opens the filter sheet from the
 * settings item and checks that picking one device kind hides the other device's row.
 */
package com.jalrezo.masterapp.projects.recordings

import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import android.os.Looper
import android.view.ActionMode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.brewing.project.ProjectData
import app.ble.coroutines.DateFormats
import java.util.Date
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.enums.DeviceType
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A batch's recordings over the running app: listed with the batch's marks, one deleted in edit mode. */
@RunWith(RobolectricTestRunner::class)
class RecordingsFromTheStartTest {
    /**
     * An empty rule hosts no content of its own; it finds the Compose nodes of whatever activity
     * the walk launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // A class rule, so one cloud stub serves every test here; @JvmField exposes it as a static
        // field JUnit can read from the companion.
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Read on each use; the cast requires the application context to be a MasterApp.
     */
    private val app get() = MasterApp.context as MasterApp

    @Test
    fun theRecordingsAreListedAndTheOriginalGravityDeletedInEditModeFreesTheBatch() {
        val batch = ZenmeVanEntity(name = "Porter", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        // createdAt is a fixed epoch-millis base plus minute × 60 000, so reading(60, …) lands
        // exactly one hour after reading(0, …).
        fun reading(minute: Long, sg: Double) = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = sg,
            temperature = 20.0, deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L + minute * 60_000)
        val og = reading(0, 1.052)
        val later = reading(60, 1.020)
        // Linking og as the batch's original gravity before it is stored is what lets deleting og
        // free the batch later.
        batch.originalGravityId = og.id
        // The cast reaches ProjectRepositoryImpl, whose projectDao stores the batch row directly.
        val projects = app.appContainer.configRepository.get() as ProjectRepositoryImpl
        val recordings = AppDatabase.getInstance(MasterApp.context)!!.projectDao()
        runBlocking {
            projects.projectDao.insert(batch)
            recordings.insert(og)
            recordings.insert(later)
        }

        // The batch's row opens its detail; the recordings section's button opens the list.
        val (activity) = openBatchDetail(compose, "Porter")
        tap(compose, "Show", scroll = true, among = 2)
        runUntil { shown(activity) is RecordingsFragment }
        val fragment = shown(activity) as RecordingsFragment
        // The fragment's arguments Bundle holds the batch UUID under "projectId", the key
        // RecordingsFragmentArgs reads.
        assertEquals(batch.id, fragment.requireArguments().getSerializable("projectId"))

        // Both stored readings must reach the view model before the UI is inspected.
        runUntil { fragment.viewModel.recordings.value?.size == 2 }
        // The batch (with its original gravity) arrives apart from the recordings: the OG title shows once it has.
        runUntil { compose.onAllNodesWithText("OG", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // runUntil only waits and never fails; onNodeWithText then asserts, and it also requires
        // the "OG" text to match a single node.
        compose.onNodeWithText("OG", substring = true).assertExists()

        // Fires the activity's edit menu item; idling the main looper lets its handling run before
        // isEditing is read.
        shadowOf(activity).clickMenuItem(R.id.edit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, fragment.viewModel.isEditing.value)
        // In edit mode a tap on the OG row checks it, so og is the only checked recording.
        compose.onNodeWithText("OG", substring = true).performClick()
        assertEquals(listOf(og.id), fragment.viewModel.checkedProjectDatas.map { it.id })
        // actionMode is a private field of RecordingsFragment, so reflection reads it; the delete
        // item is then fired on its menu as a tap would.
        val actionMode = RecordingsFragment::class.java.getDeclaredField("actionMode").apply { isAccessible = true }
            .get(fragment) as ActionMode
        actionMode.menu.performIdentifierAction(R.id.delete, 0)

        // Deleted: marked so (or gone once the cloud has the deletion); the later recording kept.
        fun deleted() = runBlocking { recordings.get(og.id) }.let { it == null || it.deletedAt != null }
        // Also waits for the delete result to succeed, so the batch update is done before the
        // batch is read.
        runUntil { deleted() && fragment.viewModel.delete.value?.isSuccess() == true }
        assertEquals(true, deleted())
        // The !! fails the test if the later reading is gone; its deletedAt must still be null.
        assertNull(runBlocking { recordings.get(later.id) }!!.deletedAt)
        val freed = runBlocking { projects.get(batch.id) }!!
        assertNull(freed.originalGravityId)
        // Losing its original gravity turns the fermenting batch back to planned.
        assertEquals(ProjectState.planned, freed.state)
    }

    @Test
    fun theFilterSheetsDevicePickNarrowsTheListToThoseDevicesRecordings() {
        // A random suffix keeps the name unique, so the walk's lookup by name finds only this
        // batch.
        val stout = "Stout " + UUID.randomUUID().toString().take(4)
        val batch = ZenmeVanEntity(name = stout, measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        // Same timing as in the first test, but each reading carries the given device's type code.
        fun reading(minute: Long, sg: Double, device: DeviceType) = ProjectData(id = UUID.randomUUID(), projectId = batch.id,
            measuredValue = sg, temperature = 20.0, deviceType = device.type, createdAt = 1_700_000_000_000L + minute * 60_000)
        val meter = reading(0, 1.061, DeviceType.ED2)
        val tilt = reading(60, 1.033, DeviceType.TILT)
        val recordings = AppDatabase.getInstance(MasterApp.context)!!.projectDao()
        runBlocking {
            (app.appContainer.configRepository.get() as ProjectRepositoryImpl).insert(batch)
            recordings.insert(meter)
            recordings.insert(tilt)
        }
        // A row ends with its recording's time.
        fun row(reading: ProjectData) = compose.onNodeWithText(DateFormats.dateTimeFormat.format(Date(reading.createdAt)), substring = true)

        val (activity) = openBatchDetail(compose, stout)
        tap(compose, "Show", scroll = true, among = 2)
        // runCatching turns a failed assertion into false, so runUntil keeps polling until the
        // later reading's row appears.
        runUntil { runCatching { row(tilt).assertExists() }.isSuccess }
        row(meter).assertExists()

        // The settings item opens the filter sheet; its device row offers all devices, the meters, or the Tilt.
        shadowOf(activity).clickMenuItem(R.id.settings)
        // Tapping the row's current choice opens its options; the next tap picks the meters.
        tap(compose, "All devices")
        tap(compose, "EasyDens")
        // Waits for the other device's row to vanish, then asserts outside runCatching so a
        // timeout still fails the test.
        runUntil { runCatching { row(tilt).assertDoesNotExist() }.isSuccess }
        row(tilt).assertDoesNotExist()
        row(meter).assertExists()
    }
}
