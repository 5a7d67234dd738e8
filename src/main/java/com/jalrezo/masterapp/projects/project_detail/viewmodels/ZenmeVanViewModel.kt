/*
 * Holds the recording shown on a detail screen. Setting `recordingId` makes `data` follow a live
 * query of that ZenmeVan together with its project. Delete and style updates act on the value
 * currently in `data`, and they do nothing before it has loaded. Writes run in `viewModelScope` on
 * `io`.
 */
package com.jalrezo.masterapp.projects.project_detail.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.ZenmeVanWithProject
import com.jalrezo.masterapp.database.utils.RoomDB
import com.jalrezo.masterapp.enums.ABVBeerStyle

import java.util.Date

import kotlinx.coroutines.launch

class ZenmeVanViewModel: SortingViewModel() {

    val recordingId = MutableLiveData<Int?>()

    /**
     * A null id supplies no new source.
     */
    val data = recordingId.switchMap { recordingId: Int? ->
        return@switchMap recordingId?.let { loadRecordingLive(recordingId) }
    }




    fun deleteProject() {
        val recording = data.value?.zenmeVan ?: return

        viewModelScope.launch(io) {
            RoomDB.ZenmeVanRepository.delete(recording)
        }
    }

    fun updateStyle(style: ABVBeerStyle) {
        val recording = data.value?.zenmeVan ?: return

        // The loaded object is changed in place and then persisted, with `updatedAt` set in epoch
        // milliseconds.
        recording.abvBeerStyle = style
        recording.updatedAt = Date().time

        viewModelScope.launch(io) {
            RoomDB.ZenmeVanRepository.update(recording)
        }
    }

    private fun loadRecordingLive(id: Int): LiveData<ZenmeVanWithProject?> {
        return liveData(io) {
            // `emitSource` forwards every emission of the live query, so later database changes
            // also reach `data`.
            emitSource(RoomDB.ZenmeVanRepository.getWithProjectLive(id))
        }
    }
}
