/*
 * Fills one onboarding step card from the activity-wide step list, taking the entry at the index
 * passed as a navigation argument. The root fragment rebuilds this same list, so the step number
 * and total in the title follow its order. The card's data-binding handler is the same shared
 * model. The two clickable views both leave the step: one by navigating up, the other through the
 * back dispatcher.
 */
package com.jalrezo.masterapp.measurement.abv.views

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.flow.IconItem
import app.flow.OnboardingViewModel
import logging.LogRepository
import app.ui.binding.ProjectCardBinding
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.callbacks.BaseOnboardingStepFragment
import com.jalrezo.masterapp.measurement.abv.callbacks.OnboardingStepArgs
import javax.inject.Inject

class OnboardingABVStepFragment : BaseOnboardingStepFragment<ProjectCardBinding, IconItem>() {
    @Inject
    lateinit var presenter: LogRepository
    val abvViewModel by activityViewModels<OnboardingViewModel>()
    private val onboardingSharedViewModel by navArgs<OnboardingStepArgs>()
    override val viewModel by viewModels<IconItem>()
    override val layoutId: Int = R.layout.fragment_onboarding_abv_step_v2

    override fun setupUI(view: View) {
        // The ?. call skips this notice when there is no parent host.
        parentHost?.onStepShown()

        binding.handler = abvViewModel

        val index = onboardingSharedViewModel.index
        val steps = abvViewModel.steps
        // An index past the end leaves the card unfilled instead of throwing. For example, index 3
        // with three steps fails this check.
        if (steps.size > index) {
            val item = steps[index]
            viewModel.apply {
                model = item
                // The title counts from one, so index 0 of 3 steps gives the arguments 1 and 3.
                title = requireContext().getString(
                    R.string.onboarding_step_x_of_y_format,
                    index + 1,
                    steps.size
                )
                // The step's own title and text resources are resolved through the fragment.
                subtitle = getString(item.titleRes)
                description = getString(item.textRes)
                icon = ContextCompat.getDrawable(requireContext(), item.imageDrawableRes)
            }
        }

        binding.apply {
            dateView.setOnClickListener { findNavController().navigateUp() }
            titleView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Consumes clicks so they don't reach the views below
            container.setOnClickListener { }
        }
    }

    companion object {
        const val initialStepIndex = 0
    }
}
