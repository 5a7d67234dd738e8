/*
 * Supplies the batches screen's toolbar menu: it inflates the projects menu, routes taps on more,
 * add and scan to the fragment, and hides scan when the current app does not support barcode
 * scanning.
 */
package app.batches

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.enums.JalreZoApp
import com.jalrezo.masterapp.projects.BatchesFragment

/**
 * A menu provider for the BatchesFragment.
 */
class BatchesMenuProvider(
    private val fragment: BatchesFragment,
) : MenuProvider {
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.projects, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.more -> {
                fragment.listMoreCallback(menuItem, true)
                true
            }
            R.id.add -> {
                fragment.onCreateClicked()
                true
            }
            R.id.scan -> {
                // Scan only sets the view model's expanded state to true; nothing here starts
                // scanning.
                fragment.viewModel.expandedState.value = true
                true
            }
            else -> false
        }

    /**
     * Runs when the menu is prepared, so scan's visibility follows the current app each time.
     */
    override fun onPrepareMenu(menu: Menu) {
        menu.findItem(R.id.scan)?.let {
            it.isVisible = JalreZoApp.currentApp.supportsBarcodeScanning
        }
    }
}
