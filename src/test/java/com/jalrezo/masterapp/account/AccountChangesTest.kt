package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cloudstub.CloudStubRule
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.BatchesFragment
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start (the batches tab's archive opens the account dialog while signed out): after registering there, the
 * name typed and saved shows on the account screen, a changed password is kept by the sign-in stand-in (the new
 * one signs in, the old one is refused), so is a changed e-mail (shown on the account screen), and the account deleted with its e-mail typed is gone (signed out, refused
 * at sign-in). Signed out, a forgotten password's e-mail screen takes only a valid address and the password screen
 * (whose password field shows the typed text only after its eye is tapped) sends the reset mail through the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountChangesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // The measure tab's first screen animates without end; the clock advances only when a test says so.
    @Before
    fun stopTheClock() {
        compose.mainClock.autoAdvance = false
        FirebaseAuth.getInstance().signOut()
    }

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

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Launched from the launcher intent; the account dialog opened (signed out) from the batches tab's archive. */
    private fun accountDialogOpened() {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        idle()
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        scenario.onActivity { (it.currentShownFragment as BatchesFragment).onArchiveClicked() }
        idle()
    }

    /** The account dialog opened from the start and a new account registered in it. */
    private fun registeredInTheAccountDialog(email: String, password: String) {
        accountDialogOpened()
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_placeholder))).performTextInput(email)
        compose.onNode(hasSetTextAction() and hasText(string(R.string.password_input_placeholder))).performTextInput(password)
        // The sheet opens half way: the buttons below the fields are pressed through their click action.
        compose.onNodeWithText(string(R.string.register_email_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.change_password_button_title)) }
    }

    @Test
    fun aSavedNameShowsOnTheAccountScreen() {
        registeredInTheAccountDialog("brewer-${UUID.randomUUID()}@example.org", "hop-secret")
        compose.onNode(hasSetTextAction() and hasText(string(R.string.account_full_name_header))).performTextInput("Ada Brewer")
        compose.onNodeWithText(string(R.string.save_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { FirebaseAuth.getInstance().currentUser?.displayName == "Ada Brewer" }
        waitFor { compose.onAllNodes(hasText("Ada Brewer") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aChangedPasswordIsKeptBySignIn() {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        registeredInTheAccountDialog(email, "hop-secret")
        compose.onNodeWithText(string(R.string.change_password_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.current_password_hint)) }
        compose.onNode(hasSetTextAction() and hasText(string(R.string.current_password_hint))).performTextInput("hop-secret")
        compose.onAllNodes(hasSetTextAction() and hasText(string(R.string.password_input_placeholder)))[0].performTextInput("malt-secret")
        val submit = compose.onAllNodes(hasText(string(R.string.change_password_button_title)))
        waitFor { submit.fetchSemanticsNodes().size > 1 }
        submit[submit.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.OnClick)
        waitFor { compose.onAllNodes(hasText(string(R.string.current_password_hint))).fetchSemanticsNodes().isEmpty() }

        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        assertFalse(auth.signInWithEmailAndPassword(email, "hop-secret").isSuccessful)
        assertEquals(email, auth.signInWithEmailAndPassword(email, "malt-secret").result.user!!.email)
    }

    @Test
    fun aChangedEmailIsKeptBySignInAndShown() {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        val newEmail = "brewer-${UUID.randomUUID()}@example.org"
        registeredInTheAccountDialog(email, "hop-secret")
        compose.onNodeWithText(string(R.string.change_email_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { compose.onAllNodes(hasText(string(R.string.change_email_button_title))).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(hasSetTextAction() and hasText(string(R.string.email_placeholder))).onLast().performTextInput(newEmail)
        compose.onAllNodes(hasSetTextAction() and hasText(string(R.string.password_input_placeholder))).onLast().performTextInput("hop-secret")
        compose.onAllNodes(hasText(string(R.string.change_email_button_title))).onLast().performSemanticsAction(SemanticsActions.OnClick)
        // The account screen shows the new address.
        waitFor { compose.onAllNodes(hasText(newEmail) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        assertFalse(auth.signInWithEmailAndPassword(email, "hop-secret").isSuccessful)
        assertEquals(newEmail, auth.signInWithEmailAndPassword(newEmail, "hop-secret").result.user!!.email)
    }

    @Test
    fun aDeletedAccountIsGone() {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        registeredInTheAccountDialog(email, "hop-secret")
        compose.onNodeWithText(string(R.string.delete_account_alert_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.general_delete)) }
        compose.onAllNodes(hasSetTextAction() and hasText(string(R.string.email_placeholder))).onLast().performTextInput(email)
        compose.onNodeWithText(string(R.string.general_delete)).performSemanticsAction(SemanticsActions.OnClick)
        // Signed out: the sign-in buttons show again.
        waitFor { shows(string(R.string.register_email_button_title)) }

        val auth = FirebaseAuth.getInstance()
        assertEquals(null, auth.currentUser)
        assertFalse(auth.signInWithEmailAndPassword(email, "hop-secret").isSuccessful)
    }

    /** An account registered and signed out; from the start, its e-mail taken through the e-mail screen to the password screen. */
    private fun passwordScreenOpened(): String {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        accountDialogOpened()
        compose.onNodeWithText(string(R.string.forgot_password_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.email_screen_title)) }
        val continueButton = compose.onNodeWithText(string(R.string.email_screen_continue_button_text))
        // A malformed address keeps Continue off, as the e-mail input refuses it.
        compose.onNode(hasSetTextAction()).performTextInput("brewer@")
        repeat(3) { compose.mainClock.advanceTimeByFrame(); idle() }
        continueButton.assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement(email)
        waitFor { continueButton.fetchSemanticsNode().config.getOrNull(SemanticsProperties.Disabled) == null }
        continueButton.performSemanticsAction(SemanticsActions.OnClick)
        // The password screen shows the e-mail.
        waitFor { shows(string(R.string.forgot_password_button_title)) && compose.onAllNodes(hasText(email) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        return email
    }

    @Test
    fun aForgottenPasswordSendsTheResetMail() {
        val email = passwordScreenOpened()
        // The first commit's password field hides what is typed until its eye is tapped.
        compose.onNode(hasSetTextAction() and hasText(string(R.string.password_input_placeholder))).performTextInput("hop-secret")
        repeat(3) { compose.mainClock.advanceTimeByFrame(); idle() }
        assertFalse(shows("hop-secret"))
        compose.onNodeWithContentDescription("Password visibility toggle").performClick()
        waitFor { shows("hop-secret") }
        compose.onNodeWithText(string(R.string.forgot_password_button_title)).performSemanticsAction(SemanticsActions.OnClick)

        waitFor { shows(string(R.string.forgot_password_email_sent_title)) }
        assertTrue(FirebaseAuth.getInstance().sentPasswordResetCodes.containsKey(email))
    }

    /** The password screen's login (the first commit's LambdaDispatcher kind 8) tries no password under six characters. */
    @Test
    fun thePasswordScreenSignsInOnlyWithSixCharacters() {
        val email = passwordScreenOpened()
        val login = compose.onNodeWithText(string(R.string.login_email_button_title))
        compose.onNode(hasSetTextAction()).performTextInput("hop")
        login.performSemanticsAction(SemanticsActions.OnClick)
        repeat(10) { compose.mainClock.advanceTimeByFrame(); idle() }
        // Nothing was tried: no error alert, still signed out.
        assertFalse(shows(string(R.string.error_message)))
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        compose.onNode(hasSetTextAction()).performTextReplacement("hop-secret")
        login.performSemanticsAction(SemanticsActions.OnClick)
        waitFor { FirebaseAuth.getInstance().currentUser?.email == email }
    }

    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }
}
