package app.compose

import androidx.lifecycle.viewModelScope
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.viewmodel2.DataViewModel
import com.jalrezo.masterapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PaywallViewModel @Inject constructor(
    val subscriptionRepository: SubscriptionRepository,
    logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    dataStoreRepository: MeasurementSettingsRepository,
    val billingClientWrapper: BillingRepository,
) : DataViewModel<
        PaywallState,
        PremiumProductPickerStateAction,
        PremiumProductPickerStateEvent,
        PremiumPickerReducer>(
    PaywallState(
        PremiumProductPickerItemState(R.string.yearly_price_format, null, true, true),
        PremiumProductPickerItemState(R.string.monthly_price_format, null, false, false),
        false,
        false,
        false,
        false
    ),
    PremiumPickerReducer()
) {

    init {
        viewModelScope.launch {
            // Index 0 feeds the yearly price and 1 the monthly price, and
            // BillingFlowLaunchCoroutine picks the product by the same indices.
            SubscriptionDetailsFlow(billingClientWrapper.productDetailsFlow, this@PaywallViewModel, 0).collect { details ->
                dispatch(PremiumProductPickerStateAction.UpdateYearlyPrice(getDisplayPrice(details)))
            }
        }
        viewModelScope.launch {
            SubscriptionDetailsFlow(billingClientWrapper.productDetailsFlow, this@PaywallViewModel, 1).collect { details ->
                dispatch(PremiumProductPickerStateAction.UpdateMonthlyPrice(getDisplayPrice(details)))
            }
        }
        viewModelScope.launch {
            subscriptionRepository.isSubscribedFlow.collect { subscribed ->
                dispatch(PremiumProductPickerStateAction.UpdateSubscribed(subscribed))
            }
        }
        viewModelScope.launch {
            billingClientWrapper.purchaseCompleted.collect { completed ->
                dispatch(PremiumProductPickerStateAction.UpdatePurchaseCompleted(completed))
            }
        }
        viewModelScope.launch {
            // Every emitted event is forwarded to analytics.
            events.collect { event ->
                analytics.logEvent(event)
            }
        }
    }

    // Formatted price of the first non-free pricing phase of the first subscription offer.
    private fun getDisplayPrice(subscriptionDetails: F3.k_2?): String? {
        // A null at any step returns null, so the displayed price stays unset.
        val offerDetails = subscriptionDetails?.h?.firstOrNull() as F3.j_2? ?: return null
        val pricing = offerDetails.b ?: return null
        val pricingPhasesList = pricing.items ?: return null
        // Phases with b of 0 are skipped. Phases with b of 0 and 2990000 yield the second phase's
        // a.
        val firstPricingPhase = pricingPhasesList.firstOrNull { (it as F3.h_2).b > 0L } as F3.h_2?
        return firstPricingPhase?.a
    }
}
