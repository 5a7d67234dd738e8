/*
 * Base screen that lists the archived objects of one model type T through a view model VM.
 * setupViews sets the titled toolbar, attaches an adapter whose row taps call recoverObject, feeds
 * it from viewModel.archivedObjects and then starts the load. The edit menu item hands control to
 * EditMenuClickListener, which turns selection mode on. exitSelectionMode reverses this by
 * rebuilding the plain toolbar and clearing every item's selection. The adapter field is shared
 * with that listener and stays null until setupViews has run.
 */
package archive

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ble.coroutines.MeasurementSettingsRepository
import app.di.InsetAdjuster
import app.ui.binding.ArchivedObjectsBindingBase
import app.ui.compose.PremiumProPresenter
import app.ui.insets.InsetsHelper
import com.jalrezo.masterapp.extensions.applyCustomDivider
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.data.model.remote.base.BaseSyncableAPIModel
import com.jalrezo.masterapp.projects.archive.ArchivedObjectsViewModel

@Suppress("LeakingThis")
abstract class ArchivedObjectsFragment<T, VM>() : PremiumProPresenter<ArchivedObjectsBindingBase, VM>() where T : BaseSyncableAPIModel, T : SelectableItem, VM : ArchivedObjectsViewModel<T> {

    var measurementSettings: MeasurementSettingsRepository? = null
    var adapter: ArchivedObjectsAdapter? = null

    override fun getLayoutId() = R.layout.fragment_archived_objects

    override fun onViewCreated(view: View) {
        InsetsHelper.apply(view, InsetAdjuster(11))
        InsetsHelper.apply(binding.rootLayout, InsetAdjuster(10))
    }

    override fun setupToolbar(toolbar: Toolbar, title: String) {
        super.setupToolbar(toolbar, title)
        // The edit menu always goes on the fragment's own app bar toolbar
        val appBarToolbar = binding.appBar.toolbar
        // This runs on every return to the default mode, including from exitSelectionMode, so the
        // menu is cleared first to keep edit items from piling up.
        appBarToolbar.menu.clear()
        appBarToolbar.inflateMenu(R.menu.edit)
        appBarToolbar.setOnMenuItemClickListener(EditMenuClickListener(this))
    }

    override fun setupViews() {
        setupToolbar(binding.appBar.toolbar, getString(R.string.archive_title))

        adapter = ArchivedObjectsAdapter(requireContext(), ::recoverObject)
        binding.list.adapter = adapter!!
        binding.list.applyCustomDivider()

        // Observing before the load call lets the loading and result states that the load posts
        // reach the adapter's handle.
        viewModel.archivedObjects.observe(viewLifecycleOwner, adapter!!::handle)
        viewModel.loadArchivedObjects()
    }

    fun exitSelectionMode() {
        setupToolbar(binding.appBar.toolbar, getString(R.string.archive_title))
        adapter?.let {
            it.selectionMode = false
            // A copy of the list is walked, and every item is unselected before the full redraw
            // below.
            it.currentList.toList().forEach { obj -> (obj as SelectableItem).setSelected(false) }
            it.notifyDataSetChanged()
        }
    }

    /** Recovers one archived object onto this device (a row tapped outside selection mode); the list then drops it. */
    @Suppress("UNCHECKED_CAST")
    fun recoverObject(item: BaseSyncableAPIModel) {
        // The values of the returned LiveData are ignored here; the rows on screen change only
        // through the archivedObjects observation.
        viewModel.recoverObjects(listOf(item as T)).observe(viewLifecycleOwner) {}
    }
}
