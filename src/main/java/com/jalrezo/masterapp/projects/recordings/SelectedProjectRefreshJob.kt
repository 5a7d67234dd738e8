/*
 * Loads the device project for the view model's projectId and publishes its details to
 * selectedProject, falling back to ProjectDetails.EMPTY when none is found, which makes
 * filteredRecordings reload.
 */
package com.jalrezo.masterapp.projects.recordings

import app.settings.ProjectDetails
import kotlinx.coroutines.flow.update

class SelectedProjectRefreshJob(private val viewModel: RecordingsViewModel2) {

    suspend fun run() {
        val deviceProject = viewModel.dataSource
            .deviceProjectDao
            .get(viewModel.projectId)

        viewModel.selectedProject.update {
            deviceProject?.data ?: ProjectDetails.EMPTY
        }
    }
}
