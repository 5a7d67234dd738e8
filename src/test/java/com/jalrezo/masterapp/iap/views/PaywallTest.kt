package com.jalrezo.masterapp.iap.views

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.compose.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.MainNavigationDirections
import com.jalrezo.masterapp.iap.PaywallReason
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.hasText
import app.brewing.project.ZenmeVanEntity
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.runBlocking
import com.jalrezo.masterapp.projects.BatchesFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start, the batches tab opens the paywall through the graph (the archive-restore reason shows). Without the
 * store stand-in the billing client finds no store, so no price shows and the paywall stays until cancelled; only the test's own report of a
 * purchase to the billing repository closes it as bought.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    // The measure tab's first screen animates without end; the clock advances only when a test says so.
    @org.junit.Before
    fun stopTheClock() {
        compose.mainClock.autoAdvance = false
    }

    /** Runs frames and the main looper until [condition] holds (the clock doesn't run by itself here). */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            compose.mainClock.advanceTimeByFrame()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun string(id: Int, vararg args: Any) = MasterApp.context.getString(id, *args)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The graph's openPaywall taken from the batches tab with the archive-restore reason. */
    private fun openPaywallFromTheBatchesTab(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        scenario.onActivity { it.navController.navigate(MainNavigationDirections.openPaywall(PaywallReason.archiveRestore)) }
        idle()
        scenario.onActivity { assertEquals(R.id.premiumProFragment, it.navController.currentDestination!!.id) }
        compose.mainClock.advanceTimeByFrame()
        return scenario
    }

    @Test
    fun thePaywallShowsItsReasonAndTheUnpaidStoreOffersNoPrice() {
        val scenario = openPaywallFromTheBatchesTab()
        compose.onNodeWithText(string(R.string.paywall_reason_archive_restore_descr)).assertExists()
        compose.onNodeWithText(string(R.string.yearly_price_format, "–")).assertExists()
        compose.onNodeWithText(string(R.string.general_close)).performClick()
        compose.mainClock.advanceTimeByFrame()
        idle()
        scenario.onActivity { assertEquals(R.id.projectsFragment, it.navController.currentDestination!!.id) }
    }

    @Test
    fun aPriceTheStoreOffersShowsThroughThePaywallViewModel() {
        openPaywallFromTheBatchesTab()
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        // Only the test's own answer from the store offers a plan: a free week, then 29.99 a year.
        billing.onProductDetailsResponse(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            arrayListOf(productDetails(billing.appId, "€29.99")))
        val shown = string(R.string.yearly_price_format, "€29.99")
        waitFor { compose.onAllNodes(hasText(shown)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(string(R.string.monthly_price_format, "–")).assertExists()
    }

    @Test
    fun aPurchaseReportedByTheStoreClosesThePaywall() {
        val scenario = openPaywallFromTheBatchesTab()
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        val purchase = Purchase("""{"productId":"${billing.appId}","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", "")
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        var destination = 0
        waitFor { scenario.onActivity { destination = it.navController.currentDestination!!.id }; destination == R.id.projectsFragment }
        scenario.onActivity { assertEquals(R.id.projectsFragment, it.navController.currentDestination!!.id) }
    }

    @Test
    fun theTenBatchGateOpensThePaywall() {
        val app = MasterApp.context as MasterApp
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        // Ten batches: the plus opens the paywall in place of the add-batch dialog.
        runBlocking { repeat(10) { app.projectRepository.upsertAndSync(ZenmeVanEntity(name = "Batch $it", measureType = MeasureType.densitymeter), false) } }
        waitFor { (scenario.currentFragment().viewModel.projectCountObserver.value ?: 0L) == 10L }
        scenario.onActivity { (it.currentShownFragment as BatchesFragment).onCreateClicked() }
        idle()
        scenario.onActivity { assertEquals(R.id.premiumProFragment, it.navController.currentDestination!!.id) }
        waitFor { compose.onAllNodes(hasText(string(R.string.unlimited_batches))).fetchSemanticsNodes().isNotEmpty() }
    }

    companion object {
        /** A subscription as the store describes it (the library builds its ProductDetails from the store's JSON). */
        fun productDetails(id: String, price: String): ProductDetails {
            val json = """{"productId":"$id","type":"subs","title":"Pro","name":"Pro","description":"",
                "subscriptionOfferDetails":[{"offerIdToken":"offer-1","basePlanId":"yearly","offerTags":[],"pricingPhases":[
                {"priceAmountMicros":0,"priceCurrencyCode":"EUR","formattedPrice":"Free","billingPeriod":"P1W","recurrenceMode":2,"billingCycleCount":1},
                {"priceAmountMicros":29990000,"priceCurrencyCode":"EUR","formattedPrice":"$price","billingPeriod":"P1Y","recurrenceMode":1}]}]}"""
            return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
        }
    }

    private fun ActivityScenario<MainActivity>.currentFragment(): BatchesFragment {
        var fragment: BatchesFragment? = null
        onActivity { fragment = it.currentShownFragment as BatchesFragment }
        return fragment!!
    }
}
