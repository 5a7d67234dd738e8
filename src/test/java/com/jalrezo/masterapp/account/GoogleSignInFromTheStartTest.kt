package com.jalrezo.masterapp.account

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import app.brewing.project.ZenmeVanEntity
import app.repository.ProjectRepositoryImpl
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.settings.SettingsTabWalk
import credentialstub.GoogleAccountsStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf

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

    /** A fresh install: no one signed in, no batches here, an empty account in the cloud; the clock runs when told. */
    @Before
    fun freshInstall() {
        compose.mainClock.autoAdvance = false
        FirebaseAuth.getInstance().signOut()
        runBlocking { (app.appContainer.configRepository.get() as ProjectRepositoryImpl).projectDao.deleteAllProjects() }
        (URL(cloud.server.baseUrl + "user").openConnection() as HttpURLConnection).apply { requestMethod = "DELETE" }.responseCode
    }

    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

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
        runBlocking {
            val projects = app.appContainer.configRepository.get() as ProjectRepositoryImpl
            app.appContainer.createApiService().uploadProjects(listOf("Cask 7 rye", "Cask 8 wheat").map {
                projects.toApiProject(ZenmeVanEntity(name = it, measureType = MeasureType.densitymeter))
            }).getOrThrow()
        }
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
