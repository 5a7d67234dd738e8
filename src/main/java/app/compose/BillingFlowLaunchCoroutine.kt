/*
 * Starts a Play Billing purchase for the plan the paywall has selected. It reads that plan's
 * product details from the billing wrapper's flow, builds flow params for the first subscription
 * offer, clears the wrapper's purchase result and hands the params to launchBillingFlow. A missing
 * detail, offer or token ends the call quietly, before any purchase state is touched.
 */
package app.compose

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.first

internal class BillingFlowLaunchCoroutine(
    private val viewModel: PaywallViewModel,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        val billingClientWrapper = viewModel.billingClientWrapper
        // The selected plan decides which product details get purchased.
        val subscriptionDetailsFlow = if (viewModel.state.value.yearlyProduct.selected) {
            // The last argument is 1 when the yearly item is selected and 0 otherwise.
            SwitchingFlowCollector(billingClientWrapper.productDetailsFlow, viewModel.subscriptionRepository, 1)
        } else {
            SwitchingFlowCollector(billingClientWrapper.productDetailsFlow, viewModel.subscriptionRepository, 0)
        }
        // first suspends until the flow emits; a null emission returns without launching.
        val subscriptionDetails = subscriptionDetailsFlow.first() as ProductDetails? ?: return
        val offerDetails = subscriptionDetails.subscriptionOfferDetails?.firstOrNull() ?: return
        val offerToken: String = offerDetails.offerToken ?: return

        // Product details params for the first subscription offer, and the flow's params built from them (the
        // library's builders check the token and the list).
        val productParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(subscriptionDetails)
                .setOfferToken(offerToken)
                .build()
        )
        val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParamsList).build()

        val billingClient = billingClientWrapper.billingClient
        // A client that is not ready is only logged; the launch below is still attempted.
        if (!billingClient.isReady)
            Log.e("BillingClient", "launchBillingFlow: BillingClient is not ready")

        // Cleared before launching, so values left from an earlier attempt are not read as this
        // attempt's result.
        billingClientWrapper.purchaseCompleted.value = false
        billingClientWrapper.purchaseError.value = null
        billingClient.launchBillingFlow(activity, flowParams)
    }
}
