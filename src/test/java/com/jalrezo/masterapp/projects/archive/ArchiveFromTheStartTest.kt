package com.jalrezo.masterapp.projects.archive

import account.state.AccountAction
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.local.SyncState
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.AppContainer
import auth.SignUpUseCase
import kotlinx.coroutines.Dispatchers
import app.repository.ProjectRepositoryImpl
import app.ui.binding.ArchivedObjectsBinding
import app.ui.binding.ItemArchivedObjectBinding
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.projects.ProjectsTabWalk.openBatchDetail
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The archive from the start, signed in: a batch archived from its detail's menu leaves the batches list; the tab's
 * "more" menu opens the archive, which lists the batches archived in the cloud; a tapped batch comes back onto this
 * device, and the selection mode deletes the batches ticked.
 */
@RunWith(RobolectricTestRunner::class)
class ArchiveFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = MasterApp.context as MasterApp
    private val projects get() = app.appContainer.configRepository.get() as ProjectRepositoryImpl

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @Before
    fun signIn() = runBlocking {
        projects.projectDao.deleteAllProjects()
        val email = "brewer-${UUID.randomUUID()}@example.org"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        SignUpUseCase(Dispatchers.IO, app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository,
            app.appContainer.logRepository.get() as LogRepository, AnalyticsLogger, app.appContainer.pageDao,
            AppContainer.provideImageProcessor(app.appContainer)).repository.runAction(AccountAction.SignIn(email, "hop-secret"))
        Unit
    }

    /** Batches of this user in the cloud, those named in [archived] archived. */
    private fun inTheCloud(vararg names: String, archived: Set<String>) = runBlocking {
        val uploads = names.mapIndexed { i, name ->
            projects.toApiProject(ZenmeVanEntity(name = name, measureType = MeasureType.densitymeter, createdAt = i + 1L))
                .apply { if (name in archived) archivedAt = 5000L + i }
        }
        app.appContainer.createApiService().uploadProjects(uploads).getOrThrow()
        uploads
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun shown(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /** Launched from the launcher intent: the projects tab, its "more" menu, Archive. */
    private fun openArchive(): Pair<MainActivity, ArchivedProjectsFragment> {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idle()
        return activity to archiveFrom(activity)
    }

    /** The projects tab's "more" menu, Archive (once the tab knows the signed-in account). */
    private fun archiveFrom(activity: MainActivity): ArchivedProjectsFragment {
        val batches = shown(activity) as BatchesFragment
        runUntil("the signed-in account") { batches.viewModel.account.value != null }
        shadowOf(activity).clickMenuItem(R.id.more)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = shadowOf(app).latestPopupWindow!!.contentView as android.view.ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Archive" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shown(activity) as ArchivedProjectsFragment
    }

    private fun ArchivedProjectsFragment.rows(): List<ItemArchivedObjectBinding> {
        val list = binding.list
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as com.jalrezo.masterapp.base.BaseViewHolder<*>).binding as ItemArchivedObjectBinding }
    }

    private fun ArchivedProjectsFragment.names() = rows().map { it.titleText.text.toString() }

    /**
     * Waits for the sync of the restored sign-in to be past [batch]: it fetches the batches, then their ABV recordings;
     * its answer stored after a change to the batch would undo the change.
     */
    private fun startSyncPast(batch: ApiProject) =
        runUntil("the start's sync") { cloud.server.requests.toTypedArray().any { it.startsWith("GET /abvrecordings/${batch.id}") } }

    @Test
    fun aBatchArchivedFromItsDetailLeavesTheListShowsInTheArchiveAndComesBackWhenTapped() {
        val stout = inTheCloud("Lager", "Old Stout", archived = emptySet())[1]
        // The batch's row (once the start's sync has stored it) opens its detail; the menu's Archive, confirmed.
        val (activity) = openBatchDetail(compose, "Old Stout")
        startSyncPast(stout)
        shadowOf(activity).clickMenuItem(R.id.archive)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil("the list") { shown(activity) is BatchesFragment }
        runUntil("the batch to be archived") { runBlocking { projects.projectDao.get(stout.id) }?.archivedAt != null }
        // The archive lists what the cloud holds: the upload of the archived batch is answered (and the answer stored).
        runUntil("the archive's upload") { runBlocking { projects.projectDao.get(stout.id) }?.syncState == SyncState.synced }
        runUntil("the list to drop it") { compose.onAllNodesWithText("Old Stout").fetchSemanticsNodes().isEmpty() }

        // The archive lists it (archived in the cloud too); tapped, it comes back onto this device and into the list.
        val archive = archiveFrom(activity)
        runUntil("the archive to list") { archive.names() == listOf("Old Stout") }
        archive.rows().single().titleText.performClick()
        runUntil("the batch to come back") { runBlocking { projects.projectDao.get(stout.id) }.let { it != null && it.archivedAt == null } }
        runUntil("the archive to drop it") { archive.names().isEmpty() }
        // Emptied by the recovery: the hint shows.
        assertEquals(View.VISIBLE, (archive.binding as ArchivedObjectsBinding).emptyText.visibility)
        // Closed, the archive leaves the batches list showing it again.
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the list") { shown(activity) is BatchesFragment }
        runUntil("the list to show it") { compose.onAllNodesWithText("Old Stout").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun inSelectionModeTheTickedBatchesAreDeletedAndNoneComesBack() {
        val (_, porter, _) = inTheCloud("Lager", "Porter", "Mead", archived = setOf("Porter", "Mead"))
        val (_, archive) = openArchive()
        runUntil("the archive to list") { archive.names().size == 2 }
        // Newest archived first.
        assertEquals(listOf("Mead", "Porter"), archive.names())

        val toolbar = archive.binding.appBar.toolbar
        toolbar.menu.performIdentifierAction(R.id.edit, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // A tap in selection mode ticks the row instead of recovering it.
        archive.rows().first { it.titleText.text == "Porter" }.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true), archive.rows().map { it.checkBox.isChecked })
        toolbar.menu.performIdentifierAction(R.id.delete, 0)
        runUntil("the archive to drop it") { archive.names() == listOf("Mead") }

        // Left selection mode: the edit item is back.
        assertNotNull(toolbar.menu.findItem(R.id.edit))
        val deleted = runBlocking { app.appContainer.createApiService().getProjects(1L).getOrThrow() }.single { it.id == porter.id }
        assertNotNull(deleted.deletedAt)
    }

    @Test
    fun aBatchDeletedFromTheArchiveStaysOutAfterReopeningAndARelaunchAndARestoredOneShows() {
        val porter = inTheCloud("Grappa", "Porter", archived = setOf("Grappa", "Porter"))[1]
        val (activity, archive) = openArchive()
        runUntil("the archive to list") { archive.names() == listOf("Porter", "Grappa") }
        archive.binding.appBar.toolbar.menu.performIdentifierAction(R.id.edit, 0)
        shadowOf(Looper.getMainLooper()).idle()
        archive.rows().first { it.titleText.text == "Grappa" }.titleText.performClick()
        archive.binding.appBar.toolbar.menu.performIdentifierAction(R.id.delete, 0)
        runUntil("the archive to drop it") { archive.names() == listOf("Porter") }

        // Closed and opened again: loaded from the cloud, without the deleted batch.
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("the list") { shown(activity) is BatchesFragment }
        val reopened = archiveFrom(activity)
        runUntil("the archive to list") { reopened.names().isNotEmpty() }
        assertEquals(listOf("Porter"), reopened.names())
        startSyncPast(porter)
        reopened.rows().single().titleText.performClick()
        runUntil("the archive to drop it") { reopened.names().isEmpty() }

        // Relaunched (a new MainActivity, the same cloud): the archive is empty, the batches list shows the restored one.
        val (relaunched, again) = openArchive()
        runUntil("the archive to load") { (again.binding as ArchivedObjectsBinding).emptyText.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), again.names())
        relaunched.onBackPressedDispatcher.onBackPressed()
        runUntil("the list to show it") { compose.onAllNodesWithText("Porter").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun anEmptyArchiveShowsItsHint() {
        inTheCloud("Lager", archived = emptySet())
        val (_, archive) = openArchive()
        val binding = archive.binding as ArchivedObjectsBinding
        runUntil("the archive to load") { binding.emptyText.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), archive.names())
        assertEquals(View.GONE, binding.loadingIndicator.root.visibility)
    }
}
