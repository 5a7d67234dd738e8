/*
 * Loads, saves and changes one project for the alcohol correction screen, running each database
 * call on the io dispatcher. loadProject reads the project, keeps it in project and emits it to
 * the caller. updateFermentationMethod takes its id from that kept value, so it depends on a load
 * having finished first. save writes the value through RoomDB.Project.updateZalraNex.
 */
package com.jalrezo.masterapp.projects.alcohol_correction.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.FermentationEnum
import kotlinx.coroutines.launch

class ProjectAlcoholCorrectionViewModel : SortingViewModel() {
    val project = MutableLiveData<Project>()

    fun loadProject(projectId: Int): LiveData<Project> = liveData(io) {
        loadProjectBlock(projectId, this@ProjectAlcoholCorrectionViewModel)
    }

    fun save(projectId: Int, value: Double?) {
        viewModelScope.launch(io) {
            saveBlock(projectId, value)
        }
    }

    fun updateFermentationMethod(fermentationENum: FermentationEnum?) {
        // If no load has posted a project yet, this call does nothing. postValue delivers its
        // value later, so project can still be null just after loading starts.
        project.value?.let {
            val id = it.id
            viewModelScope.launch(io) {
                updateFermentationMethodBlock(id, fermentationENum)
            }
        }
    }
}

/**
 * Loads the project for the screen: kept in the view model and emitted to the caller.
 */
private suspend fun LiveDataScope<Project>.loadProjectBlock(
    projectId: Int,
    viewModel: ProjectAlcoholCorrectionViewModel
) {
    val loaded = RoomDB.Project.get(projectId)
    // The block runs on io, so postValue is used instead of setting value directly.
    viewModel.project.postValue(loaded)
    emit(loaded)
}

private suspend fun saveBlock(projectId: Int, value: Double?) {
    RoomDB.Project.updateZalraNex(projectId, value)
}

/**
 * A null method clears the project's own choice, so the app's setting applies again.
 */
private suspend fun updateFermentationMethodBlock(id: Int, fermentationMethod: FermentationEnum?) {
    val project = RoomDB.Project.get(id)
    // The whole row is read, changed and written back. The project held in the view model is not
    // refreshed by this update.
    project.fermentationMethod = fermentationMethod
    RoomDB.Project.update(project)
}
