/*
 * Reads the stored discount code and turns it into the text shown for the discount and whether
 * that text is visible. Codes 2 and 3 each set their own string and show it. Code 1, any other
 * value, or no stored code hides the text.
 */
package com.jalrezo.masterapp.product_ads.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.jalrezo.masterapp.R
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil

class NewEasyDensDiscountViewModel : SortingViewModel() {

    var showDiscountText: ObservableBoolean = ObservableBoolean(false)
    var discountText: ObservableField<String> = ObservableField("")

    /**
     * A stored code is copied here even when it is unknown; for example, 7 stays 7 while the text
     * is hidden. A missing code resets it to 1.
     */
    var discountCodeToUse: Int = 1

    fun setupUI(context: Context) {
        val discountCode = SharedPreferencesUtil.newEasyDensDiscountCode
        if (discountCode != null) {
            discountCodeToUse = discountCode
            when (discountCode) {
                1 -> showDiscountText.set(false)
                2 -> {
                    discountText.set(context.getString(R.string.save_five_with_code_easy))
                    showDiscountText.set(true)
                }
                3 -> {
                    discountText.set(context.getString(R.string.save_ten_with_code_easy))
                    showDiscountText.set(true)
                }
                else -> showDiscountText.set(false)
            }
        } else {
            discountCodeToUse = 1
            showDiscountText.set(false)
        }
        notifyChange()
    }
}
