package com.jalrezo.masterapp.projects.select_project_data.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.database.utils.RoomDB

/**
 * View model of the screen that picks a project's original or final gravity among its recordings.
 */
class SelectProjectDataViewModel : SortingViewModel() {

    val title: ObservableField<String> = ObservableField()

    /** False while the project has no recording to pick besides the one picked before; the screen then says so. */
    val dataAvailable: ObservableBoolean = ObservableBoolean(false)

    fun loadProjectData(projectId: Int, startProjectDataId: Int): LiveData<ProjectWithData?> =
        liveData(io) { loadProjectDataBlock(projectId, startProjectDataId) }

    private suspend fun LiveDataScope<ProjectWithData?>.loadProjectDataBlock(projectId: Int, startProjectDataId: Int) {
        val projectWithData = RoomDB.Project.getWithData(projectId)
        dataAvailable.set(projectWithData.data.any { it.id != startProjectDataId })
        emit(projectWithData)
    }
}
