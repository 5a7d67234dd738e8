/*
 * Drives the measure root's pager inside a Robolectric MainActivity whose main looper is paused,
 * so each change is followed by an explicit idle before anything is asserted. root() launches the
 * app from the launcher intent, selects the measure tab and navigates straight to
 * measureRootFragment, skipping any instrument connection. The tests then write results into that
 * destination's back-stack savedStateHandle and check which page the pager turns to. Popups live
 * in activity.toastsByView under a view-name key, and their attached flag tells whether one is
 * showing.
 */
package com.jalrezo.masterapp.measurement.views

import android.os.Looper
import app.measure3.MeasureFragment
import cloudstub.CloudStubRule
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.DeviceGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The measure root's pager: one page per device group, no swiping, and the results that turn its page. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MeasurementRootTest {
    companion object {
        @ClassRule
        @JvmField
        val cloud = CloudStubRule()
    }

    private fun root(): Pair<MainActivity, MeasurementRootFragment> {
        val intent = MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.measure
        // As the connect screen does once an instrument connects
        activity.navController.navigate(R.id.measureRootFragment)
        // Without this idle the navigation has not run yet, and the cast below would not find the
        // root as the shown fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.currentShownFragment as MeasurementRootFragment
    }

    /**
     * The cast fails the test when the current page is missing or is not a MeasureFragment.
     */
    private fun MeasurementRootFragment.page() = currentFragment() as MeasureFragment

    @Test
    fun itsPagesAreTheDeviceGroupsMeasuringScreensAndDontFollowSwipes() {
        val (_, root) = root()
        // One page per DeviceGroup entry, and page 0 is the easydens screen.
        assertEquals(DeviceGroup.entries.size, root.binding.viewPager.adapter!!.itemCount)
        assertEquals(DeviceGroup.easydens, root.page().deviceGroup)
        // With user input off, swipes are ignored, so only code setting currentItem turns the
        // page.
        assertFalse(root.binding.viewPager.isUserInputEnabled)
    }

    @Test
    fun aChosenBatchTurnsToTheSecondPageAndAUnitOrPremiumBackToTheFirst() {
        val (activity, root) = root()
        // Values set on this handle reach the root only after the looper idles, so each write
        // below is followed by idle().
        val results = activity.navController.getBackStackEntry(R.id.measureRootFragment).savedStateHandle
        // Any project id will do; the root reacts to the key being set, and turns to page 1, the
        // smartref page.
        results["projectId"] = java.util.UUID.randomUUID()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, root.binding.viewPager.currentItem)
        assertEquals(DeviceGroup.smartref, root.page().deviceGroup)

        results["unit"] = "plato"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, root.binding.viewPager.currentItem)

        // The page is moved back to 1 first; otherwise the hasPremium check would pass even if
        // that result were ignored, since the page was already 0.
        root.binding.viewPager.currentItem = 1
        results["hasPremium"] = true
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, root.binding.viewPager.currentItem)
    }

    @Test
    fun shownAgainItShowsThePopupsWaitingForItsCurrentPage() {
        val (activity, root) = root()
        // A popup for the refractometer's page waits while the density meter's page is shown
        val refractometerPage = MeasureFragment::class.java.name + DeviceGroup.smartref.name
        activity.addPopup(refractometerPage, "Saved to Stout", false, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.toastsByView[refractometerPage]!!.single().attached)

        root.binding.viewPager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // Turning the page alone is not checked; show() is the call after which the waiting popup
        // for the now-current page is attached.
        root.show()
        assertTrue(activity.toastsByView[refractometerPage]!!.single().attached)
    }

    @Test
    fun anOverlayHidesTheShownPagesPopupsUntilItCloses() {
        val (activity, root) = root()
        root.page().addPopup("Saved to Stout")
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.toastsByView[root.page().viewName]!!.single()
        assertTrue(popup.attached)
        // An empty Fragment is enough as an overlay; adding it detaches the page's popup, and
        // removing it attaches the popup again.
        activity.addOverlayFragment(androidx.fragment.app.Fragment())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(popup.attached)
        activity.removeOverlayFragment()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(popup.attached)
    }
}
