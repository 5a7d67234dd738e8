package recording

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.measure4.MeasurementSaver
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.AddValueFragment
import kotlinx.coroutines.launch

/**
 * The add-reading sheet's menu (written from its caller AddValueFragment): Add stores the form (MeasurementSaver,
 * over the batch opened) and closes the sheet once the reading is saved (as ClickHandler kind 3 does).
 */
class RecordingMenuItemListener(private val fragment: AddValueFragment) : Toolbar.OnMenuItemClickListener {
    private var observing = false

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.add) return false
        val viewModel = fragment.viewModel
        val projectId = viewModel.entity.value ?: return true
        val measureType = viewModel.selectedLabelData.value?.project?.measureType ?: return true
        // The saver posts the recording it stored; a save that finds an input missing stores nothing and stays.
        if (!observing) {
            observing = true
            viewModel.savedProjectData.observe(fragment.viewLifecycleOwner) { fragment.findNavController().popBackStack() }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            MeasurementSaver(viewModel, projectId, measureType, false).save()
        }
        return true
    }
}
