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
 * their deletion. Given [source], it follows those logs instead (the newer logs screen's, for the
 * binding's list or "No logs").
 */
class LogsViewModel(source: LiveData<List<Log>>? = null) : SortingViewModel() {

    val logs: LiveData<List<Log>> = source ?: liveData(io) { emitLogs() }

    fun deleteLogs() {
        viewModelScope.launch(io) { RoomDB.Log.deleteAll() }
    }
}
