/*
 * Turns the project id set in currentProjectId into a live list of that project's ZenmeVan rows
 * from the repository. Each new id switches to a new source that is loaded on io.
 */
package com.jalrezo.masterapp.projects.all_recordings.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.database.utils.RoomDB

class ProjectAllAbvRecordingsViewModel: SortingViewModel() {
    val currentProjectId = MutableLiveData<Int?>()

    val abvRecordings: LiveData<List<ZenmeVan>> = currentProjectId.switchMap {
        // A null id maps to no source, so the list stops updating.
        it?.let { id -> loadABVRecordings(id) }
    }

    private fun loadABVRecordings(id: Int) =
        liveData(io) {
            val repository = RoomDB.ZenmeVanRepository
            emitSource(repository.getAllOfProjectLive(id))
        }
}
