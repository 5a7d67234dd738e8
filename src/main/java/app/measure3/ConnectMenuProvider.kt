package app.measure3

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.navigation.ActionOnlyNavDirections
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.measurement.views.ConnectFragment
import util.navigateSafe

class ConnectMenuProvider(private val fragment: ConnectFragment) : MenuProvider {

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Set Menu
        menuInflater.inflate(R.menu.connect, menu)
        // Set Click Listener
        menu.findItem(R.id.feed)?.actionView?.setOnClickListener {
            fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
        }
        // Observe feed badge count
        fragment.deviceViewModel.measureResults.observe(
            fragment.viewLifecycleOwner,
            FeedBadgeUpdater(0, menu)
        )
    }

    /**
     * True only for the feed item; every other item is left to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
        R.id.feed -> {
            fragment.navigateSafe(ActionOnlyNavDirections(R.id.action_global_feedListDialog), null)
            true
        }
        else -> false
    }
}
