/*
 * Turns one untyped callback into a state update on RecordingsViewModel2: kind 0 stores the given
 * InstrumentType, paired with the view model's projectId, in selectedProject, and any other kind
 * stores a Date in currentDate.
 */
package com.jalrezo.masterapp.projects.recordings

import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.coroutines.flow.update
import java.util.Date

class RecordingsValueHandler(val viewModel: RecordingsViewModel2, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> setSelectedProject(p1 as InstrumentType)
            else -> setCurrentDate(p1 as Date)
        }
    }

    private fun setSelectedProject(value: InstrumentType) {
        viewModel.selectedProject.update { app.settings.ProjectDetails(value, viewModel.projectId) }
    }

    private fun setCurrentDate(value: Date) {
        viewModel.currentDate.value = value
    }
}
