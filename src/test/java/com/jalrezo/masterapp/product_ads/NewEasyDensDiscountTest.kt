/*
 * Inflates the discount fragment's data-bound layout against a fresh view model. It then checks
 * the first row of the layout's text container, once for a stored discount code and once for none.
 */
package com.jalrezo.masterapp.product_ads

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.databinding.FragmentNewEasyDensDiscountBinding
import com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel
import com.jalrezo.masterapp.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewEasyDensDiscountTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * A null code writes nothing, so the row reflects whatever the preferences already hold.
     * setupUI runs before binding, and executePendingBindings applies the bound values at once
     * instead of on the next frame.
     */
    private fun discountRow(code: Int?): LinearLayout {
        if (code != null) SharedPreferencesUtil.setNewEasyDensDiscountCode(code)
        val viewModel = NewEasyDensDiscountViewModel()
        viewModel.setupUI(context)
        val binding = FragmentNewEasyDensDiscountBinding.inflate(LayoutInflater.from(context))
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding.linearLayout2.getChildAt(0) as LinearLayout
    }

    @Test
    fun storedCodeThreeShowsTheTenPercentText() {
        // Stored code 3 must make the row visible, with save_ten_with_code_easy as its first
        // child's text.
        val row = discountRow(3)
        assertEquals(View.VISIBLE, row.visibility)
        assertEquals(context.getString(R.string.save_ten_with_code_easy), (row.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun noStoredCodeHidesTheDiscountText() {
        assertEquals(View.GONE, discountRow(null).visibility)
    }
}
