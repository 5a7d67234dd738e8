package app.compose

import androidx.lifecycle.viewModelScope
import app.ble.coroutines.AnalyticsLogger
import app.ble.coroutines.MeasurementSettingsRepository
import logging.LogRepository
import app.viewmodel2.DataViewModel
import com.android.billingclient.api.ProductDetails
import app.viewmodel2.UiEffect
import com.jalrezo.masterapp.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PaywallViewModel @Inject constructor(
    val subscriptionRepository: PurchaseFlowBundle,
    logRepository: LogRepository,
    val analytics: AnalyticsLogger,
    val dataStoreRepository: MeasurementSettingsRepository,
    val billingClientWrapper: BillingRepository,
) : DataViewModel<State, UiState, UiEffect>(
    State(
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
        // The yearly and monthly prices, the store's purchases and its error codes feed the state.
        viewModelScope.launch { YearlyProductLoader(this@PaywallViewModel)(this) }
        viewModelScope.launch { MonthlyProductLoader(this@PaywallViewModel)(this) }
        viewModelScope.launch { DiscountProductLoader(this@PaywallViewModel)(this) }
        viewModelScope.launch { MessageFlowCollector(this@PaywallViewModel)(this) }
        viewModelScope.launch { ProductsLoadCollector(this@PaywallViewModel)(this) }
    }

    companion object {
    // Formatted price of the first non-free pricing phase of the first subscription offer.
    @JvmStatic
    fun getDisplayPrice(viewModel: PaywallViewModel, subscriptionDetails: ProductDetails?): String? {
        // A null at any step returns null, so the displayed price stays unset.
        val offerDetails = subscriptionDetails?.subscriptionOfferDetails?.firstOrNull() ?: return null
        val pricing = offerDetails.pricingPhases ?: return null
        val pricingPhasesList = pricing.pricingPhaseList ?: return null
        // Free phases (price 0) are skipped. Phases of 0 and 2990000 micros yield the second phase's
        // formatted price.
        val firstPricingPhase = pricingPhasesList.firstOrNull { it.priceAmountMicros > 0L }
        return firstPricingPhase?.formattedPrice
    }
    }
}
