package app.measure3

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.navigation.FragmentNavigator

class ConnectMenuProvider(private val fragment: ConnectFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Set Menu
        menuInflater.inflate(R.menu.connect, menu)
        // Set Click Listener
        menu.findItem(R.id.feed)?.actionView?.setOnClickListener {
            FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
        }
        // Observe feed badge count
        fragment.viewModel.measureResults.observe(
            fragment.viewLifecycleOwner,
            FeedBadgeUpdater(0, menu)
        )
    }

    /**
     * True only for the feed item; every other item is left to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.feed -> {
            FragmentNavigator.navigate(fragment, ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
            true
        }
        else -> false
    }

    /** The connect screen's callbacks (top bar, connected instrument, support link). Written from ConnectFragment. */
    companion object {
        fun onBack(fragment: ConnectFragment) {
            fragment.findNavController().navigateUp()
        }

        /**
         * An instrument connected: the measure graph moves on to its measuring screen, unless a global dialog (the
         * blacklisted-device one) came first over the connect screen; then it stays. From then on the measure graph
         * starts at the measuring screen, so the measure tab comes back to it after another tab.
         */
        fun onConnect(fragment: ConnectFragment) {
            if (fragment.findNavController().currentDestination?.id != R.id.connectFragment) return
            (fragment.findNavController().graph.findNode(R.id.measure) as NavGraph).setStartDestination(R.id.measureRootFragment)
            val options = NavOptions.Builder().setPopUpTo(R.id.connectFragment, true).build()
            fragment.findNavController().navigate(R.id.measureRootFragment, null, options)
        }

        /** "No connection?": the support team's form. */
        fun onLearnMore(fragment: ConnectFragment) {
            fragment.findNavController().navigate(R.id.contactSupportDialog)
        }
    }
}
