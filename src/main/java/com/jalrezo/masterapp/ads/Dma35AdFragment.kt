/*
 * Hosts the DMA 35 ad screen. The base ad fragment takes its layout and view model from the
 * overrides here, stretches the root to full height and applies inset listeners to the root and an
 * inner layout. When views are set up, both buttons get click listeners and one analytics event is
 * logged.
 */
package com.jalrezo.masterapp.ads

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ads.AdClickListener
import com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel
import app.ads.HiltAdFragment
import app.di.InsetAdjuster
import com.jalrezo.masterapp.databinding.FragmentDma35AdBinding
import app.ui.insets.InsetsHelper.apply as setInsetsListener
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R

class Dma35AdFragment : HiltAdFragment<FragmentDma35AdBinding, Dma35AdViewModel>() {

    private val layoutResId = R.layout.fragment_dma35_ad

    val adViewModel: Dma35AdViewModel by viewModels()

    override fun getLayoutId(): Int = layoutResId
    override fun getViewModel(): Dma35AdViewModel = adViewModel
    /**
     * The height is changed on the existing params, which are then assigned back so the view sees
     * the change. This assumes the view already has layout params, because they are dereferenced
     * directly.
     */
    override fun setFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    override fun applyWindowInsets(view: View) {
        setInsetsListener(view, InsetAdjuster(11))

        setInsetsListener(binding.linearLayout2, InsetAdjuster(9))

    }

    override fun setupViews() {
        // Both buttons use the same listener class, told apart by the integer passed with this
        // fragment.
        binding.primaryRoundButton.setOnClickListener(AdClickListener(this, 0))

        binding.dmaAdCloseButton.setOnClickListener(AdClickListener(this, 1))

        // LOG: Ad DMA 35 screen appears
        adViewModel.analytics.logEvent(null, "ad_dma35_screen_appears")


    }
}
