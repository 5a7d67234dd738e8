/*
 * Handles the archive toolbar's edit item. It swaps the menu for the action-mode menu and routes
 * those clicks to a SettingsMenuCallback built from the fragment. It then redraws the fragment's
 * adapter in selection mode. The fragment's exitSelectionMode undoes each of these steps.
 */
package archive

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.dispatch.SettingsMenuCallback
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

class EditMenuClickListener<T, VM>(
    private val fragment: ArchivedObjectsFragment<T, VM>
) : Toolbar.OnMenuItemClickListener where T : BaseSyncableAPIModel, T : SelectableItem, VM : ArchivedObjectsViewModel<T> {
    // Switches the toolbar into selection mode and clears all previous selections
    override fun onMenuItemClick(item: MenuItem?) = if (item?.itemId == R.id.edit) {
        val toolbar = fragment.binding.appBar.toolbar
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.archive_actionmode)
        toolbar.setOnMenuItemClickListener(
            SettingsMenuCallback(
                fragment,
                21
            )
        )
        // If setupViews has not yet created the adapter, only the toolbar changes.
        fragment.adapter?.let {
            it.selectionMode = true
            it.currentList.toList().forEach { obj -> (obj as SelectableItem).setSelected(false) }
            it.notifyDataSetChanged()
        }
        true
    } else {
        false
    }
}
