/*
 * Holds the editable name and notes of a project for a data-bound form. Setting the name also
 * updates isInputValid. loadProject and onFinishClicked read and write the project through RoomDB
 * on the io context and return LiveData with the result.
 */
package com.jalrezo.masterapp.projects.edit_project.viewmodels

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalrezo.masterapp.base.Resource
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB

class EditProjectViewModel : SortingViewModel() {
    @get:Bindable
    var noteOfBatch: String? = null
        set(value) {
            field = value
            // Data binding property id of noteOfBatch
            notifyPropertyChanged(39)
        }

    @get:Bindable
    var nameOfBatch = ""
        set(value) {
            field = value
            // A blank name such as "  " marks the input invalid. postValue delivers the change to
            // observers later on the main thread.
            isInputValid.postValue(value.isNotBlank())
            // Data binding property id of nameOfBatch
            notifyPropertyChanged(38)
        }

    /**
     * Starts from the initial empty name, so the form is invalid until a non-blank name is set.
     */
    var isInputValid = MutableLiveData<Boolean>().apply { value = nameOfBatch.isNotBlank() }

    fun loadProject(projectId: Int) : LiveData<Project?> = liveData(io) {
        emit(RoomDB.Project.get(projectId))
    }

    fun onFinishClicked(projectId: Int, styleIconName: String?) : LiveData<Resource<Unit>> = liveData(io) {
        // Reloads the project and overwrites its name, notes and icon with the current values; if
        // no project has that id, nothing is written.
        RoomDB.Project.get(projectId)?.let {
            it.name = nameOfBatch
            it.notes = noteOfBatch
            it.styleIconName = styleIconName

            RoomDB.Project.update(it)
        }

        // Success is emitted even when no project was found and nothing was written.
        emit(Resource.success(Unit))
    }
}
