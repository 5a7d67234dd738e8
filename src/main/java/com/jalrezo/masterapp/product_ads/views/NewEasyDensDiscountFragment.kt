/*
 * Shows a discount advertisement whose target link depends on a discount code held by the view
 * model. setupUI first lets the view model prepare itself with the context, then wires the buttons
 * and logs a screen-appears event. Pressing get now opens one of three web links in a viewing app
 * and logs which code was used.
 */
package com.jalrezo.masterapp.product_ads.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentNewEasyDensDiscountBinding
import com.jalrezo.masterapp.product_ads.viewmodels.NewEasyDensDiscountViewModel
import com.jalrezo.masterapp.utils.Analytics

class NewEasyDensDiscountFragment : BaseFragment<FragmentNewEasyDensDiscountBinding, NewEasyDensDiscountViewModel>() {

    override val layoutId = R.layout.fragment_new_easy_dens_discount

    override fun setupUI(view: View) {
        val context = requireContext()
        // Called before the listeners exist, so the view model is prepared before any click can
        // read discountCodeToUse.
        viewModel.setupUI(context)

        binding.primaryRoundButton.setOnClickListener {
            getNowClicked()
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked()
        }

        Analytics.logEvent(context, Constants.Firebase.Tracking.AD_ED2_SCREEN_APPEARS)
    }

    override fun show() {
        super.show()
        mainActivity()?.setStatusBarColor(R.color.backgroundScreen)
    }

    private fun getNowClicked() {
        val websiteUri = Uri.parse(
            when (viewModel.discountCodeToUse) {
                2 -> Constants.URLs.EasyDens.GET_NEW_ED_EASY_5
                3 -> Constants.URLs.EasyDens.GET_NEW_ED_EASY_10
                else -> Constants.URLs.EasyDens.GET_NEW_ED_EASY_0
            }
        )
        // If the fragment has no activity the safe call skips the launch, but the analytics event
        // below is still logged.
        activity?.startActivity(Intent(Intent.ACTION_VIEW, websiteUri))
        Analytics.logEvent(
            context,
            Constants.Firebase.Tracking.AD_ED2_GET_NOW,
            Bundle().apply { putInt("type", viewModel.discountCodeToUse) }
        )
    }

    private fun onCloseClicked() {
        mainActivity()?.navigateBack()
    }
}
