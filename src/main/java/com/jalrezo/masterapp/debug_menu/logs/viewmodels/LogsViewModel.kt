package com.jalrezo.masterapp.debug_menu.logs.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.SortingViewModel
import com.jalrezo.masterapp.database.models.Log
import com.jalrezo.masterapp.database.utils.RoomDB
import kotlinx.coroutines.launch

/**
 * View model of [com.jalrezo.masterapp.debug_menu.logs.views.LogsFragment]: the stored logs and
 * their deletion.
 */
class LogsViewModel : SortingViewModel() {

    val logs: LiveData<List<Log>> = liveData(io) { emitLogs() }

    fun deleteLogs() {
        viewModelScope.launch(io) { RoomDB.Log.deleteAll() }
    }
}
