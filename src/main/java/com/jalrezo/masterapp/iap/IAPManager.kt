/*
 * Singleton around Google Play Billing for two subscription products whose ids come from string
 * resources. setupBillingClient must run first: it fills the lateinit ids and client, connects,
 * and on success loads product details. Loaded details are kept in nullable fields, and listeners
 * get ready() once both have arrived. Purchases reported to onPurchasesUpdated, and purchases
 * found by checkPurchasesCache, are acknowledged. A successful acknowledgement stores the premium
 * flag and sends purchased(). Outcomes are broadcast to every registered IAPManagerInterface, in
 * registration order.
 */
package com.jalrezo.masterapp.iap

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

object IAPManager: PurchasesUpdatedListener {

    /**
     * A plain list: adding the same listener twice makes it receive every event twice, and each
     * remove drops one occurrence.
     */
    private val callbacks = arrayListOf<IAPManagerInterface>()

    /**
     * These lateinit values and billingClient throw if read before setupBillingClient has run.
     */
    lateinit var oneYearFreeYearlyId: String
    lateinit var oneWeekFreeMonthlyId: String
    lateinit var iapList: List<String>
    /**
     * Only ever set to true, and only when the number of returned details equals the number of
     * requested ids.
     */
    var receivedAllProducts = false
    var oneYearFreeYearlySku: SkuDetails? = null
    var oneWeekFreeMonthlySku: SkuDetails? = null
    lateinit var billingClient: BillingClient


    fun addCallback(callback: IAPManagerInterface) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: IAPManagerInterface) {
        callbacks.remove(callback)
    }

    fun setupBillingClient(context: Context) {
        oneYearFreeYearlyId = context.getString(R.string.iapOneYearFreeYearlySub)
        oneWeekFreeMonthlyId = context.getString(R.string.iapOneWeekFreeMonthlySub)
        iapList = listOf(oneYearFreeYearlyId, oneWeekFreeMonthlyId)
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Connection is asynchronous; products are loaded only when setup reports OK.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    loadAllSKUs()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * If the client is not ready, listeners get error() and no query is sent.
     */
    internal fun loadAllSKUs() {
        if (billingClient.isReady) {
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(iapList)
                .setType(BillingClient.SkuType.SUBS)
                .build()
            // A response code of 0 is BillingResponseCode.OK; a non-OK code or an empty list
            // notifies no listener.
            billingClient.querySkuDetailsAsync(params) { responseCode, skuDetailsList ->
                if (responseCode.responseCode == 0 && skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    if (skuDetailsList.size == 0) {
                        callbacks.forEach { it.error() }
                    } else {
                        for (skuDetail in skuDetailsList) {
                            // Each detail is matched to its field by product id; ids outside
                            // iapList are ignored.
                            when (skuDetail.sku) {
                                IAPManager.oneYearFreeYearlyId -> { oneYearFreeYearlySku = skuDetail }
                                IAPManager.oneWeekFreeMonthlyId -> { oneWeekFreeMonthlySku = skuDetail }
                                else -> { } // do nothing
                            }
                        }

                        // With two requested ids, if only one detail comes back it is still stored
                        // but ready() is not sent.
                        if (skuDetailsList.size == iapList.size) {
                            receivedAllProducts = true
                            callbacks.forEach { it.ready() }
                        }
                    }
                }
            }
        } else {
            callbacks.forEach { it.error() }
        }
    }

    fun purchaseOneYearFreeYearly(activity: Activity) {
        // Does nothing until the yearly product's details have been loaded.
        oneYearFreeYearlySku?.let { skuDetails ->
            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    fun purchaseOneWeekFreeMonthly(activity: Activity) {
        // Does nothing until the monthly product's details have been loaded.
        oneWeekFreeMonthlySku?.let { skuDetails ->
            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            billingClient.launchBillingFlow(activity, billingFlowParams)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only PURCHASED purchases are acknowledged; other states are skipped without a
                // callback.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    acknowledgePurchase(purchase.purchaseToken)
                }
            }
        }
        else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            callbacks.forEach { it.cancelled() }
        }
        else {
            callbacks.forEach { it.error() }
        }
    }

    /**
     * On success the premium flag is set and purchased() is sent once per acknowledged purchase,
     * so two purchases produce two purchased() calls.
     */
    private fun acknowledgePurchase(purchaseToken: String) {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams
            .newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                SharedPreferencesUtil.setIsPremiumMember(true)
                callbacks.forEach { it.purchased() }
            } else {
                callbacks.forEach { it.error() }
            }
        }
    }

    /**
     * An OK result with no subscriptions clears the premium flag. Otherwise each PURCHASED
     * subscription is acknowledged again, which sets the flag on success. If the list has entries
     * but none is PURCHASED, the flag is left unchanged.
     */
    private fun checkPurchasesCache() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchaseList ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchaseList != null) {
            if (purchaseList.size == 0) {
                SharedPreferencesUtil.setIsPremiumMember(false)
            } else {
                for (purchase in purchaseList) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        acknowledgePurchase(purchase.purchaseToken)
                    }
                }
            }
        }
        else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            callbacks.forEach{ it.cancelled() }
        }
        else {
            callbacks.forEach{ it.error() }
        }
        }
    }

    /**
     * Ignores the history result and its records, and rechecks current subscriptions through
     * checkPurchasesCache.
     */
    val onPurchaseHistoryResponseSub = PurchaseHistoryResponseListener { billingResult, _ ->
        checkPurchasesCache()
    }


}
