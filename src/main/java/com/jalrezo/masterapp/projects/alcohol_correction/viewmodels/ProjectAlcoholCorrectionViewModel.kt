package com.jalrezo.masterapp.projects.alcohol_correction.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.launch

class ProjectAlcoholCorrectionViewModel : SortingViewModel() {
    val project = MutableLiveData<Project>()

    /**
     * The liveData builder runs the load on io once the result is observed.
     */
    fun loadProject(projectId: Int): LiveData<Project> = liveData(io) {
        loadProjectBlock(projectId, this@ProjectAlcoholCorrectionViewModel)
    }

    fun save(projectId: Int, value: Double?) {
        viewModelScope.launch(io) {
            saveBlock(projectId, value)
        }
    }

    fun updateFermentationMethod(fermentationENum: FermentationEnum?) {
        // The update is made only once a project is loaded; otherwise it is dropped. The id is
        // read before switching to io.
        project.value?.let {
            val id = it.id
            viewModelScope.launch(io) {
                updateFermentationMethodBlock(id, fermentationENum)
            }
        }
    }
}
