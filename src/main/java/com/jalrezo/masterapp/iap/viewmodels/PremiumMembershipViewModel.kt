/*
 * Holds the data-binding state for the older membership screen: a loaded flag and two formatted
 * price strings. All of them are filled only by updateUI, from the product details IAPManager
 * holds.
 */
package com.jalrezo.masterapp.iap.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.iap.IAPManager

class PremiumMembershipViewModel : SortingViewModel() {

    /**
     * Only ever set to true in this class; nothing here clears it.
     */
    var alreadyReceivedProcducts = ObservableBoolean(false)

    var yearlyPriceText = ObservableField<String>("")
    var subscribeMonthlyButtonText = ObservableField<String>("")

    /**
     * Does nothing until IAPManager reports all products received. A product left null leaves its
     * text unchanged, which is empty at first.
     */
    fun updateUI(context: Context) {
        if (IAPManager.receivedAllProducts) {
            alreadyReceivedProcducts.set(true)
            val productDetailsMonthly = IAPManager.oneWeekFreeMonthlySku
            productDetailsMonthly?.let { productDetails ->
                val priceText = productDetails.price
                subscribeMonthlyButtonText.set(context.getString(R.string.pro_member_subscribe_monthly,
                    priceText
                ))
            }
            val productDetailsYearly = IAPManager.oneYearFreeYearlySku
            productDetailsYearly?.let { productDetails ->
                val priceText = productDetails.price
                yearlyPriceText.set(context.getString(R.string.pro_member_full_access_price,
                    priceText))
            }
        }
    }

}
