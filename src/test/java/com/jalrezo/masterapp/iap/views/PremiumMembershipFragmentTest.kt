/*
 * Robolectric tests of the premium membership page while the store has not answered yet, and of
 * purchase failures. Each test starts the same way. It builds MainActivity, sets up IAPManager's
 * billing client on it, adds the page as an overlay fragment and drains the main looper. The tests
 * then either click the page's buttons or call IAPManager.onPurchasesUpdated directly with an
 * ERROR result. Afterwards they check the latest dialog and the premium flag kept by
 * SharedPreferencesUtil.
 */
package com.jalrezo.masterapp.iap.views

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.databinding.FragmentPremiumMembershipBindingImpl
import com.jalrezo.masterapp.iap.IAPManager
import com.jalrezo.masterapp.iap.PremiumLayouts
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PremiumMembershipFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun mapPremiumLayouts() = PremiumLayouts.map()
    }

    private lateinit var activity: MainActivity
    private lateinit var screen: PremiumMembershipFragment

    @Before
    fun showPremiumPage() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        IAPManager.setupBillingClient(activity)
        screen = PremiumMembershipFragment()
        activity.addOverlayFragment(screen)
        // Draining the main looper runs the pending overlay transaction and its view work, so the
        // tests see the page laid out.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun pageWaitsForTheStoreAndATapBuysNothing() {
        val binding = screen.binding as FragmentPremiumMembershipBindingImpl
        // The row holding the try-and-subscribe button is its parent view. While the page waits
        // for the store, that row is expected GONE and the monthly button has no text.
        val offer = binding.tryAndSubscribeButton.parent as View
        assertEquals(View.GONE, offer.visibility)
        assertTrue(binding.subscribeMonthlyButton.text.isEmpty())
        binding.tryAndSubscribeButton.performClick()
        binding.subscribeMonthlyButton.performClick()
        // Clicks may post work to the main thread. Draining the looper before the check makes sure
        // the premium flag is still false after that work.
        ShadowLooper.idleMainLooper()
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
    }

    @Test
    fun aFailedPurchaseShowsTheFailureAlert() {
        // An ERROR result with a null purchase list goes straight into the billing listener. The
        // alert only shows after the looper has run.
        IAPManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
    }

    @Test
    fun aFailureAfterThePageClosedLeavesTheClosedPageAlone() {
        // This test has no assertion. It passes as long as delivering the failure after the
        // overlay was removed, and draining the looper, throws nothing.
        activity.removeOverlayFragment()
        ShadowLooper.idleMainLooper()
        IAPManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null)
        ShadowLooper.idleMainLooper()
    }
}
