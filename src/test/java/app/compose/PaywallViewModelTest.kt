/*
 * Checks PremiumPickerReducer as a pure function from state and event to a pair of new state and
 * optional effect. It then checks PaywallViewModel and PaywallEffectRunner as built from the app
 * container's instances. The view model tests report store results to the BillingRepository
 * through onPurchasesUpdated. They then poll the state while pumping the main looper and sleeping,
 * because the answer arrives asynchronously. Each of those tests keeps a collector running on the
 * Main dispatcher until its check is done.
 */
package app.compose

import android.os.Looper
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.iap.PaywallReason
import com.jalrezo.masterapp.iap.views.PaywallTest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.LogRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The paywall's rules: the reducer's events and the store's answers that reach the paywall's state. */
@RunWith(RobolectricTestRunner::class)
class PaywallViewModelTest {
    /**
     * Two product items that differ only in their booleans, plus four flags that all start false,
     * so each event's change to the state stands out.
     */
    private val initial = State(
        PremiumProductPickerItemState(0, null, true, true), PremiumProductPickerItemState(0, null, false, false),
        false, false, false, false,
    )

    private fun reduce(state: State, event: Any) = PremiumPickerReducer().reduce(state, event)

    @Test
    fun aStartedPurchaseLoadsAndOnlyItsConfirmationEndsWithTheSuccessEffect() {
        // PurchaseStarted sets both loading and userActivelyPurchased. .first keeps the state and
        // drops the effect.
        val started = reduce(initial, PurchaseStarted).first
        assertTrue(started.loading && started.userActivelyPurchased)
        val confirmed = reduce(started, PurchaseConfirmed)
        assertFalse(confirmed.first.loading)
        assertEquals(PurchaseSuccessEffect, confirmed.second)
        // A price update carries no effect. In these cases only the confirmation produces
        // PurchaseSuccessEffect.
        assertNull(reduce(initial, UpdateYearly("€1")).second)
    }

    @Test
    fun selectingAPlanSelectsItAndDeselectsTheOther() {
        // SelectProduct takes the item from the current state. The reducer selects it and clears
        // the other plan's selection.
        val next = reduce(initial, SelectProduct(initial.monthlyProduct)).first
        assertTrue(next.monthlyProduct.selected)
        assertFalse(next.yearlyProduct.selected)
    }

    @Test
    fun theShownPriceSkipsTheFreePhaseAndAStoreErrorShowsThePurchaseAlert() {
        val app = MasterApp.context as MasterApp
        // The same billing instance goes to the view model and later receives the store result, so
        // the view model sees that report.
        val billing = app.appContainer.sessionRepository.get() as BillingRepository
        val viewModel = PaywallViewModel(app.appContainer.fileManager.get() as PurchaseFlowBundle,
            app.appContainer.logRepository.get() as LogRepository, app.appContainer.analytics.get() as AnalyticsLogger,
            app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository, billing)
        // getDisplayPrice is called with the view model passed in explicitly. Product details
        // built with one price give that price, and null details give null.
        assertEquals("€29.99", PaywallViewModel.getDisplayPrice(viewModel, PaywallTest.productDetails(billing.appConfig, "€29.99")))
        assertNull(PaywallViewModel.getDisplayPrice(viewModel, null))
        // The state is shared while someone collects it (as the paywall screen does).
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect {} }
        // A store error code: the purchase error alert shows.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null)
        // Waits up to five seconds of wall time, idling the main looper between short sleeps,
        // because the alert flag is set after the error report is handled.
        val end = System.currentTimeMillis() + 5_000
        while (!viewModel.state.value.showPurchaseErrorAlert && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(viewModel.state.value.showPurchaseErrorAlert)
        // Cancelling the collector keeps it from outliving the test.
        collecting.cancel()
    }
    @Test
    fun theEffectRunnerClosesThePaywallOnTheSuccessEffectAndFailsOnAMissingOne() {
        val app = MasterApp.context as MasterApp
        val viewModel = PaywallViewModel(app.appContainer.fileManager.get() as PurchaseFlowBundle,
            app.appContainer.logRepository.get() as LogRepository, app.appContainer.analytics.get() as AnalyticsLogger,
            app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository,
            app.appContainer.sessionRepository.get() as BillingRepository)
        var closed = 0
        // Any reason works here; the runner gets the first constant.
        val reason = PaywallReason.values().first()
        // The runner collects the one-element effect flow in runBlocking's scope.
        // PurchaseSuccessEffect makes it call the close callback once.
        runBlocking { PaywallEffectRunner(reason, flowOf(PurchaseSuccessEffect), viewModel, "bought", { closed++ }).invoke(this) }
        assertEquals(1, closed)
        // A null effect is no paywall effect: the runner fails instead of closing.
        val failed = runCatching { runBlocking { PaywallEffectRunner(reason, flowOf(null), viewModel, null, { closed++ }).invoke(this) } }
        assertTrue(failed.isFailure)
        // The count is still 1: the failing run never reached the close callback.
        assertEquals(1, closed)
    }
    @Test
    fun aPurchaseTheUserCancelsInTheStoreEndsTheLoading() {
        val app = MasterApp.context as MasterApp
        val billing = app.appContainer.sessionRepository.get() as BillingRepository
        val viewModel = PaywallViewModel(app.appContainer.fileManager.get() as PurchaseFlowBundle,
            app.appContainer.logRepository.get() as LogRepository, app.appContainer.analytics.get() as AnalyticsLogger,
            app.appContainer.dataStoreRepository.get() as MeasurementSettingsRepository, billing)
        val collecting = CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect {} }
        // The event goes through the view model. One idle of the main looper is enough for loading
        // to show in its state.
        viewModel.sendEvent(PurchaseStarted)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.loading)
        // A cancellation reported by the store, with no purchases, must clear the loading flag set
        // above.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        val end = System.currentTimeMillis() + 5_000
        // Same bounded poll as above, this time waiting for loading to turn off.
        while (viewModel.state.value.loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(viewModel.state.value.loading)
        collecting.cancel()
    }
}
