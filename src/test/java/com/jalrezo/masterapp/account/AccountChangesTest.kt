package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start (the batches tab's archive opens the account dialog while signed out): after registering there, the
 * name typed and saved shows on the account screen, and a changed password is kept by the sign-in stand-in (the new
 * one signs in, the old one is refused).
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

    /** Launched from the launcher intent; the account dialog opened and a new account registered in it. */
    private fun registeredInTheAccountDialog(email: String, password: String) {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        idle()
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        scenario.onActivity { (it.currentShownFragment as BatchesFragment).onArchiveClicked() }
        idle()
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
}
