package recording

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.measure4.MeasurementSaver
import com.jalrezo.masterapp.R
import com.jalrezo.masterapp.projects.add_value.EditRecordingFragment
import kotlinx.coroutines.launch

/**
 * The recording screen's menu (written from its caller EditRecordingFragment): Save stores the form
 * (MeasurementSaver, over the batch and measure type opened) and goes back once the recording is saved.
 */
class RecordingMenuProvider(private val fragment: EditRecordingFragment) : MenuProvider {
    private var observing = false

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.save, menu)
        fragment.optionsMenu = menu
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId != R.id.save) return false
        val viewModel = fragment.viewModel
        val projectId = viewModel.entity.value ?: return true
        val measureType = viewModel.selectedLabelData.value?.project?.measureType ?: return true
        // The saver posts the recording it stored; a save that finds an input missing stores nothing and stays.
        if (!observing) {
            observing = true
            viewModel.savedProjectData.observe(fragment.viewLifecycleOwner) { fragment.findNavController().navigateUp() }
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            MeasurementSaver(viewModel, projectId, measureType, false).save()
        }
        return true
    }
}
