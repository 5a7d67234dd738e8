/*
 * Declares the queries on a project's readings: lookups by id, the active readings of a project
 * (once, as LiveData, or paired with their project), inserts, a row count, and updates that switch
 * a reading's active flag or move it to another project.
 */
package com.jalrezo.masterapp.database.daos

import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectDataWithProject

interface ProjectDataDao {
    suspend fun get(id: Int): ProjectData?

    /** The reading with this id, if it is active. */
    suspend fun getActive(id: Int): ProjectData?

    suspend fun getAll(): List<ProjectData>

    suspend fun getAllActiveOfProject(projectId: Int): List<ProjectData>

    fun getAllActiveOfProjectLive(projectId: Int): LiveData<List<ProjectData>>

    fun getAllActiveOfProjectLiveWithProject(projectId: Int): LiveData<List<ProjectDataWithProject>>

    suspend fun getWithProject(id: Int): ProjectDataWithProject

    /** Returns the new row id. */
    suspend fun insert(projectData: ProjectData): Long

    suspend fun insertAll(projectDatas: List<ProjectData>)

    suspend fun numberOfProjectDatas(): Long

    /**
     * Switching active off hides a reading from getActive and from every active-of-project query,
     * but keeps its row.
     */
    suspend fun updateActive(id: Int, active: Boolean)

    suspend fun updateProjectId(id: Int, newProjectId: Int)

    suspend fun deleteAllOfProject(projectId: Int)

    suspend fun delete(id: Int)
}
