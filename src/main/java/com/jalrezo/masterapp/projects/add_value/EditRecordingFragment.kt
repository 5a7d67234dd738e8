/*
 * Hosts the recording screen for editing a recording and passes the entity and recording from the
 * navigation arguments into ProjectMeasureViewModel. It does not hold the menu itself; it
 * registers a RecordingMenuProvider with the activity instead.
 */
package com.jalrezo.masterapp.projects.add_value

import android.view.Menu
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import recording.BaseRecordingFragment
import recording.EditRecordingArgs
import app.measure4.ProjectMeasureViewModel
import recording.RecordingMenuProvider
import app.ui.recording.RecordingScreen

class EditRecordingFragment : BaseRecordingFragment<ProjectMeasureViewModel>() {

    var optionsMenu: Menu? = null
    override val viewModel: ProjectMeasureViewModel by viewModels()

    private val recordArgs: EditRecordingArgs by navArgs()
    private val menuProvider = RecordingMenuProvider(this)

    @Composable
    override fun ComposeView() {
        RecordingScreen(viewModel)
    }

    override fun setupUI(root: View) {

        // Invalidating makes the activity ask its menu providers again, so the menu is rebuilt
        // from the current input, result or validity state.
        viewModel.inputState.observe(viewLifecycleOwner) { activity?.invalidateMenu() }
        viewModel.resultState.observe(viewLifecycleOwner) { activity?.invalidateMenu() }
        viewModel.isValid.observe(viewLifecycleOwner) { activity?.invalidateMenu() }

        viewModel.entity.postValue(recordArgs.entity)
        viewModel.recording.postValue(recordArgs.recording)

        // The provider is bound to the view lifecycle at RESUMED. Its items show only while the
        // fragment is resumed, and it is removed when the view is destroyed.
        activity?.addMenuProvider(
            menuProvider,
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    companion object {
        const val defaultMode = 0
    }
}
