package app.compose

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * SubscriptionViewModel's listener on its billing client's connection (the call names it `m0.x(19, wrapper,
 * premiumStatus)`). Written from that call: once connected, the store's subscription plans go to the wrapper's
 * product details and its purchased subscriptions to the premium status.
 */
class BillingConnectionListener(
    private val billingClientWrapper: BillingRepository,
    private val premiumStatus: MutableLiveData<Boolean?>
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        val client = billingClientWrapper.billingClient
        val products = listOf(billingClientWrapper.appId, billingClientWrapper.appConfig).map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            billingClientWrapper.onProductDetailsResponse(result, ArrayList(details))
        }
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, purchases ->
            premiumStatus.postValue(purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED })
        }
    }

    override fun onBillingServiceDisconnected() {
    }
}
