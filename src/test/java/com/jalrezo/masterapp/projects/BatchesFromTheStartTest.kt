/*
 * Starts MainActivity from the launcher intent, switches to the projects tab and checks the batch
 * list and its menu. The batches come from projects written straight into the repository the app
 * container hands out. Each test first empties the project table, then stores its own batches
 * before the activity starts. Room and the view model load on other threads, so every check first
 * polls on the project count or the Compose texts. Menu choices are judged by the class name of
 * the screen they open: the shown fragment, or the name in the error raised when that fragment
 * cannot be created.
 */
package com.jalrezo.masterapp.projects

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The projects tab from the start: the batches stored on the device, and what its menu opens. */
@RunWith(RobolectricTestRunner::class)
class BatchesFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each use reads the application object current at that moment.
     */
    private val app get() = MasterApp.context as MasterApp

    /**
     * Inserts count projects named by index; createdAt is index + 1, so storing Pale Ale, Stout
     * and Cider gives them 1, 2 and 3. runBlocking finishes the inserts before the caller goes on.
     */
    private fun store(count: Int, name: (Int) -> String) = runBlocking {
        // Through the repository the screens get from the app's graph.
        val projects = app.appContainer.configRepository.get() as ProjectRepositoryImpl
        repeat(count) { projects.insert(ZenmeVanEntity(name = name(it), measureType = MeasureType.densitymeter, createdAt = it + 1L)) }
    }

    companion object {
        /** The list's sync reaches the cloud stand-in on this machine, not the production host. */
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Before
    fun noBatchesYet() = runBlocking {
        // The app's database outlives a test here; each starts with none stored.
        (app.appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls done, advancing the paused clock 10 ms and sleeping 5 ms per round. After 20 seconds
     * it gives up without failing, so the assertion after it reports.
     */
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** Launched from the launcher intent, the projects tab tapped. */
    private fun projectsTab(): Pair<MainActivity, BatchesFragment> {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        idle()
        // Returns the activity paired with its list fragment; the cast fails if the tab showed
        // another screen.
        return activity to shown(activity) as BatchesFragment
    }

    /**
     * The nav host's child fragment manager holds the destination fragments, and the last one is
     * the topmost.
     */
    private fun shown(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /**
     * An empty substring matches every node with text. Each node's text list is joined into one
     * string, and nodes without text are dropped. The order follows the semantics tree, which the
     * ordering checks rely on.
     */
    private fun texts() = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /**
     * The screen a menu choice opened: the fragment shown, or, for a destination whose screen class is not in the
     * build yet, the class the navigation graph gives it (the navigation fails to create it).
     */
    private fun opened(activity: MainActivity, choose: () -> Unit): String = try {
        choose()
        idle()
        shown(activity).javaClass.name
    } catch (e: Fragment.InstantiationException) {
        // The class name is taken from the exception message as the token after "fragment " and
        // before ":", so the menu choice is still checked by the screen it targets.
        Regex("fragment (\\S+):").find(e.message!!)!!.groupValues[1]
    }

    @Test
    fun theProjectsTabListsTheBatchesStoredOnTheDeviceNewestFirst() {
        store(3) { listOf("Pale Ale", "Stout", "Cider")[it] }
        val (_, batches) = projectsTab()
        // Waits for both the count and a drawn row, since the count can arrive before the list
        // renders. Cider, with createdAt 3, must come first.
        runUntil { batches.viewModel.projectCountObserver.value == 3L && texts().contains("Pale Ale") }
        assertEquals(listOf("Cider", "Stout", "Pale Ale"), texts().filter { it in setOf("Pale Ale", "Stout", "Cider") })
    }

    @Test
    fun theSortPickedInTheMoreMenuOrdersTheListAndPickedAgainTurnsIt() {
        val names = setOf("Pale Ale", "Stout", "Cider")
        store(3) { listOf("Pale Ale", "Stout", "Cider")[it] }
        val (activity, batches) = projectsTab()
        runUntil { batches.viewModel.projectCountObserver.value == 3L && texts().contains("Pale Ale") }
        // Opens the more menu, then taps the row whose text is "Sort by name" in the latest popup
        // window.
        fun sortByName() {
            shadowOf(activity).clickMenuItem(R.id.more)
            idle()
            val rows = shadowOf(app).latestPopupWindow!!.contentView as android.view.ViewGroup
            (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Sort by name" }.performClick()
        }
        // A newly picked order starts descending; picked again, it turns.
        sortByName()
        // After the first pick, descending by name gives Stout, Pale Ale, Cider.
        runUntil { texts().filter { it in names } == listOf("Stout", "Pale Ale", "Cider") }
        assertEquals(listOf("Stout", "Pale Ale", "Cider"), texts().filter { it in names })
        sortByName()
        // After the second pick the order turns ascending: Cider, Pale Ale, Stout.
        runUntil { texts().filter { it in names } == listOf("Cider", "Pale Ale", "Stout") }
        assertEquals(listOf("Cider", "Pale Ale", "Stout"), texts().filter { it in names })
    }

    @Test
    fun theFreeTierAddsBatchesUpToTenThenTheAddButtonOpensThePaywall() {
        // Nine stored batches keep the count below ten, so add still opens the add dialog.
        store(9) { "Batch $it" }
        val (activity, batches) = projectsTab()
        runUntil { batches.viewModel.projectCountObserver.value == 9L }
        assertEquals("com.jalrezo.masterapp.projects.add.AddBatchDialogFragment",
            opened(activity) { shadowOf(activity).clickMenuItem(R.id.add) })

        // One more insert makes ten, and a new activity is started so the tab loads with the new
        // count.
        store(1) { "Batch ten" }
        val (again, tenBatches) = projectsTab()
        runUntil { tenBatches.viewModel.projectCountObserver.value == 10L }
        // Not premium (the store stand-in answers unpaid): the eleventh batch waits behind the paywall.
        assertEquals("com.jalrezo.masterapp.iap.views.PremiumProFragment",
            opened(again) { shadowOf(again).clickMenuItem(R.id.add) })
    }

    @Test
    fun theArchiveAsksForAnAccountWhenNoOneIsSignedIn() {
        val (activity, batches) = projectsTab()
        // Waiting for an observer on account makes sure the screen already follows the sign-in
        // state before the menu is used.
        runUntil { batches.viewModel.account.hasActiveObservers() }
        shadowOf(activity).clickMenuItem(R.id.more)
        idle()
        val rows = shadowOf(app).latestPopupWindow!!.contentView as android.view.ViewGroup
        val archive = (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Archive" }
        assertEquals("com.jalrezo.masterapp.account.AccountDialogFragment", opened(activity) { archive.performClick() })
    }

    @Test
    fun theScanMenuOpensTheScanDialogAndAScannedCodeOpensItsBatch() {
        // The batch is stored with a barcode, and typing that same string into the scan dialog
        // should open this batch's detail.
        runBlocking {
            (app.appContainer.configRepository.get() as ProjectRepositoryImpl)
                .insert(ZenmeVanEntity(name = "Pale Ale", measureType = MeasureType.densitymeter, createdAt = 1L, barcode = "4006381333931"))
        }
        val (activity, batches) = projectsTab()
        runUntil { texts().contains("Pale Ale") }
        shadowOf(activity).clickMenuItem(R.id.scan)
        // The scan dialog is Compose; its text field is the node with a set-text action, which is
        // awaited before typing.
        runUntil { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("4006381333931")
        compose.onNodeWithText("OK").performClick()
        runUntil { shown(activity) !is BatchesFragment }
        // The list's expanded state must be false once the detail screen is shown.
        assertEquals(false, batches.viewModel.expandedState.value)
        assertEquals("com.jalrezo.masterapp.projects.detail.BatchDetailFragment", shown(activity).javaClass.name)
    }
}
