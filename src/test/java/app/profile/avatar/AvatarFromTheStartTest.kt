/*
 * Drives the real `MainActivity` under Robolectric, from launch through sign-up to the avatar
 * screen. The gallery's answer to the picker is faked, and the test checks whether
 * `CloudStubRule`'s server receives a profile-image upload. Compose's clock does not advance by
 * itself. `waitFor` moves it one frame at a time, drains the main looper and gives background work
 * time, until the UI or the server shows the expected state. Both tests share one server through
 * the class rule and register a new random account each time.
 */
package app.profile.avatar

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.BatchesFragment
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: signed in through the account dialog (opened from the batches tab's archive), the account screen's
 * change-picture button opens the avatar screen; a picture picked in the gallery replaces the offer to add one, and
 * Save uploads it to the cloud stand-in and closes the avatar screen. A cancelled pick changes nothing: Save then closes it without an upload.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarFromTheStartTest {
    /**
     * An empty rule that starts no activity. It finds the compose content of the activity that
     * `ActivityScenario` launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test. Signing out makes the app start at the screen with the continue
     * button and the sign-up dialog.
     */
    @Before
    fun stopTheClock() {
        // With auto-advance off, frames only move in `waitFor`, so the test decides when
        // recomposition and animations happen.
        compose.mainClock.autoAdvance = false
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Runs every task already queued on the main looper, such as fragment transactions and
     * activity results.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun string(id: Int) = MasterApp.context.getString(id)

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Polls for up to 10 s. Each round advances one compose frame, drains the main looper and
     * sleeps 10 ms so work on other threads, such as network calls, can finish. On timeout,
     * `check` throws `IllegalStateException`.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            compose.mainClock.advanceTimeByFrame()
            idle()
            Thread.sleep(10)
        }
    }

    /** Registered in the account dialog opened from the start, then on the avatar screen. */
    private fun avatarScreenOpened(): ActivityScenario<MainActivity> {
        // Launched from the package's launch intent, as from the home screen, so the app starts at
        // its first screen.
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        idle()
        // The batches tab has to be showing before the next step casts the shown fragment to
        // `BatchesFragment`.
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        scenario.onActivity { (it.currentShownFragment as BatchesFragment).onArchiveClicked() }
        idle()
        // A random address, so each run registers a new account instead of colliding with one the
        // shared server already knows.
        compose.onNode(hasSetTextAction() and hasText(string(R.string.email_placeholder)))
            .performTextInput("brewer-${UUID.randomUUID()}@example.org")
        compose.onNode(hasSetTextAction() and hasText(string(R.string.password_input_placeholder))).performTextInput("hop-secret")
        // Registering calls the server, so the next screen only appears after `waitFor` has pumped
        // frames.
        compose.onNodeWithText(string(R.string.register_email_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.change_picture_button_title)) }
        // The account screen is shown once its change-picture button appears. The button opens the
        // avatar screen.
        compose.onNodeWithText(string(R.string.change_picture_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { shows(string(R.string.set_avatar_title)) }
        return scenario
    }

    /** The gallery answers the picker's request with [picked] (null: cancelled). */
    private fun galleryAnswers(scenario: ActivityScenario<MainActivity>, picked: Uri?) {
        scenario.onActivity { activity ->
            val request = shadowOf(activity).nextStartedActivityForResult
            // Confirms that the picker asked for content through `ACTION_GET_CONTENT` before the
            // answer is faked.
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadowOf(activity).receiveResult(request.intent,
                if (picked == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, picked?.let { Intent().setData(it) })
        }
        // Delivers the result, which is posted to the main looper.
        idle()
    }

    @Test
    fun aPickedPictureIsUploadedOnSave() {
        val scenario = avatarScreenOpened()
        // The new account has no picture on the cloud yet: the screen offers to add one.
        waitFor { shows(string(R.string.add_picture_button_title)) }
        compose.onNodeWithText(string(R.string.add_picture_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        // No provider stands behind this URI. The input stream registered below is the only
        // content it has.
        val picture = Uri.parse("content://media/external/images/media/7")
        // An 8×8 RGB image encoded as PNG, so loading the picked picture succeeds.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // Without this stream the picture would fail to load. `ScreenViewModelTest` shows that a
        // picture that fails to load is dropped.
        shadowOf(MasterApp.context.contentResolver).registerInputStreamSupplier(picture) { ByteArrayInputStream(png) }
        galleryAnswers(scenario, picture)
        // After a successful pick, the offer to add a picture turns into the change-picture button
        // next to Save.
        waitFor { shows(string(R.string.change_picture_button_title)) && shows(string(R.string.save_button_title)) }

        compose.onNodeWithText(string(R.string.save_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        // The upload is confirmed from the server's request record.
        waitFor { cloud.server.requests.any { it.startsWith("POST /user/profileimage") } }
        // After a successful upload, Save closes the avatar screen.
        waitFor { !shows(string(R.string.set_avatar_title)) }
    }

    @Test
    fun aCancelledPickChangesNothing() {
        val scenario = avatarScreenOpened()
        // Counted first, because the class-wide server keeps requests from the other test.
        val uploads = cloud.server.requests.count { it.startsWith("POST /user/profileimage") }
        waitFor { shows(string(R.string.add_picture_button_title)) }
        compose.onNodeWithText(string(R.string.add_picture_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        galleryAnswers(scenario, null)
        // After a cancelled pick, the offer to add a picture is still shown.
        waitFor { shows(string(R.string.add_picture_button_title)) }
        compose.onNodeWithText(string(R.string.save_button_title)).performSemanticsAction(SemanticsActions.OnClick)
        waitFor { !shows(string(R.string.set_avatar_title)) }
        // An unchanged count means Save closed the screen without uploading.
        assertEquals(uploads, cloud.server.requests.count { it.startsWith("POST /user/profileimage") })
    }

    companion object {
        @ClassRule @JvmField val cloud = CloudStubRule()
    }
}
