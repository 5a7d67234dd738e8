/*
 * Walks from the settings tab into the contact-support form, then picks a picture through the
 * gallery fragment nested in it, all under Robolectric's paused looper. The pick is faked by
 * answering the ACTION_PICK request with a file Uri, and the gallery's view model must then hold
 * exactly that Uri. The test fills the form and submits. Submission finishes later, so it polls
 * for a toast, then checks the success text and that no copied image file is left in the cache.
 */
package com.jalrezo.masterapp.photo_gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.settings.views.ContactSupportFragment
import com.jalrezo.masterapp.settings.views.SettingsFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** The contact-support form hosts the photo gallery: a picture picked there is copied and sent with the request. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PhotoGalleryTest {

    @Test
    fun aPicturePickedInTheSupportFormsGalleryGoesWithTheRequest() {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentShownFragment as SettingsFragment).binding.cityField.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = activity.currentShownFragment as ContactSupportFragment
        // The gallery sits in the form's child fragment manager, not the activity's, so it is
        // looked up there by container id.
        val gallery = form.childFragmentManager.findFragmentById(R.id.galleryFragmentContainer) as PhotoGalleryFragment

        gallery.binding.addPhoto.performClick()
        // The started request is read back and its intent reused, so receiveResult routes the
        // answer to the same request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // A small file in filesDir gives the result a real file Uri to hand back.
        val picture = File(activity.filesDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Uri.fromFile(picture)), gallery.viewModel.photos.value!!.map { it.uri })

        form.binding.name.setText("Ann")
        form.binding.email.setText("ann@example.com")
        form.binding.subject.setText("Reading")
        (form.binding.inputSection.getChildAt(4) as EditText).setText("A photo of the display.")
        // Idling before submit lets any work posted by the text changes run, so the form sees
        // every field filled.
        shadowOf(Looper.getMainLooper()).idle()
        form.binding.submitButton.performClick()
        // Waits up to 10 seconds, advancing the paused clock 10 ms a round, until any toast
        // appears. The text check after it then tells success from a failure toast.
        val end = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        assertEquals(activity.getString(R.string.contact_support_success), ShadowToast.getTextOfLatestToast())
        // Mapping leftovers to their lengths makes any file still present show up in the failure
        // message with its size.
        val sent = activity.cacheDir.listFiles()!!.filter { it.name.startsWith("image_") }
        // The picture's copy in the cache is removed once it is uploaded.
        assertEquals(emptyList<Long>(), sent.map { it.length() })
    }
}
