/*
 * Exercises IAPManager, which the tests reach statically, with a billing client set up under
 * Robolectric and a listener that records each callback name in reports. setUp sets up the client,
 * registers the listener and then idles the main looper, and tearDown unregisters the listener.
 * The tests feed billing results straight into onPurchasesUpdated and the purchase-history
 * listener. They check that the stored premium flag stays false and which single callback, if any,
 * was reported.
 */
package com.jalrezo.masterapp.iap

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.iap.viewmodels.PremiumProViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store here answers unpaid: no product is offered and no purchase is acknowledged. */
@RunWith(RobolectricTestRunner::class)
class IAPManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Callback names in the order they arrive; the tests compare the whole list, so an extra
     * report fails them.
     */
    private val reports = mutableListOf<String>()
    private val listener = object : IAPManagerInterface {
        override fun ready() { reports += "ready" }
        override fun purchased() { reports += "purchased" }
        override fun cancelled() { reports += "cancelled" }
        override fun error() { reports += "error" }
    }

    @Before
    fun setUp() {
        // The client is set up before the callback is added; idle() then runs whatever the setup
        // posted to the main looper.
        IAPManager.setupBillingClient(context)
        IAPManager.addCallback(listener)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // IAPManager is reached statically, so a listener left registered would keep receiving
        // calls in later tests.
        IAPManager.removeCallback(listener)
    }

    @Test
    fun premiumOfferShowsNoPricesWhileTheStoreOffersNoProduct() {
        val viewModel = PremiumProViewModel()
        // With no products received, updateUI leaves both texts as empty strings and never reports
        // ready.
        viewModel.updateUI(context)
        assertFalse(viewModel.alreadyReceivedProducts)
        assertEquals("", viewModel.yearlyPrice)
        assertEquals("", viewModel.freeTrialInfoText)
        assertFalse(reports.contains("ready"))
    }

    @Test
    fun startingAPurchaseWithoutProductsBuysNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Both purchase entry points are called before any product details exist; neither reports
        // purchased or sets premium.
        IAPManager.purchaseOneYearFreeYearly(activity)
        IAPManager.purchaseOneWeekFreeMonthly(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        assertFalse(reports.contains("purchased"))
    }

    @Test
    fun aReportedPurchaseTheStoreDoesNotAcknowledgeStaysUnpaid() {
        // A purchase built from JSON with an empty signature, handed over as if the store had
        // returned it.
        val purchase = Purchase("""{"productId":"premium_yearly","purchaseToken":"token-1","purchaseState":1}""", "")
        IAPManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        // Exactly one error and nothing else: the purchase is neither reported as purchased nor
        // stored as premium.
        assertEquals(listOf("error"), reports)
    }

    @Test
    fun aCancelledPurchaseIsReportedAsCancelled() {
        // There is no idle() here: the cancelled report arrives synchronously inside
        // onPurchasesUpdated.
        IAPManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        assertEquals(listOf("cancelled"), reports)
    }

    @Test
    fun thePurchaseCheckRefusesWhileTheStoreCannotConfirmAPurchase() {
        // An OK history response with a null purchase list ends in an error report rather than in
        // premium.
        IAPManager.onPurchaseHistoryResponseSub.onPurchaseHistoryResponse(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        assertEquals(listOf("error"), reports)
    }
}
