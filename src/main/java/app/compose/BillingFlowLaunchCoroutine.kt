package app.compose

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.play_billing.zzbe
import com.google.android.gms.internal.play_billing.zzco
import kotlinx.coroutines.flow.first

internal class BillingFlowLaunchCoroutine(
    private val viewModel: PaywallViewModel,
    private val activity: Activity
) {

    suspend operator fun invoke() {
        val billingClientWrapper = viewModel.billingClientWrapper
        // The selected plan decides which product details get purchased.
        val subscriptionDetailsFlow = if (viewModel.state.value.yearlyProduct.selected) {
            SubscriptionDetailsFlow(billingClientWrapper.productDetailsFlow, viewModel, 0)
        } else {
            SubscriptionDetailsFlow(billingClientWrapper.productDetailsFlow, viewModel, 1)
        }
        // Missing details, offer or token ends the launch silently, without an error.
        val subscriptionDetails: F3.k_2 = subscriptionDetailsFlow.first() ?: return
        val offerDetails = subscriptionDetails.h?.firstOrNull() as F3.j_2? ?: return
        val offerToken: String = offerDetails.a ?: return

        // Product details params for the first subscription offer.
        val param = m0.x(16, false)
        param.b = subscriptionDetails
        // A token found here is only provisional, because offerToken replaces it below.
        if (subscriptionDetails.a() != null) {
            val oneTimeOfferToken = subscriptionDetails.a().a
            if (oneTimeOfferToken != null) {
                param.c = oneTimeOfferToken
            }
        }

        // A null token already returned above, so only an empty string reaches this throw.
        if (TextUtils.isEmpty(offerToken))
            throw IllegalArgumentException("offerToken can not be empty")

        param.c = offerToken
        zzbe.zzc(
            param.b as F3.k_2,
            "ProductDetails is required for constructing ProductDetailsParams."
        )
        if ((param.b as F3.k_2).h != null)
            zzbe.zzc(
                param.c as String,
                "offerToken is required for constructing ProductDetailsParams for subscriptions."
            )

        val productParamsList = ArrayList(app.bytes.I0_2.w(F3.b_2(param)))
        val empty = productParamsList.isEmpty()
        if (empty)
            throw IllegalArgumentException("Details of the products must be provided.")

        productParamsList.forEach(F3.A_2())

        // Billing flow params built from the product details params.
        val flowParams = F3.c_2(0.toByte(), 0)
        flowParams.b = !empty && !(productParamsList[0] as F3.b_2).a.d().isEmpty()
        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
        val noExternalTransactionId = TextUtils.isEmpty(null)
        if (hasOldPurchase && !noExternalTransactionId)
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")

        flowParams.c = la.a_2()
        flowParams.e = ArrayList<Any>()
        flowParams.d = zzco.zzk(productParamsList)

        val billingClient = billingClientWrapper.billingClient
        // A client that is not ready is only logged, and the launch still goes ahead.
        if (!billingClient.c())
            Log.e("BillingClient", "launchBillingFlow: BillingClient is not ready")

        // The previous outcome is cleared first, so collectors react only to this flow's result.
        billingClientWrapper.purchaseCompleted.value = false
        billingClientWrapper.purchaseError.value = null
        billingClient.d(activity, flowParams)
    }
}
