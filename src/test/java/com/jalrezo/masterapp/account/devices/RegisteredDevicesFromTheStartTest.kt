package com.jalrezo.masterapp.account.devices

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import cloudstub.CloudStubRule
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import java.util.UUID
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
 * From the start, a signed-in user whose account already holds its two devices (on the cloud stand-in):
 * the restored sign-in's check-in is refused, the account dialog lists the account's registered devices with
 * Continue off; removing one frees a place, and Continue registers this device and shows the account; logging out on
 * all devices removes them and signs out; a removal the cloud refuses shows the device's name.
 */
@RunWith(RobolectricTestRunner::class)
class RegisteredDevicesFromTheStartTest {
    companion object {
        @ClassRule @JvmField
        val cloud = CloudStubRule()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun stopTheClock() {
        compose.mainClock.autoAdvance = false
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun string(id: Int) = MasterApp.context.getString(id)

    /** The account holds two other devices; the app starts signed in and shows them in the account dialog. */
    /** Empties the account on the stand-in (it serves the whole class). */
    private fun clearAccount() {
        (java.net.URL(cloud.server.baseUrl + "user").openConnection() as java.net.HttpURLConnection)
            .apply { requestMethod = "DELETE" }.responseCode
    }

    private fun startWithTwoOtherDevices(): ActivityScenario<MainActivity> {
        clearAccount()
        cloud.server.requests.clear()
        cloud.server.deviceLimit = 2
        for ((id, name) in listOf("other-phone" to "Other phone", "tablet" to "Tablet")) {
            cloud.server.seed("devices", JsonObject(mapOf("id" to JsonPrimitive(id),
                "deviceName" to JsonPrimitive(name), "registeredAt" to JsonPrimitive(0))))
        }
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("brewer-${UUID.randomUUID()}@example.org", "hop-secret")
        MasterApp.context.getSharedPreferences(MainActivity::class.java.simpleName, Context.MODE_PRIVATE).edit()
            .putBoolean("onboardingFinished", true).commit()
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        waitFor { shown("Other phone") && shown("Tablet") }
        scenario.onActivity { assertEquals(R.id.accountDialog, it.navController.currentDestination!!.id) }
        return scenario
    }

    @Test
    fun removingADeviceLetsThisOneRegister() {
        startWithTwoOtherDevices()
        compose.onNodeWithText(string(R.string.continueButton)).assertIsNotEnabled()

        // The first row's remove button: the clickable nodes without a title are the rows' buttons.
        compose.onAllNodes(hasClickAction() and !hasText(string(R.string.continueButton)) and !hasText(string(R.string.logoutAllButton)))
            .onFirst().performClick()
        waitFor { !shown("Other phone") }
        assertEquals(1, cloud.server.requests.count { it == "DELETE /user/devices/other-phone" })
        // The button follows the shortened list a frame later.
        waitFor { compose.onAllNodes(hasText(string(R.string.continueButton)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(string(R.string.continueButton)).performClick()

        waitFor { shown(string(R.string.logout_button_title)) }
        assertEquals(2, cloud.server.requests.count { it == "POST /user/checkin" })
    }

    @Test
    fun loggingOutOnAllDevicesRemovesThemAndSignsOut() {
        val scenario = startWithTwoOtherDevices()
        compose.onNodeWithText(string(R.string.logoutAllButton)).performClick()
        waitFor { FirebaseAuth.getInstance().currentUser == null }
        waitFor { var closed = false; scenario.onActivity { closed = it.navController.currentDestination!!.id != R.id.accountDialog }; closed }
        assertEquals(listOf("DELETE /user/devices/other-phone", "DELETE /user/devices/tablet"),
            cloud.server.requests.filter { it.startsWith("DELETE /user/devices/") })
    }

    @Test
    fun aRemovalTheCloudRefusesNamesTheDevice() {
        startWithTwoOtherDevices()
        // The devices went from the account elsewhere: removing one is answered 404.
        clearAccount()
        compose.onAllNodes(hasClickAction() and !hasText(string(R.string.continueButton)) and !hasText(string(R.string.logoutAllButton)))
            .onFirst().performClick()
        waitFor { shown(MasterApp.context.getString(R.string.could_not_remove_device_x, "Other phone")) }
    }

    /** A view of [view]'s tree showing [text]. */
    private fun viewWithText(view: android.view.View, text: String): android.view.View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun anAccountTheServiceNoLongerKnowsIsSignedOutAtTheStartAndItsPopupOffersSignIn() {
        val email = "brewer-${UUID.randomUUID()}@example.org"
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "hop-secret")
        FirebaseAuth.getInstance().removeAccount(email)
        MasterApp.context.getSharedPreferences(MainActivity::class.java.simpleName, Context.MODE_PRIVATE).edit()
            .putBoolean("onboardingFinished", true).commit()
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        var signIn: android.view.View? = null
        waitFor { scenario.onActivity { signIn = viewWithText(it.window.decorView, string(R.string.sign_in)) }; signIn != null }
        scenario.onActivity { assertEquals(true, viewWithText(it.window.decorView, string(R.string.silent_logout_popup_msg)) != null) }
        assertEquals(null, FirebaseAuth.getInstance().currentUser)

        signIn!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        scenario.onActivity { assertEquals(R.id.accountDialog, it.navController.currentDestination!!.id) }
    }
}
