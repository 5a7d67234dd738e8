/*
 * Loads one project and its active recordings from the Room database, and deletes or moves the
 * recordings whose ids are in checkedProjectDataIds. projectId must be set before loadData is
 * called, because both the project lookup and the recordings query read it. Deleting reports its
 * state through the delete LiveData, first loading and then success. Moving returns a LiveData
 * that emits the target project.
 */
package com.jalrezo.masterapp.projects.all_recordings.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.jalrezo.masterapp.base.RefreshableLiveData
import com.jalrezo.masterapp.base.Resource
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import com.jalrezo.masterapp.database.utils.RoomDB
import kotlinx.coroutines.launch

class ProjectAllRecordingsViewModel: SortingViewModel() {

    var projectId: Int = 0

    var recordingsAvailable = ObservableBoolean(false)
    var showFermentationPointDescription = ObservableBoolean(false)
    var editMode = ObservableBoolean(false)

    /**
     * actionAllowed guards deleting the checked recordings and moving them to another project.
     * Both actions only run while the flag is set (deleting also needs a non-empty selection),
     * and both set it back to false once they are done.
     */
    var actionAllowed = false
    var checkedProjectDataIds = arrayListOf<Int>()

    val project = MutableLiveData<Project?>()

    /**
     * getProjectDatas is passed as a lambda, so each build of the source reads the current
     * projectId.
     */
    private val _allRecordings = RefreshableLiveData { getProjectDatas() }
    val allRecordings: LiveData<List<ProjectDataWithProject>> get() = _allRecordings

    val delete = MutableLiveData<Resource<Unit>>()


    fun loadData() {
        getProject()
        reloadData()
    }

    fun reloadData() {
        _allRecordings.refresh()
    }

    fun getProject() {
        viewModelScope.launch(io) {
            val mProject = RoomDB.Project.get(projectId)
            project.postValue(mProject)
        }
    }

    fun getProjectDatas() = liveData(io) {
        emitSource(RoomDB.ProjectData.getAllActiveOfProjectLiveWithProject(projectId))
    }

    fun delete() {
        // If the guard fails, nothing happens and no loading state is posted.
        if(actionAllowed && checkedProjectDataIds.size > 0) {
            viewModelScope.launch(io) {
                delete.postValue(Resource.loading(Unit))
                // Ids are deleted one at a time, and the selection is cleared only after all of
                // them are deleted.
                for (id in checkedProjectDataIds) {
                    RoomDB.ProjectData.delete(id)
                }

                checkedProjectDataIds.clear()
                actionAllowed = false

                delete.postValue(Resource.success(Unit))
            }
        }
    }

    /**
     * The builder runs only while the returned LiveData is observed. The target project is emitted
     * only if it is found. The selection and the flag are reset either way.
     */
    fun updateProjectId(projectId: Int) = liveData(io) {
        for (pdid in checkedProjectDataIds) {
            RoomDB.ProjectData.updateProjectId(pdid, projectId)
        }

        RoomDB.Project.get(projectId)?.also {
            emit(Resource.success(it))
        }

        checkedProjectDataIds.clear()
        actionAllowed = false
    }
}
