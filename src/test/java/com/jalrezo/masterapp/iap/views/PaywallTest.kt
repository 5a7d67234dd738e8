package com.jalrezo.masterapp.iap.views

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import app.brewing.project.ZenmeVanEntity
import app.compose.BillingRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrezo.masterapp.MainActivity
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.BatchesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the start: with ten batches, adding one more on the batches tab opens the paywall. The store stand-in
 * offers no product, so no price shows and the paywall stays until cancelled; only the test's own report of a
 * purchase to the billing repository closes it as bought.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun string(id: Int, vararg args: Any) = MasterApp.context.getString(id, *args)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openPaywallFromTheBatchesTab(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch<MainActivity>(
            MasterApp.context.packageManager.getLaunchIntentForPackage(MasterApp.context.packageName)!!)
        compose.onNodeWithText(string(R.string.continue_button_title)).performClick()
        runBlocking { repeat(10) { (MasterApp.context as MasterApp).projectRepository.insert(ZenmeVanEntity(name = "Batch $it", createdAt = it.toLong())) } }
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.projects }
        idle()
        scenario.onActivity { (it.currentShownFragment as BatchesFragment).onCreateClicked() }
        idle()
        scenario.onActivity { assertEquals(R.id.premiumProFragment, it.navController.currentDestination!!.id) }
        return scenario
    }

    @Test
    fun theEleventhBatchOpensThePaywallWhichTheUnpaidStoreKeepsShut() {
        val scenario = openPaywallFromTheBatchesTab()
        compose.onNodeWithText(string(R.string.yearly_price_format, "–")).assertExists()
        compose.onNodeWithText(string(R.string.general_cancel)).performClick()
        idle()
        scenario.onActivity { assertEquals(R.id.projectsFragment, it.navController.currentDestination!!.id) }
    }

    @Test
    fun aPurchaseReportedByTheStoreClosesThePaywall() {
        val scenario = openPaywallFromTheBatchesTab()
        val billing = (MasterApp.context as MasterApp).appContainer.sessionRepository.get() as BillingRepository
        val purchase = Purchase("""{"productId":"${billing.appId}","purchaseToken":"token-1","purchaseState":1,"acknowledged":true}""", "")
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase))
        compose.waitForIdle()
        idle()
        scenario.onActivity { assertEquals(R.id.projectsFragment, it.navController.currentDestination!!.id) }
    }
}
