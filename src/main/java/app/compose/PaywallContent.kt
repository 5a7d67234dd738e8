package app.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.ble.coroutines.AnalyticsLogger
import app.ui2.HeaderLabel
import app.ui2.SecondaryLabel
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.iap.PaywallReason
import dimens.Dimensions
import dimens.Spacing
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The paywall: the reason it opened for, the plans as the store offers them (a tapped plan is selected; the
 * purchase button starts the store's purchase flow for it, as PaywallSheetLambda's purchase does), and the way out.
 * While it shows, the activity's SubscriptionViewModel keeps the billing client connected to the store, which answers
 * the plans' prices. It ends with [onPurchaseSuccess] once the store reports a completed purchase of
 * a plan (PurchaseFlowBundle's state over BillingRepository's purchases). Written from its caller
 * (PremiumProFragment) over the graph's billing repository and subscription state (AppContainer 9 and 8); the
 * prices are the first commit's PaywallViewModel's (its state's yearly and monthly products).
 */
@Composable
fun PaywallContent(
    modifier: Modifier?,
    paywallReason: PaywallReason,
    trackingKeyOnPurchase: String?,
    onCancel: () -> Unit,
    onPurchaseSuccess: () -> Unit,
) {
    val container = (LocalContext.current.applicationContext as MasterApp).appContainer
    val subscription = container.fileManager.get() as PurchaseFlowBundle
    @Suppress("UNCHECKED_CAST")
    val subscribed by (subscription.stateFlow as Flow<Boolean>).collectAsState(false)
    val paywallViewModel: PaywallViewModel = hiltViewModel()
    val state by paywallViewModel.state.collectAsState()
    val activity = LocalActivity.current as ComponentActivity
    remember(activity) { ViewModelProvider(activity)[SubscriptionViewModel::class.java] }
    val purchase = remember(activity, paywallViewModel) {
        {
            paywallViewModel.sendEvent(PurchaseStarted)
            paywallViewModel.viewModelScope.launch { BillingFlowLaunchCoroutine(paywallViewModel, activity)() }
            Unit
        }
    }
    LaunchedEffect(subscribed) {
        if (subscribed) {
            trackingKeyOnPurchase?.let { AnalyticsLogger.logEvent(null, it) }
            onPurchaseSuccess()
        }
    }
    // The first commit's runner logs the reason's on-appear key, then closes on the view model's purchase effect.
    LaunchedEffect(paywallReason) { PaywallEffectRunner(paywallReason, paywallViewModel.effects, paywallViewModel, trackingKeyOnPurchase, onPurchaseSuccess).invoke(this) }
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(Dimensions.edgePadding),
        verticalArrangement = Arrangement.spacedBy(Spacing.standard),
    ) {
        HeaderLabel(if (paywallReason.valid) paywallReason.title(LocalContext.current) else stringResource(R.string.unlimited_batches))
        if (paywallReason.valid) SecondaryLabel(stringResource(paywallReason.getDescription()))
        productPicker(state.yearlyProduct, state.monthlyProduct, { paywallViewModel.sendEvent(SelectProduct(it)) }, purchase)
        TextButton(onClick = {
            paywallReason.trackingKeyCancel?.let { AnalyticsLogger.logEvent(null, it) }
            onCancel()
        }) {
            Text(if (paywallReason.valid) stringResource(paywallReason.getCancelTitle()) else stringResource(R.string.general_cancel))
        }
    }
}
