/*
 * Shows an advertisement screen whose main button logs an analytics event and opens a purchase
 * link outside the app, while the close button asks the main activity to navigate back. It also
 * logs a screen-appears event during setup and recolors the status bar when the screen is shown.
 */
package com.jalrezo.masterapp.product_ads.views

import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentDma35AdBinding
import com.jalrezo.masterapp.product_ads.viewmodels.Dma35AdViewModel
import com.jalrezo.masterapp.utils.Analytics
import com.jalrezo.masterapp.utils.IntentUtil

class Dma35AdFragment : BaseFragment<FragmentDma35AdBinding, Dma35AdViewModel>() {

    override val layoutId = R.layout.fragment_dma35_ad

    override fun setupUI(view: View) {
        binding.primaryRoundButton.setOnClickListener {
            Analytics.logEvent(context, Constants.Firebase.Tracking.AD_DMA_35_GET_NOW)
            IntentUtil.openLinkExternal(getString(R.string.dma35Ad_buyNowLink), requireActivity())
        }

        binding.dmaAdCloseButton.setOnClickListener {
            mainActivity()?.navigateBack()
        }

        // Logged on each setupUI call after both listeners are attached, so it counts setups of
        // the screen, not button presses.
        Analytics.logEvent(context, Constants.Firebase.Tracking.AD_DMA_35_SCREEN_APPEARS)
    }

    override fun show() {
        super.show()
        // Runs after the base show; mainActivity() may return null, in which case the safe call
        // skips the recolor.
        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }
}
