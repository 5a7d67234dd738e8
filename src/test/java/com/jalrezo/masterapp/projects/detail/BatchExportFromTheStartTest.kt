/*
 * Checks the CSV export reached from a batch's detail menu. A density-meter batch is stored with
 * two readings, the first one linked as its original gravity. The test opens the detail, checks
 * the menu and clicks export. It then catches the chooser started on the application and unwraps
 * its ACTION_SEND intent. It checks the content URI and file name, and reads the shared file from
 * the activity's external cache to check its header and rows.
 */
package com.jalrezo.masterapp.projects.detail

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import com.jalrezo.masterapp.projects.ProjectsTabWalk.optionsMenu
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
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
import org.robolectric.Shadows.shadowOf

/** A batch's CSV export from the projects tab: the detail menu's export writes the readings' file and shares it. */
@RunWith(RobolectricTestRunner::class)
class BatchExportFromTheStartTest {
    /**
     * An empty rule: the activity comes from openBatchDetail, and the rule only reads its Compose
     * content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * Computed on each access; the cast reaches projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    /**
     * Clears every stored batch, so "Saison" is the only row and the CSV holds only its readings.
     */
    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    @Test
    fun theMenusExportSharesTheBatchsReadingsAsACsvFile() {
        val batch = ZenmeVanEntity(name = "Saison", measureType = MeasureType.densitymeter, state = ProjectState.fermenting)
        val og = ProjectData(id = UUID.randomUUID(), projectId = batch.id, measuredValue = 1.050, temperature = 20.0,
            deviceType = DeviceType.ED2.type, createdAt = 1_700_000_000_000L)
        // A second reading one day (86_400_000 ms) later at 1.012, not linked to any gravity role.
        val later = og.copy(id = UUID.randomUUID(), measuredValue = 1.012, createdAt = og.createdAt + 86_400_000L)
        batch.originalGravityId = og.id
        runBlocking {
            projects.projectDao.insert(batch)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(og)
            AppDatabase.getInstance(MasterApp.context)!!.projectDao().insert(later)
        }

        val (activity) = openBatchDetail(compose, "Saison")
        // The export shows in the detail's menu (the corrections don't, for a density-meter batch).
        val menu = optionsMenu(activity)
        assertTrue(menu.findItem(R.id.export).isVisible)
        assertEquals(false, menu.findItem(R.id.wortCorrection).isVisible)
        // Clicks the item through the activity's options menu, as a user's tap would.
        shadowOf(activity).clickMenuItem(R.id.export)

        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // across polls instead of being read again.
        var started: Intent? = null
        runUntil { started = started ?: shadowOf(MasterApp.context as MasterApp).nextStartedActivity; started != null }
        // The export starts a chooser, not the share intent itself.
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val share = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/csv", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI must use the app's provider authority and its external_cache path; the last
        // segment is compared with itself, so only the prefix is checked here.
        assertEquals("content://com.jalrezo.masterapp.provider/external_cache/" + uri.lastPathSegment, uri.toString())
        // Only the batch-name prefix and the .csv suffix of the file name are fixed; the part
        // between them is not checked.
        assertTrue(uri.lastPathSegment!!.startsWith("Saison_") && uri.lastPathSegment!!.endsWith(".csv"))
        // The shared file: the header and one quoted row a reading, each with the batch's name and its original gravity.
        val lines = java.io.File(activity.externalCacheDir, uri.lastPathSegment!!).readLines()
        // Three lines: the header plus one row for each of the two readings.
        assertEquals(3, lines.size)
        assertTrue(lines[0].startsWith("\"Name\",\"Date\",\"Time\""))
        // Only the reading linked as original gravity is labelled so; the later one is not.
        assertEquals(1, lines.count { it.startsWith("\"Saison\"") && "\"Original gravity\"" in it })
        // drop(1) skips the header before checking that every row names the batch.
        assertTrue(lines.drop(1).all { it.startsWith("\"Saison\"") })
    }
}
