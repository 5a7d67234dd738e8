package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.BatchesFragment
import com.jalrezo.masterapp.settings.SettingsTabWalk
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.SyncState
import credentialstub.GoogleAccountsStandIn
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

/**
 * From the start, the batches tab's archive (signed out) opens the account dialog: registering with e-mail and
 * password signs the user in on the sign-in stand-in and the dialog shows the e-mail; logging out shows the
 * signed-out form again (keeping the data: its sync states go back to created); a wrong password shows the error alert;
 * Google sign-in without a Google account on the phone ends in the error alert.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // The measure tab's first screen animates without end; the clock advances only when a test says so.
    @org.junit.Before
    fun stopTheClock() {
        compose.mainClock.autoAdvance = false
    }

    /** Runs frames and the main looper until [condition] holds (the clock doesn't run by itself here). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun string(id: Int) = MasterApp.context.getString(id)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openAccountDialog(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        idle()
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        scenario.onActivity { (it.currentShownFragment as BatchesFragment).onArchiveClicked() }
        idle()
        return scenario
    }

    private fun typeCredentials(email: String, password: String) {
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_placeholder))).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText(string(R.string.password_input_placeholder))).performTextInput(password)
    }

    @Test
    fun registeringSignsInAndLoggingOutSignsOut() {
        FirebaseAuth.getInstance().signOut()
        val email = "brewer-${UUID.randomUUID()}@example.org"
        val scenario = openAccountDialog()
        scenario.onActivity { assertEquals(R.id.accountDialog, it.navController.currentDestination!!.id) }
        typeCredentials(email, "hop-secret")
        compose.onNodeWithText(string(R.string.register_email_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { FirebaseAuth.getInstance().currentUser != null }
        waitFor { compose.onAllNodes(hasText(string(R.string.logout_button_title))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(email).assertExists()

        // A label the cloud has already: keeping the data on logout marks it to be uploaded again.
        val labels = (MasterApp.context as MasterApp).appContainer.historyDao
        val label = RecordingLabel("label-${UUID.randomUUID()}").apply { syncState = SyncState.synced }
        runBlocking { labels.insert(label) }

        compose.onNodeWithText(string(R.string.logout_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { compose.onAllNodes(hasText(string(R.string.keep_data_and_logout))).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(string(R.string.keep_data_and_logout)).performClick()
        waitFor { compose.onAllNodes(hasText(string(R.string.login_email_button_title))).fetchSemanticsNodes().isNotEmpty() }
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(SyncState.created, runBlocking { labels.getAll() }.single { it.apiName == label.apiName }.syncState)
    }

    /**
     * Google sign-in from the settings tab's account row with no Google account on the phone (its stand-in holds
     * none): the credentials library refuses, so the error alert shows and nobody is signed in.
     */
    @Test
    fun googleSignInFromTheSettingsRowEndsInTheErrorAlert() {
        FirebaseAuth.getInstance().signOut()
        GoogleAccountsStandIn.account = null
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        idle()
        scenario.onActivity { SettingsTabWalk.settingsTab(it).binding.contentLayout.performClick() }
        idle()
        compose.onNodeWithText(string(R.string.continue_with_google_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { compose.onAllNodes(hasText(string(R.string.error_message))).fetchSemanticsNodes().isNotEmpty() }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAlert() {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        openAccountDialog()
        // The sheet opens half way: the buttons below the fields are pressed through their click action.
        typeCredentials(email, "wrong-secret")
        compose.onNodeWithText(string(R.string.login_email_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { compose.onAllNodes(hasText(string(R.string.error_message))).fetchSemanticsNodes().isNotEmpty() }
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    companion object {
        /** The sign-in checks the device in with the cloud replacement. */
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }
}
