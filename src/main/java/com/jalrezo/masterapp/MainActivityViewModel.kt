/*
 * Backs the main activity with bindable UI flags and Room-backed work run on the io context: a
 * one-shot project count exposed as LiveData, project inserts, and a log flush followed by a
 * pruning pass. Writes are launched in viewModelScope, so they are cancelled when the view model
 * is cleared.
 */
package com.jalrezo.masterapp

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.MeasureType
import kotlinx.coroutines.launch

class MainActivityViewModel : SortingViewModel() {
    var showingWarningSheet = false
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.showingWarningSheet)
        }

    /**
     * The liveData block runs when the LiveData first gets an active observer and emits a single
     * count; it is not re-run after insertProject.
     */
    val numberOfProjects: LiveData<Int> = liveData(io) { loadNumberOfProjects() }

    var selectedDeviceMeasureType = MeasureType.densitymeter
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedDeviceMeasureType)
        }

    fun insertProject(project: Project) {
        viewModelScope.launch(io) { insertProjectBody(project) }
    }

    fun saveCurrentLogsAndDeleteOldLogs() {
        viewModelScope.launch(io) { saveCurrentLogsAndDeleteOldLogsBody() }
    }

    private suspend fun LiveDataScope<Int>.loadNumberOfProjects() = emit(RoomDB.Project.numberOfProjects().toInt())

    private suspend fun insertProjectBody(project: Project) = RoomDB.Project.insert(project)

    /** Flushes the buffered logs, then drops the logs older than a week. */
    private suspend fun saveCurrentLogsAndDeleteOldLogsBody() {
        RoomDB.Log.saveCurrentLogs()
        RoomDB.Log.deleteOldLogs()
    }
}
