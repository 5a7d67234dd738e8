package app.network

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.db.AppDatabase
import com.jalrezo.masterapp.projects.BatchesFragment
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Cloud sync as the started app runs it: a user signed in through the app's account dialog adds a batch on the
 * add-batch sheet, which goes to the cloud stand-in and into the app's log; a fresh device signed in as the same user
 * lists it.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSyncFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private val app get() = MasterApp.context as MasterApp

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    // DataStore runs an edit's transform in its caller's context: an edit the app started on the main thread waits
    // for the looper, so the clear runs off it while the looper turns (a runBlocking here could deadlock).
    private fun clearSettings() {
        val cleared = CoroutineScope(Dispatchers.IO).async { app.dataStoreRepository.store.edit { it.clear() } }
        runUntil("the settings cleared") { cleared.isCompleted }
    }

    private fun texts() = compose.onAllNodesWithText("", substring = true).fetchSemanticsNodes()
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    private fun shown(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Started from the launcher intent, the projects tab tapped. */
    private fun projectsTab(): Pair<MainActivity, BatchesFragment> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        return activity to host.childFragmentManager.fragments.last() as BatchesFragment
    }

    /** Signed out, the list's archive opens the account dialog: the e-mail and password typed there. */
    private fun signInThroughTheAccountDialog(activity: MainActivity, batches: BatchesFragment, button: Int) {
        runUntil("the list's account") { batches.viewModel.account.hasActiveObservers() }
        shadowOf(activity).clickMenuItem(R.id.more)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = shadowOf(app).latestPopupWindow!!.contentView as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Archive" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNode(hasSetTextAction() and hasText(activity.getString(R.string.email_placeholder))).performTextInput("brewer@example.com")
        compose.onNode(hasSetTextAction() and hasText(activity.getString(R.string.password_input_placeholder))).performTextInput("secret-1")
        // The sheet opens half way: the button below the fields is pressed through its click action.
        compose.onNodeWithText(activity.getString(button)).performSemanticsAction(SemanticsActions.OnClick)
        runUntil("the signed-in account") { "brewer@example.com" in texts() }
    }

    @Test
    fun aBatchAddedOnOneDeviceArrivesInTheCloudAndOnASecondDevice() {
        val (activity, batches) = projectsTab()
        runBlocking { app.startUpTasks.join() }
        signInThroughTheAccountDialog(activity, batches, R.string.register_email_button_title)
        val database = app.appContainer.database.get() as AppDatabase

        // Back closes the account sheet; the list's add button opens the add-batch sheet: a name typed, Create; the
        // batch is stored, then synced.
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the list again") { shown(activity) is BatchesFragment }
        shadowOf(activity).clickMenuItem(R.id.add)
        runUntil("the add-batch sheet") { compose.onAllNodesWithText("Batch name").fetchSemanticsNodes().isNotEmpty() }
        com.jalrezo.masterapp.projects.ProjectsTabWalk.addBatchName(compose).performTextInput("Cloud pale ale")
        compose.onNodeWithText("Create").performClick()
        runUntil("the batch on the cloud stand-in") { cloud.server.requests.any { it.startsWith("POST /projects") } }
        val batch = runBlocking { database.dataDao().getAll() }.single { it.name == "Cloud pale ale" }
        // The calls are kept in the app's log (LoggingInterceptor, flushed to the log table).
        val log = app.appContainer.logRepository.get() as LogRepository
        runUntil("the call in the app's log") {
            runBlocking { log.flushPendingLogs(); database.connectionPreferenceDao().getAll() }
                .any { it.message.startsWith("POST /projects") && it.message.endsWith("-> 200") }
        }

        // A second, fresh device: empty database and settings, no one signed in.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        clearSettings()
        FirebaseAuth.getInstance().signOut()
        assertNull(runBlocking { app.projectRepository.get(batch.id) })
        val (second, secondBatches) = projectsTab()
        signInThroughTheAccountDialog(second, secondBatches, R.string.login_email_button_title)
        // Opened again signed in, the list fetches the batches changed in the cloud.
        projectsTab()
        runUntil("the batch listed on the second device") { "Cloud pale ale" in texts() }
        assertTrue(runBlocking { app.projectRepository.get(batch.id) } != null)

        // The database outlives the test in this process: leave it as empty as the next test expects.
        runBlocking(Dispatchers.IO) { database.clearAllTables() }
        clearSettings()
    }
}
