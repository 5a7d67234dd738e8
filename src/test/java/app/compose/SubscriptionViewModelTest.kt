package app.compose

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import cloudstub.CloudStubRule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The premium state of the activity's SubscriptionViewModel (built by the DI graph, key 81): the store stand-in answers
 * unpaid, so nobody is premium and the gates' flag stays off; only the test's own report of a purchase to the billing
 * repository makes the user premium and stores the flag that the gates read.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    companion object { @ClassRule @JvmField val cloud = CloudStubRule() }

    private fun waitFor(millis: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return condition()
    }

    // The flag is a process-wide preference, which a purchase of an earlier test in this JVM may have left on.
    @org.junit.Before
    fun unpaid() = SharedPreferencesUtil.setIsPremiumMember(false)

    /** The activity's SubscriptionViewModel, as the DI graph builds it. */
    private fun launchAndGetViewModel(): SubscriptionViewModel {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        var viewModel: SubscriptionViewModel? = null
        scenario.onActivity { viewModel = ViewModelProvider(it)[SubscriptionViewModel::class.java] }
        return viewModel!!
    }

    private fun reportPurchase(token: String) {
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        val purchase = Purchase("""{"productId":"${billing.appId}","purchaseToken":"$token","purchaseState":1,"acknowledged":true}""", "")
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
    }

    @Test
    fun theUnpaidStoreMakesNobodyPremiumAndOnlyAReportedPurchaseOpensTheGates() {
        val posts = { cloud.server.requests.count { it == "POST /subscriptions/app" } }
        val postedBefore = posts()
        val premium = launchAndGetViewModel().isPremium
        premium.observeForever {}
        // Unpaid: the view model says so and the gates' flag is stored off.
        assertFalse(waitFor(1_000) { premium.value == true })
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        reportPurchase("token-1")
        assertTrue(waitFor { premium.value == true })
        assertTrue(waitFor { SharedPreferencesUtil.getIsPremiumMember() })
        // Nobody is signed in: the purchase is not synced to the cloud.
        org.junit.Assert.assertEquals(postedBefore, posts())
    }

    @Test
    fun aSignedInUsersPurchaseIsSyncedToTheCloud() {
        val settings = (MasterApp.context as MasterApp).appContainer.dataStoreRepository.get() as app.ble.coroutines.MeasurementSettingsRepository
        kotlinx.coroutines.runBlocking { settings.saveSecondString("uid-1") }
        launchAndGetViewModel()
        reportPurchase("token-2")
        assertTrue(waitFor { cloud.server.requests.contains("POST /subscriptions/app") })
    }
}
