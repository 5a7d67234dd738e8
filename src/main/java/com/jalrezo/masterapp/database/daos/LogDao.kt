package com.jalrezo.masterapp.database.daos

import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.database.models.Log

interface LogDao {
    /** Returns the new row ids, one per log. */
    suspend fun insertAll(logs: List<Log>): List<Long>

    suspend fun getAll(): List<Log>

    fun getAllLive(): LiveData<List<Log>>

    suspend fun deleteAll()

    /** Deletes the logs older than [date]; returns how many. */
    suspend fun deleteOldLogs(date: Long): Int
}
