package app.dispatch

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import archive.ArchivedObjectsFragment
import archive.SelectableItem
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.remote.ApiProject
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.enums.AppTheme
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel
import com.jalrezo.masterapp.projects.archive.ArchivedProjectsViewModel
import com.jalrezo.masterapp.settings.views.SettingsFragment
import kotlinx.coroutines.launch
import settings.applyThemeCoroutine

/**
 * A menu callback merged by R8 (the class exists nowhere; written from its callers); [kind] selects the
 * callback. Kind 21: the archive's selection-mode menu (`archive_actionmode`), recovering or deleting the
 * selected objects, then leaving selection mode. Kind 14: the settings' theme popup (SettingsClickListener kind 12),
 * storing the theme whose title was picked. Other kinds come with their callers.
 */
class SettingsMenuCallback(private val target: Any, private val kind: Int) : Toolbar.OnMenuItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        14 -> (target as SettingsFragment).let { fragment ->
            val theme = AppTheme.entries.firstOrNull { it.title(fragment.requireContext()) == item.title }
            if (theme != null) fragment.lifecycleScope.launch { fragment.applyThemeCoroutine(theme) }
            theme != null
        }
        21 -> selectionAction(target as ArchivedObjectsFragment<ApiProject, ArchivedProjectsViewModel>, item.itemId)
        else -> false
    }

    private fun <T, VM> selectionAction(fragment: ArchivedObjectsFragment<T, VM>, itemId: Int): Boolean
        where T : BaseSyncableAPIModel, T : SelectableItem, VM : ArchivedObjectsViewModel<T> {
        @Suppress("UNCHECKED_CAST")
        val selected = fragment.adapter?.currentList.orEmpty().filter { (it as SelectableItem).getSelected() }.map { it as T }
        val result = when (itemId) {
            R.id.recover -> fragment.viewModel.recoverObjects(selected)
            R.id.delete -> fragment.viewModel.deleteObjects(selected)
            else -> return false
        }
        result.observe(fragment.viewLifecycleOwner) {}
        fragment.exitSelectionMode()
        return true
    }
}
