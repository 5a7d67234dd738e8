/*
 * Tests the contact-support form's submit button under a paused main looper. Each test adds a
 * fresh ContactSupportFragment to a MainActivity and fills its fields, idling the looper after
 * every change so validation has run before isEnabled is read. The first test checks that an
 * invalid email keeps sending off, then sends a valid form and waits for the success toast. The
 * second checks that the message field alone switches the button.
 */
package com.jalrezo.masterapp.settings.views

import android.os.Looper
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The contact-support form: once filled in validly, sending it creates a support request and closes the form. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ContactSupportFragmentTest {

    @Test
    fun aFilledInFormIsSentAsARequest() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val form = ContactSupportFragment()
        activity.addFragment(form)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = form.binding

        binding.name.setText("Ann")
        binding.email.setText("not an address")
        binding.subject.setText("Reading")
        // The message field is reached as the fifth child of the input section, so reordering that
        // layout breaks both tests.
        binding.inputSection.getChildAt(4).let { (it as android.widget.EditText).setText("It shows no value.") }
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.submitButton.isEnabled)

        binding.email.setText("ann@example.com")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()

        // The loop advances the looper clock and also sleeps in real time, so work on other
        // threads can finish too; it stops at the first toast or after 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertEquals(activity.getString(R.string.contact_support_success), ShadowToast.getTextOfLatestToast())
        // The analytics-sharing choice was never touched and must still read false after sending.
        assertFalse(form.viewModel.formData.shareAnalyticsData.value!!)
    }

    @Test
    fun anEmptyMessageKeepsSendOff() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val form = ContactSupportFragment()
        activity.addFragment(form)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = form.binding
        val message = binding.inputSection.getChildAt(4) as android.widget.EditText

        binding.name.setText("Ann")
        binding.email.setText("ann@example.com")
        binding.subject.setText("Reading")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.submitButton.isEnabled)

        message.setText("It shows no value.")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.submitButton.isEnabled)
        // Clearing a valid message must turn the button off again, so validation has to react to
        // every change and not only to the first.
        message.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.submitButton.isEnabled)
    }
}
