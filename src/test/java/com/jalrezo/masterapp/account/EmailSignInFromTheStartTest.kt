package com.jalrezo.masterapp.account

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.fragment.NavHostFragment
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.BatchesFragment
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The e-mail sign-in from the start on a fresh install (the projects tab's archive opens the account dialog): it
 * checks the device in with the cloud and brings the account's batches down at once; an account at its device limit
 * opens its registered devices.
 */
@RunWith(RobolectricTestRunner::class)
class EmailSignInFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = MasterApp.context as MasterApp
    private val email = "cask.keeper-${UUID.randomUUID()}@example.org"

    /** A fresh install: no one signed in, no batches here, an empty account in the cloud. */
    @Before
    fun freshInstall() = SignInFromTheStart.freshInstall(cloud)

    private fun runUntil(what: String, done: () -> Boolean) = SignInFromTheStart.runUntil(compose, what, done)

    private fun shown(text: String) = SignInFromTheStart.shown(compose, text)

    private fun string(id: Int) = app.getString(id)

    /** Started from the launcher intent: the projects tab, its "more" menu, Archive, which opens the account dialog signed out. */
    private fun accountDialogFromTheStart(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        shadowOf(Looper.getMainLooper()).idle()
        val batches = (activity.supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment)
            .childFragmentManager.fragments.last() as BatchesFragment
        runUntil("the list's account") { batches.viewModel.account.hasActiveObservers() }
        runBlocking { app.startUpTasks.join() }
        cloud.server.requests.clear()
        shadowOf(activity).clickMenuItem(R.id.more)
        shadowOf(Looper.getMainLooper()).idle()
        val rows = shadowOf(app).latestPopupWindow!!.contentView as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == "Archive" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_placeholder))).performTextInput(email)
        return activity
    }

    /** Types [password] in the second field and presses [button] (the sheet opens half way: through its click action). */
    private fun submit(password: String, button: Int) {
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement(password)
        compose.onNodeWithText(string(button)).performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun loggingInChecksTheDeviceInAndListsTheAccountsBatches() {
        // The account, made on another device, holds two batches in the cloud.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().signOut()
        SignInFromTheStart.batchesInTheCloud("Cask 7 rye", "Cask 8 wheat")
        val activity = accountDialogFromTheStart()

        submit("oak-barrel-13", R.string.login_email_button_title)
        runUntil("the error alert") { shown(string(R.string.error_message)) }
        compose.onNodeWithText(string(R.string.ok)).performClick()
        submit("hop-secret", R.string.login_email_button_title)
        runUntil("the signed-in account") { shown(string(R.string.logout_button_title)) }
        assertEquals(1, cloud.server.requests.count { it == "POST /user/checkin" })

        activity.onBackPressedDispatcher.onBackPressed()
        runUntil("both batches listed") { shown("Cask 7 rye") && shown("Cask 8 wheat") }
    }

    @Test
    fun registeringBeyondTheAccountsDeviceLimitOpensItsRegisteredDevices() {
        cloud.server.seed("devices", JsonObject(mapOf("id" to JsonPrimitive("other-phone"),
            "deviceName" to JsonPrimitive("Other phone"), "registeredAt" to JsonPrimitive(0))))
        val activity = accountDialogFromTheStart()

        submit("hop-secret", R.string.register_email_button_title)
        runUntil("the registered devices") { shown("Other phone") && shown(string(R.string.logoutAllButton)) }
        assertEquals(listOf("POST /user/checkin"), cloud.server.requests.filter { it.startsWith("POST /user/checkin") })
        assertEquals(R.id.accountDialog, activity.navController.currentDestination!!.id)
    }
}
