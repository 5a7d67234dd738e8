/*
 * Drives the add-batch dialog in the running activity under Robolectric and checks what the
 * project DAO holds afterwards. Before each test the projects table is emptied. addSheet then
 * opens the projects tab, waits until the batches list reports zero projects, clicks the add menu
 * item and waits for AddBatchDialogFragment. The tests type and save through the ProjectsTabWalk
 * compose helpers and read the rows back with stored().
 */
package com.jalrezo.masterapp.projects.add

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import app.repository.ProjectRepositoryImpl
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchName
import com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchSave
import com.jalrezo.masterapp.projects.ProjectsTabWalk.tap
import cloudstub.CloudStubRule
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.projects.ProjectsTabWalk.projectsTab
import com.jalrezo.masterapp.projects.ProjectsTabWalk.runUntil
import com.jalrezo.masterapp.projects.ProjectsTabWalk.shown
import java.time.Duration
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

/**
 * Adding a batch from the projects tab's add button: the flow's form (MeasureSetupScreen), its name and its save (the
 * create over it); a name never given is refused (no create shows); the style icon's sheet opens over the form.
 * The running app (the first commit's bundle id) supports no recipes, barcodes or instruments: those rows don't show.
 */
@RunWith(RobolectricTestRunner::class)
class AddBatchFromTheStartTest {
    /**
     * An empty compose rule launches no activity of its own; addSheet builds the activity, and the
     * rule only finds and drives its compose nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        // As a class rule, one cloud stub serves every test in this class.
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    /**
     * A getter, so each use reads the repository from the app container again; the cast is what
     * exposes projectDao.
     */
    private val projects get() = (MasterApp.context as MasterApp).appContainer.configRepository.get() as ProjectRepositoryImpl

    @Before
    fun noBatchesYet() = runBlocking { projects.projectDao.deleteAllProjects() }

    private fun stored() = runBlocking { projects.projectDao.getAll() }

    private fun addSheet(): MainActivity {
        val activity = projectsTab()
        // The safe cast stays null while another fragment is shown, so the loop keeps waiting
        // instead of throwing. A count of 0L shows the list has seen the emptied table.
        runUntil { (shown(activity) as? com.jalrezo.masterapp.projects.BatchesFragment)?.viewModel?.projectCountObserver?.value == 0L }
        shadowOf(activity).clickMenuItem(R.id.add)
        runUntil { shown(activity) is AddBatchDialogFragment }
        return activity
    }

    private fun name() = addBatchName(compose)
    private fun save() = addBatchSave(compose)

    @Test
    fun aNamedBatchIsCreatedAndTheSheetCloses() {
        val activity = addSheet()
        name().performTextInput("Summer Saison")
        save().performClick()
        runUntil { shown(activity) !is AddBatchDialogFragment }
        // single() fails on zero or several rows, so this also checks that one save stored exactly
        // one batch.
        val batch = stored().single()
        assertEquals("Summer Saison", batch.name)
        // No measure type was picked (the list passes none): the app's first device type's group gives it.
        assertEquals(JalreZoApp.currentApp.appConfig.connectableDeviceTypes.first(), batch.measureType)
        assertTrue(shown(activity) is com.jalrezo.masterapp.projects.BatchesFragment)
    }

    @Test
    fun aNameNeverGivenIsRefusedAndNothingIsStored() {
        val activity = addSheet()
        compose.onAllNodesWithText("Create").assertCountEquals(0)
        // 50 rounds of 10 ms looper time plus a 5 ms sleep give pending work 500 ms of looper time
        // to store something before the checks below.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5) }
        assertTrue(shown(activity) is AddBatchDialogFragment)
        assertEquals(emptyList<Any>(), stored())
    }

    @Test
    fun theStyleIconSheetOpensOverTheFormAndBackKeepsWhatWasTyped() {
        val activity = addSheet()
        name().performTextInput("Rye run")
        tap(compose, "Style icon")
        tap(compose, "Back")
        // Back must return to the form. Wait until its Style icon label is in the tree again
        // before saving.
        runUntil { compose.onAllNodesWithText("Style icon").fetchSemanticsNodes().isNotEmpty() }
        save().performClick()
        runUntil { shown(activity) !is AddBatchDialogFragment }
        assertEquals("Rye run", stored().single().name)
    }
}
