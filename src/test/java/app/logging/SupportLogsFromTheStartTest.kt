package app.logging

import android.os.Looper
import android.widget.EditText
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.bluetooth.Instruments
import com.jalrezo.masterapp.measurement.views.MeasureTabWalk
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import instrumentstub.FakeEasyDens2
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/**
 * The log the started app keeps while it runs (LogRepository) goes where its code sends it: the density meter
 * connected from the measure tab is logged, and the contact-support form of the settings tab, sent with "share"
 * checked, uploads the log as `logs.txt` (SendLogsCoroutine) to the support-desk stand-in with the request.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SupportLogsFromTheStartTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun aConnectedDeviceIsLoggedAndItsLogGoesWithASupportRequest() {
        FakeEasyDens2().advertise()
        Instruments.bluetoothOn()
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        MeasureTabWalk.measuringPage(activity)

        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.cityField.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.currentShownFragment as ContactSupportFragment).binding
        form.name.setText("Ann")
        form.email.setText("ann@example.com")
        form.subject.setText("Connection")
        (form.inputSection.getChildAt(4) as EditText).setText("The meter drops out.")
        form.shareAnalyticsCheckbox.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.submitButton.performClick()
        runUntil { ShadowToast.getLatestToast() != null }

        assertEquals(activity.getString(R.string.contact_support_success), ShadowToast.getTextOfLatestToast())
        val sent = File(activity.filesDir, "logs.txt").readText()
        // The app's log (LogRepository) as the connect logged it, flushed into the log table and attached.
        assertTrue(sent, sent.lines().any { "Connecting to device: 12345678" in it })
    }
}
