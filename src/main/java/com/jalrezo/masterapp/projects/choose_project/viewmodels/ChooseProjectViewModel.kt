package com.jalrezo.masterapp.projects.choose_project.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB

/**
 * View model of the project chooser (older generation, on RoomDB): every project, and the project count that
 * decides whether a new one may be created.
 */
class ChooseProjectViewModel : SortingViewModel() {

    val projects: LiveData<List<Project>> = RoomDB.Project.readAllLive()

    /**
     * Each call builds a new LiveData that emits how many projects exist.
     */
    fun onCreateProjectClicked(): LiveData<Int> = liveData(io) { onCreateProjectClickedBlock() }
}

private suspend fun LiveDataScope<Int>.onCreateProjectClickedBlock() {
    emit(RoomDB.Project.numberOfProjects().toInt())
}
