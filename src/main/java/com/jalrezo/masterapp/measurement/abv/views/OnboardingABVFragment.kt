/*
 * Shows the first ABV onboarding screen, built from a two-button layout. Both buttons leave the
 * screen. One navigates up in the nav graph. The other goes through the activity's back
 * dispatcher, which runs any registered back callbacks before the default back handling.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import logging.LogRepository
import app.bluetooth.viewmodel.ConnectViewModel as ClickHandler
import app.ui.binding.TwoTextBindingBase2
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import app.ui.compose.BaseViewModelFragment as BaseOnboardingFragment
import javax.inject.Inject

class OnboardingABVFragment : BaseOnboardingFragment<TwoTextBindingBase2, NoViewModel>() {
    @Inject
    lateinit var presenter: LogRepository
    override val viewModel by viewModels<NoViewModel>()
    /**
     * Activity-scoped, so this is the same instance as the one other fragments of this activity
     * get.
     */
    val abvViewModel by activityViewModels<ClickHandler>()
    override val layoutId: Int = R.layout.fragment_onboarding_abv_v2

    override fun setupUI(view: View) {
        binding.buyButton.setOnClickListener { findNavController().navigateUp() }
        binding.continueButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    companion object {
        const val initialIndex = 0
    }
}
