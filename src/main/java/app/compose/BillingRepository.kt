/*
 * Wraps a Play Billing client that sends purchase results back to this object, and publishes
 * product details, completed purchases, cancellation and error codes as StateFlows for the UI to
 * collect. Product details arrive through onProductDetailsResponse, and each response replaces the
 * whole map. Purchase updates are filtered down to PURCHASED entries and published. Any of those
 * not yet acknowledged are then acknowledged asynchronously, and a failing response code from
 * either step is stored in errorCode.
 */
package app.compose

import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.jalrezo.masterapp.enums.JalreZoApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BillingRepository(context: Context) : PurchasesUpdatedListener {

    /**
     * Keyed by productId. Every details response replaces the whole map, and a response that fails
     * or carries no items resets it to empty.
     */
    private val _productDetailsState = MutableStateFlow<Map<String, ProductDetails>>(mapOf())
    val productDetailsFlow: StateFlow<Map<String, ProductDetails>> = _productDetailsState.asStateFlow()

    private val _purchases = MutableStateFlow<List<Purchase>>(listOf())
    val purchasesFlow: StateFlow<List<Purchase>> = _purchases.asStateFlow()

    /**
     * This is public and mutable, so code outside this class can set or clear the message;
     * purchaseErrorFlow is its read-only view.
     */
    val purchaseError = MutableStateFlow<String?>(null)
    val purchaseErrorFlow: StateFlow<String?> = purchaseError.asStateFlow()

    /** Set when the store reports a completed purchase; a launched purchase flow clears it first. */
    val purchaseCompleted = MutableStateFlow(false)

    /**
     * appId takes the yearly subscription value and appConfig the monthly one, both read from the
     * current app's config when the repository is built.
     */
    val appId = JalreZoApp.currentApp.appConfig.yearlySubscription
    val appConfig = JalreZoApp.currentApp.appConfig.monthlySubscription

    private val productIds = listOf(appId, appConfig)

    private val userCancelledFlow = MutableStateFlow(false)
    val userCancelled: StateFlow<Boolean> = userCancelledFlow.asStateFlow()

    /**
     * Holds the latest failing response code from either a purchase update or an acknowledgement;
     * a later failure overwrites an earlier one.
     */
    private val errorCodeFlow = MutableStateFlow<Int?>(null)
    val errorCode: StateFlow<Int?> = errorCodeFlow.asStateFlow()

    private var maxRetries = 3

    /**
     * Kotlin initialises properties in declaration order, so every flow above already exists when
     * the client is built with this object as its listener.
     */
    val billingClient = createBillingClient(context)

    private fun createBillingClient(context: Context): BillingClient {
        // Pending one-time purchases are allowed. They reach onPurchasesUpdated in the PENDING
        // state and stay out of purchasesFlow until they are reported as PURCHASED.
        return BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: ArrayList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        var productDetailsMap: Map<String, ProductDetails> = mapOf()
        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (productDetailsList.isEmpty()) {
                    Log.e(
                        "BillingClient",
                        "onProductDetailsResponse: Found null or empty ProductDetails. " +
                                "Check to see if the Products you requested are correctly published " +
                                "in the Google Play Console."
                    )
                } else {
                    // If two entries share a productId, associateBy keeps the last one.
                    productDetailsMap = productDetailsList.associateBy { it.productId }
                }
                _productDetailsState.value = productDetailsMap
            }
            else -> {
                Log.i("BillingClient", "onProductDetailsResponse: $responseCode $debugMessage")
                // A failed query also clears any details loaded earlier rather than keeping them.
                _productDetailsState.value = productDetailsMap
            }
        }

    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && !purchases.isNullOrEmpty()
        ) {
            // Example: a batch of [PURCHASED a, PENDING b] publishes [a], sets purchaseCompleted
            // and acknowledges a if needed. An all-PENDING batch publishes an empty list and
            // leaves purchaseCompleted unchanged.
            val completedPurchases = purchases.filter {
                it != null && it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            _purchases.value = completedPurchases
            if (completedPurchases.isNotEmpty()) purchaseCompleted.value = true
            for (purchase in completedPurchases) {
                if (!purchase.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    // The acknowledgement completes asynchronously. Only a failure is recorded, in
                    // errorCode, and the purchase stays in purchasesFlow either way.
                    billingClient.acknowledgePurchase(params) { acknowledgeResult ->
                        if (acknowledgeResult.responseCode != BillingClient.BillingResponseCode.OK) {
                            errorCodeFlow.value = acknowledgeResult.responseCode
                        }
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("BillingClient", "User has cancelled")
            userCancelledFlow.value = true
        } else {
            errorCodeFlow.value = billingResult.responseCode
        }
    }
}
