package com.jalrezo.masterapp.debug_menu.logs.viewmodels

import android.util.Log

import androidx.lifecycle.LiveDataScope

import com.jalrezo.masterapp.constants.Constants
import com.jalrezo.masterapp.database.utils.RoomDB

// Emits the live list of all stored logs from the database.
internal suspend fun LiveDataScope<List<com.jalrezo.masterapp.database.models.Log>>.emitLogs() {
    val data = RoomDB.Log.readAllLive()
    Log.v(Constants.ClLog.LOGS, "all logs: $data")
    // emitSource makes this LiveData follow the query result, so every later emission from it
    // reaches observers.
    emitSource(data)
}
