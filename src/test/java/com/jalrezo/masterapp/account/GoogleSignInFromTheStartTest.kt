package com.jalrezo.masterapp.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.SettingsTabWalk
import credentialstub.GoogleAccountsStandIn
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Google sign-in from the start on a fresh install (the settings tab's account row opens the account dialog), with the
 * phone's Google account on its stand-in: it signs the account in, checks the device in with the cloud and brings the
 * account's batches down at once; an account at its device limit opens its registered devices.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInFromTheStartTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = MasterApp.context as MasterApp
    private val email = "cask.keeper@example.org"

    /** A fresh install (the clock runs when told). */
    @Before
    fun freshInstall() {
        compose.mainClock.autoAdvance = false
        SignInFromTheStart.freshInstall(cloud)
    }

    private fun runUntil(what: String, done: () -> Boolean) = SignInFromTheStart.runUntil(compose, what, done)

    private fun shown(text: String) = SignInFromTheStart.shown(compose, text)

    private fun string(id: Int) = app.getString(id)

    /** Started from the launcher intent: past the onboarding, the settings tab's account row, "Continue with Google". */
    private fun continueWithGoogleFromTheStart(): MainActivity {
        val activity = SettingsTabWalk.launch()
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        SettingsTabWalk.settingsTab(activity).binding.contentLayout.performClick()
        SettingsTabWalk.idle()
        runBlocking { app.startUpTasks.join() }
        cloud.server.requests.clear()
        compose.onNodeWithText(string(R.string.continue_with_google_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        return activity
    }

    @Test
    fun continuingWithGoogleChecksTheDeviceInAndListsTheAccountsBatches() {
        GoogleAccountsStandIn.account = email
        // The account holds two batches in the cloud.
        SignInFromTheStart.batchesInTheCloud("Cask 7 rye", "Cask 8 wheat")
        val activity = continueWithGoogleFromTheStart()

        runUntil("the signed-in account") { shown(email) && shown(string(R.string.logout_button_title)) }
        assertEquals(2, runBlocking { app.appContainer.pageDao.getAll().size })
        activity.onBackPressedDispatcher.onBackPressed()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects
        runUntil("both batches listed") { shown("Cask 7 rye") && shown("Cask 8 wheat") }
        assertEquals(1, cloud.server.requests.count { it == "POST /user/checkin" })
    }

    @Test
    fun continuingWithGoogleBeyondTheAccountsDeviceLimitOpensItsRegisteredDevices() {
        GoogleAccountsStandIn.account = email
        cloud.server.seed("devices", JsonObject(mapOf("id" to JsonPrimitive("other-phone"),
            "deviceName" to JsonPrimitive("Other phone"), "registeredAt" to JsonPrimitive(0))))
        continueWithGoogleFromTheStart()

        runUntil("the registered devices") { shown("Other phone") && shown(string(R.string.logoutAllButton)) }
    }
}
