/*
 * Exposes bindable price, plan and purchase-progress state for the pro screen; each setter stores
 * its value and fires notifyPropertyChanged with the matching BR id so bound views refresh.
 * updateUI copies IAPManager's loaded flag, formats both prices once products are in, and then
 * builds the trial notice from whichever plan yearly selects. Because the notice is built only
 * inside updateUI, changing yearly alone leaves freeTrialInfoText stale until updateUI runs again.
 */
package com.jalrezo.masterapp.iap.viewmodels

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Bindable
import com.jalrezo.masterapp.BR
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.iap.IAPManager

class PremiumProViewModel : SortingViewModel() {

    @get:Bindable
    var alreadyReceivedProducts: Boolean = false
        set(alreadyReceivedProducts) {
            field = alreadyReceivedProducts
            notifyPropertyChanged(BR.alreadyReceivedProducts)
        }

    @get:Bindable
    var yearlyPrice: String = ""
        set(yearlyPrice) {
            field = yearlyPrice
            notifyPropertyChanged(BR.yearlyPrice)
        }

    @get:Bindable
    var monthlyPrice: String = ""
        set(monthlyPrice) {
            field = monthlyPrice
            notifyPropertyChanged(BR.monthlyPrice)
        }

    /**
     * Defaults to the yearly plan, so the first trial notice uses the yearly price.
     */
    @get:Bindable
    var yearly: Boolean = true
        set(yearly) {
            field = yearly
            notifyPropertyChanged(BR.yearly)
        }

    @get:Bindable
    var freeTrialInfoText: String = ""
        set(freeTrialInfoText) {
            field = freeTrialInfoText
            notifyPropertyChanged(BR.freeTrialInfoText)
        }

    @get:Bindable
    var purchasing: Boolean = false
        set(purchasing) {
            field = purchasing
            notifyPropertyChanged(BR.purchasing)
        }

    fun updateUI(context: Context) {
        // Assigned even when false, so a false result also reaches bound views.
        alreadyReceivedProducts = IAPManager.receivedAllProducts
        if (IAPManager.receivedAllProducts) {
            IAPManager.oneWeekFreeMonthlySku?.let { productDetails ->
                monthlyPrice = context.getString(
                    R.string.monthly_price_format, productDetails.price)
            }
            IAPManager.oneYearFreeYearlySku?.let { productDetails ->
                yearlyPrice = context.getString(R.string.yearly_price_format,
                    productDetails.price)
            }
            var freeTrialInfoText = ""
            // These are the already formatted price strings, so the trial format wraps the output
            // of yearly_price_format or monthly_price_format, not the raw product price.
            val priceText = if (yearly) { yearlyPrice } else { monthlyPrice }
            // Empty when the chosen product was null; then the notice is set to empty instead of
            // being formatted around a blank price.
            if (!TextUtils.isEmpty(priceText)) {
                freeTrialInfoText = context.getString(R.string.free_trial_info_format, priceText)
            }
            this.freeTrialInfoText = freeTrialInfoText
        }
    }
}
