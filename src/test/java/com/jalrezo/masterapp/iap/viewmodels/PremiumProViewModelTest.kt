/*
 * Checks the texts PremiumProViewModel.updateUI builds from IAPManager's product fields, which the
 * tests set directly: a priced yearly SkuDetails, no monthly one, and receivedAllProducts set to
 * true. These fields live on IAPManager and are shared across tests, so forgetProducts clears them
 * after each test.
 */
package com.jalrezo.masterapp.iap.viewmodels

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.SkuDetails
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.IAPManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The offer texts once the store has listed products (set here by the test, as the store would). */
@RunWith(RobolectricTestRunner::class)
class PremiumProViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun listYearlyOnly() {
        // SkuDetails parses this JSON; its price is the formatted string the view model puts into
        // yearly_price_format.
        IAPManager.oneYearFreeYearlySku = SkuDetails("""{"productId":"premium_yearly","type":"subs","price":"€19.99"}""")
        // No monthly product, so the monthly plan has no price to show.
        IAPManager.oneWeekFreeMonthlySku = null
        IAPManager.receivedAllProducts = true
    }

    @After
    fun forgetProducts() {
        IAPManager.oneYearFreeYearlySku = null
        IAPManager.receivedAllProducts = false
    }

    @Test
    fun trialTextIsBuiltFromTheFormattedPriceOfTheYearlyPlan() {
        listYearlyOnly()
        val viewModel = PremiumProViewModel()
        viewModel.updateUI(context)
        assertTrue(viewModel.alreadyReceivedProducts)
        val yearly = context.getString(R.string.yearly_price_format, "€19.99")
        assertEquals(yearly, viewModel.yearlyPrice)
        // The trial text wraps the already formatted yearly price string, not the raw price.
        assertEquals(context.getString(R.string.free_trial_info_format, yearly), viewModel.freeTrialInfoText)
    }

    @Test
    fun choosingAPlanTheStoreDoesNotListClearsTheTrialText() {
        listYearlyOnly()
        val viewModel = PremiumProViewModel()
        viewModel.updateUI(context)
        // Switches to the monthly plan and updates again; with no monthly SkuDetails, both the
        // monthly price and the trial text end up empty.
        viewModel.yearly = false
        viewModel.updateUI(context)
        assertEquals("", viewModel.monthlyPrice)
        assertEquals("", viewModel.freeTrialInfoText)
    }
}
