/*
 * Shows one step of the ABV onboarding, chosen by an index in the fragment arguments. The step
 * list and its ordering live in a view model scoped to the host activity, so every stacked step
 * screen sees the same list. This screen's own view model holds the displayed step. Continue asks
 * the shared model for the next step and pushes a new instance of this fragment with that step's
 * index, or removes the overlay when no step follows.
 */
package com.jalrezo.masterapp.measurement.measure_abv.views

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.base.views.BaseFragment
import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.databinding.FragmentOnboardingAbvStepBinding
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.OnboardingABVStepViewModel
import com.jalrezo.masterapp.measurement.measure_abv.viewmodels.SharedOnboardingABVViewModel
import com.jalrezo.masterapp.utils.IntentUtil

class OnboardingABVStepFragment :
    BaseFragment<FragmentOnboardingAbvStepBinding, OnboardingABVStepViewModel>() {
    companion object {
        /**
         * Argument key for the zero-based step index; callers must use it to pass the index.
         */
        const val stepIndexKey = "stepIndexKey"
    }

    override val layoutId = R.layout.fragment_onboarding_abv_step

    private val sharedViewModel: SharedOnboardingABVViewModel by activityViewModels()

    override fun setupUI(view: View) {
        // Gives the layout access to the shared step data.
        binding.sharedViewModel = sharedViewModel
        setupStep()
        setupClickListeners()
        mainActivity()?.showActionBar()
    }

    private fun setupStep() {
        // Without arguments the screen stays unconfigured; a bundle that lacks the key yields 0.
        val stepIndex = arguments?.getInt(stepIndexKey) ?: return
        // An index at or past the end of the list is ignored rather than read out of bounds.
        if (sharedViewModel.steps.count() <= stepIndex) { return }
        val step = sharedViewModel.steps[stepIndex]
        viewModel.setupWithStep(step, stepIndex, sharedViewModel.steps.count(), requireContext())
    }

    private fun setupClickListeners() {
        binding.cancelButton.setOnClickListener { mainActivity()?.navigateBack() }
        binding.learnMore.setOnClickListener { onLearnMoreButtonClicked() }
        binding.continueButton.setOnClickListener { onContinueButtonClicked() }
        binding.videoButton.setOnClickListener { onPlayVideoClicked() }
    }

    private fun onLearnMoreButtonClicked() {
        IntentUtil.openLinkExternal(Constants.URLs.General.ZENDESK_SUPPORT, activity)
    }

    private fun onContinueButtonClicked() {
        val currentStep = viewModel.step ?: return
        val nextStep = sharedViewModel.nextStep(currentStep)
        val index = sharedViewModel.steps.indexOf(nextStep)

        // With no following step, the onboarding ends by removing the overlay fragment instead of
        // pushing another screen.
        if (nextStep == null) {
            mainActivity()?.removeOverlayFragment()
            return
        }

        val nextFragment = OnboardingABVStepFragment().apply {
            arguments = bundleOf(stepIndexKey to index)
        }

        mainActivity()?.addFragment(nextFragment)
    }

    private fun onPlayVideoClicked() {
        val currentStep = viewModel.step ?: return

        // For a step without a video URL, the button does nothing.
        currentStep.videoUrlString?.let { link ->
            IntentUtil.openLinkExternal(link, activity)
        }
    }
}
