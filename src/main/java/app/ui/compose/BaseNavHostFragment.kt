package app.ui.compose

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.NavHostBinding
import app.viewmodel2.SortingViewModel

/**
 * Base of a screen that hosts a navigation graph of its own (written from its caller,
 * `OnboardingABVRootFragment`): the layout's container gets a NavHostFragment on [navGraphId]
 * that starts at [startDestinationId] with this screen's arguments; [applyStepOrder] runs first. The
 * hosted graph doesn't take the back press (not the primary navigation fragment): back closes the host.
 */
abstract class BaseNavHostFragment<VM : SortingViewModel> : BaseViewModelFragment<NavHostBinding, VM>() {
    abstract val navGraphId: Int

    abstract val startDestinationId: Int

    override fun setupUI(view: View) {
        applyStepOrder()
        if (childFragmentManager.findFragmentById(binding.navHostContainer.id) == null) {
            val navHost = NavHostFragment()
            childFragmentManager.beginTransaction()
                .replace(binding.navHostContainer.id, navHost)
                .commitNow()
            val graph = navHost.navController.navInflater.inflate(navGraphId)
            graph.setStartDestination(startDestinationId)
            navHost.navController.setGraph(graph, arguments)
        }
    }

    /** Orders the steps the hosted screens page through; runs before the graph is set. */
    open fun applyStepOrder() {}

    /** A hosted step became visible: the host's own top bar gives way to the step's buttons. */
    fun onStepShown() {
        binding.appBar?.root?.visibility = View.GONE
    }
}
