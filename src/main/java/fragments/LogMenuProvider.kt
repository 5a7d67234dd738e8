/*
 * Adds one clear-logs item to the host's menu; picking it runs ClearLogsTransaction in the logs
 * fragment's view model scope.
 */
package fragments

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.viewModelScope
import app.logs.ClearLogsTransaction
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.debug.logs.views.LogsFragment
import kotlinx.coroutines.launch

/** The newer logs screen's menu (written from its call): one item that empties the app's log. */
class LogMenuProvider(private val fragment: LogsFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.clearLogs, Menu.NONE, R.string.clear_logs)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Returning false for any other item lets the host's other menu handlers take it.
        if (menuItem.itemId != R.id.clearLogs) return false
        val viewModel = fragment.getViewModel()
        // The clearing is launched in viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModel.viewModelScope.launch { ClearLogsTransaction(viewModel).run() }
        return true
    }
}
