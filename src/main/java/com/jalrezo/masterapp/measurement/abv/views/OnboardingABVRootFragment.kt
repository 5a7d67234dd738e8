/*
 * Hosts the ABV onboarding nav graph and decides both its start screen and the steps held by the
 * shared onboarding model. The isStepFlowEnabled navigation argument controls both choices. When
 * it is set, the graph opens on the step screen and the list holds two steps. Otherwise the graph
 * opens on the intro screen and a connect step is put first in the list.
 */
package com.jalrezo.masterapp.measurement.abv.views

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.flow.OnboardingViewModel
import app.bluetooth.viewmodel.ConnectViewModel as ClickHandler
import app.ui.compose.BaseNavHostFragment
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.viewmodels.NoViewModel
import com.jalrezo.masterapp.measurement.abv.callbacks.OnboardingAbvSharedViewModel

class OnboardingABVRootFragment : BaseNavHostFragment<NoViewModel>() {
    override val viewModel by viewModels<NoViewModel>()
    private val abvViewModel by activityViewModels<OnboardingViewModel>()
    val stepViewModel by activityViewModels<ClickHandler>()
    override val layoutId: Int = R.layout.fragment_navigable_dialog_host_fragment
    override val navGraphId: Int = R.navigation.onboarding_abv
    override val startDestinationId: Int
        get() = if (isStepFlowEnabled) R.id.abvOnboardingStepFragment else R.id.abvOnboardingFragment
    private val sharedViewModel by navArgs<OnboardingAbvSharedViewModel>()
    /**
     * Lazy, so the argument is read once, on first use.
     */
    private val isStepFlowEnabled by lazy {
        sharedViewModel.isStepFlowEnabled
    }

    override fun applyStepOrder() {
        abvViewModel.steps.apply {
            val step7Enabled = isStepFlowEnabled
            // Clearing first stops repeated calls from duplicating steps. For example, with the
            // flag off the list becomes connect, prepare, putSample, which is three steps.
            clear()
            addAll(listOf(OnboardingViewModel.prepareStep, OnboardingViewModel.putSampleStep))
            if (!step7Enabled) {
                add(0, OnboardingViewModel.connectStep)
            }
        }

        // Runs after the list is rebuilt, so the base class sees the final order.
        super.applyStepOrder()
    }
}
