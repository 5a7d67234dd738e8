package app.ui.compose

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.flow.OnboardingViewModel
import app.ui.binding.NavHostBinding
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.abv.callbacks.OnboardingStepArgs

/**
 * Base of a screen that hosts a navigation graph of its own (written from its caller,
 * `OnboardingABVRootFragment`): the layout's container gets a NavHostFragment on [navGraphId]
 * that starts at [startDestinationId] with this screen's arguments; [applyStepOrder] runs first. The
 * hosted graph is the primary navigation fragment (up and back go back a page); the back press which a page's
 * [ForwardButton] sends goes on ([goOn]).
 */
abstract class BaseNavHostFragment<VM : SortingViewModel> : BaseViewModelFragment<NavHostBinding, VM>() {
    abstract val navGraphId: Int

    abstract val startDestinationId: Int

    private val onboarding by activityViewModels<OnboardingViewModel>()

    override fun setupUI(view: View) {
        applyStepOrder()
        if (childFragmentManager.findFragmentById(binding.navHostContainer.id) == null) {
            val navHost = NavHostFragment()
            childFragmentManager.beginTransaction()
                .replace(binding.navHostContainer.id, navHost)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
            val graph = navHost.navController.navInflater.inflate(navGraphId)
            graph.setStartDestination(startDestinationId)
            navHost.navController.setGraph(graph, arguments)
        }
        val navHost = childFragmentManager.findFragmentById(binding.navHostContainer.id) as NavHostFragment
        run {
            // Added after the hosted graph's own back callback (on the same lifecycle), so it is asked first: a page's
            // forward button goes on, any other back press is passed on (the hosted graph's goes back a page, else
            // the activity's leaves this screen).
            requireActivity().onBackPressedDispatcher.addCallback(navHost) {
                if (ForwardButton.clicking) goOn(navHost.navController)
                else {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        }
    }

    /**
     * The back press on a hosted page goes on: from the intro to the first step, from a step to the one that
     * [OnboardingViewModel.getNextStep] gives; after the last step the host closes (back at the screen below).
     */
    private fun goOn(pages: NavController) {
        val page = pages.currentBackStackEntry ?: return
        val next = if (page.destination.id != R.id.abvOnboardingStepFragment) onboarding.steps.firstOrNull()
            else onboarding.steps.getOrNull(OnboardingStepArgs.fromBundle(page.arguments ?: Bundle()).index)?.let(onboarding::getNextStep)
        if (next != null) pages.navigate(R.id.abvOnboardingStepFragment, bundleOf("index" to onboarding.steps.indexOf(next)))
        else findNavController().popBackStack()
    }

    /** Orders the steps the hosted screens page through; runs before the graph is set. */
    open fun applyStepOrder() {}

    /** A hosted step became visible: the host's own top bar gives way to the step's buttons. */
    fun onStepShown() {
        binding.appBar?.root?.visibility = View.GONE
    }
}
