/*
 * Both tests share anotherUserSignedIn, which drives the real UI from the launcher intent through
 * A's registration, a stored batch, logout, B's registration, and then returns the resulting
 * dialog with A's uid. Each test then answers the dialog and checks the Firebase user, the local
 * batch count and the first value of backupFlow. All waits go through waitFor, which steps the
 * Compose clock and the Robolectric main looper by hand. The cloud stub is a class rule, so both
 * tests share one server.
 */
package com.jalrezo.masterapp.account

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.settings.SettingsTabWalk
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From the start (the settings tab's account row): user A registers and a batch is stored, A logs out, user B signs
 * up on the same device; B's sign-in deletes the device's batches (LoginUseCaseBase.handleLogin) and the activity asks
 * to keep or discard the device's data (MainActivityObserver 1). Keeping it signs B out, the device staying A's;
 * discarding it keeps B signed in as the device's user.
 */
@RunWith(RobolectricTestRunner::class)
class DifferentUserFromTheStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun stopTheClock() {
        // With auto-advance off, Compose frames move only when waitFor advances them.
        compose.mainClock.autoAdvance = false
        // Each test must start signed out, so that register finds the e-mail fields.
        FirebaseAuth.getInstance().signOut()
    }

    private fun waitFor(condition: () -> Boolean) {
        // The budget is ten seconds of wall-clock time, after which check throws with its message.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // One iteration moves the UI one frame, runs pending main-looper tasks, then sleeps
            // briefly so work on other threads can progress before the condition is checked again.
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun string(id: Int) = MasterApp.context.getString(id)

    /**
     * fetchSemanticsNodes returns matches without asserting, so this can be polled without
     * failing.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private val masterApp get() = MasterApp.context as MasterApp

    private fun register(email: String) {
        // Fields are found by placeholder text, so each must still be empty when it is typed into.
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_placeholder))).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText(string(R.string.password_input_placeholder))).performTextInput("hop-secret")
        // This runs the button's click action directly, with no touch gesture.
        compose.onNodeWithText(string(R.string.register_email_button_title)).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** A registered with a batch stored, logged out, then B registered: the ask that shows, and A's uid. */
    private fun anotherUserSignedIn(): Pair<AlertDialog, String> {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        SettingsTabWalk.idle()
        scenario.onActivity { SettingsTabWalk.settingsTab(it).binding.contentLayout.performClick() }
        SettingsTabWalk.idle()
        // A random UUID keeps each address unique on the shared stub server across both tests.
        register("brewer-a-${UUID.randomUUID()}@example.org")
        waitFor { shows(string(R.string.logout_button_title)) }
        // This is read only once the logout button shows, which means A's sign-in has finished.
        val userA = FirebaseAuth.getInstance().currentUser!!.uid

        val batch = ZenmeVanEntity(name = "Perry", measureType = MeasureType.densitymeter)
        // runBlocking ensures the batch is stored before logout begins.
        runBlocking { (masterApp.appContainer.configRepository.get() as ProjectRepositoryImpl).insertAndSync(batch, false) }

        compose.onNodeWithText(string(R.string.logout_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.keep_data_and_logout)) }
        // Keeping the data leaves A's batch on the device for B's sign-in to meet.
        compose.onNodeWithText(string(R.string.keep_data_and_logout)).performClick()
        waitFor { shows(string(R.string.register_email_button_title)) }

        register("brewer-b-${UUID.randomUUID()}@example.org")
        // The as? cast yields null while no AlertDialog is latest, so polling continues.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(string(R.string.different_user_alert_msg), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return ask to userA
    }

    private fun batchCount() = runBlocking { masterApp.appContainer.pageDao.getAll().size }

    @Test
    fun keepingTheDataSignsTheOtherUserOutAndTheDeviceStaysTheFirstUsers() {
        val (ask, userA) = anotherUserSignedIn()
        // The count is taken before the dialog is answered, so zero here shows the deletion
        // precedes the choice.
        assertEquals(0, batchCount())
        // The positive button keeps the device's data.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { FirebaseAuth.getInstance().currentUser == null }
        // backupFlow still holding A's uid shows the device stayed A's.
        assertEquals(userA, runBlocking { masterApp.dataStoreRepository.backupFlow.first() })
    }

    @Test
    fun discardingTheDataDeletesTheBatchAndKeepsTheOtherUser() {
        val (ask, _) = anotherUserSignedIn()
        // B's user is captured before answering, to be compared with the current user at the end.
        val userB = FirebaseAuth.getInstance().currentUser!!
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Deletion and the backupFlow update finish asynchronously, so both are polled.
        waitFor { batchCount() == 0 }
        waitFor { runBlocking { masterApp.dataStoreRepository.backupFlow.first() } == userB.uid }
        assertEquals(userB, FirebaseAuth.getInstance().currentUser)
    }

    companion object {
        /**
         * One stub server serves every test in the class, and its state carries over between them.
         */
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }
}
