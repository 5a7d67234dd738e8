/*
 * Routes one untyped callback to an action picked by kind: 0 navigates up when given true, 1 adds
 * the given recording to the loaded project in a view model coroutine, and any other kind writes a
 * boolean into isChecked. The argument is cast without checks, so its type must match kind.
 */
package com.jalrezo.masterapp.projects.recordings

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.brewing.project.ProjectData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecordingsEventHandler(val fragment: ChooseRecordingDialogFragment, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> onClose(p1 as Boolean)
            1 -> showExpandedRecording(p1 as ProjectData)
            else -> onInstrumentChanged(p1 as Boolean)
        }
    }

    private fun onClose(p: Boolean): Unit {
        if (p) fragment.findNavController().navigateUp()
    }

    private fun showExpandedRecording(p: ProjectData): Unit {
        val viewModel = fragment.viewModel
        // Does nothing while no current project is loaded, so a recording chosen then is dropped.
        viewModel.currentProject.value?.let { value ->
            viewModel.viewModelScope.launch(viewModel.io) {
                viewModel.addRecordingToProject(value, p)
            }
        }
    }

    private fun onInstrumentChanged(p: Boolean): Unit {
        val viewModel = fragment.viewModel
        viewModel.isChecked.update { p }
    }
}
