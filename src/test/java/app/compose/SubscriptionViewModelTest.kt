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

    @Test
    fun theUnpaidStoreMakesNobodyPremiumAndOnlyAReportedPurchaseOpensTheGates() {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        var viewModel: SubscriptionViewModel? = null
        scenario.onActivity { viewModel = ViewModelProvider(it)[SubscriptionViewModel::class.java] }
        val premium = viewModel!!.isPremium
        premium.observeForever {}
        // Unpaid: the view model says so and the gates' flag is stored off.
        assertFalse(waitFor(1_000) { premium.value == true })
        assertFalse(SharedPreferencesUtil.getIsPremiumMember())
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        val purchase = Purchase("""{"productId":"${billing.appId}","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", "")
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        assertTrue(waitFor { premium.value == true })
        assertTrue(waitFor { SharedPreferencesUtil.getIsPremiumMember() })
    }
}
