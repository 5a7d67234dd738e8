/*
 * Implements ProjectDataDao over the projectData table with hand-written SQL, mapping rows through
 * Rows.projectData. Reads of active readings filter on active = 1 and sort by date. The variants
 * that carry the project attach each reading's project row through withProject, which runs a
 * second query per reading. That is why those calls run in a transaction and why their LiveData
 * watches both tables.
 */
package com.jalrezo.masterapp.database.daos

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectDataWithProject
import java.util.concurrent.Callable

/** Implementation of [ProjectDataDao] on the projectData table. */
class ProjectDataDao_Impl(private val db: RoomDatabase) : ProjectDataDao {

    private suspend fun <T> run(inTransaction: Boolean = false, block: () -> T): T =
        CoroutinesRoom.execute(db, inTransaction, Callable { block() })

    /**
     * Spreads the varargs into the array that Rows.list binds, in order, to the ? placeholders.
     */
    private fun rows(sql: String, vararg args: Any?): List<ProjectData> =
        Rows.list(db, sql, arrayOf(*args), Rows::projectData)

    /**
     * first() throws if the reading's projectId names no project, so the caller gets an exception
     * rather than a reading without its project.
     */
    private fun withProject(data: ProjectData): ProjectDataWithProject =
        ProjectDataWithProject(
            data,
            Rows.list(db, "SELECT * FROM project WHERE id = ?", arrayOf(data.projectId), Rows::project).first()
        )

    override suspend fun get(id: Int): ProjectData? =
        run { rows("SELECT * FROM projectData WHERE id = ?", id).firstOrNull() }

    /**
     * Returns null both when the id is unknown and when the reading is inactive.
     */
    override suspend fun getActive(id: Int): ProjectData? =
        run { rows("SELECT * FROM projectData WHERE id = ? AND active = 1", id).firstOrNull() }

    override suspend fun getAll(): List<ProjectData> =
        run { rows("SELECT * FROM projectData") }

    override suspend fun getAllActiveOfProject(projectId: Int): List<ProjectData> =
        run { rows("SELECT * FROM projectData WHERE projectId = ? AND active = 1 ORDER BY date", projectId) }

    /**
     * Watches only projectData and does not run in a transaction; a change to project alone does
     * not refresh it.
     */
    override fun getAllActiveOfProjectLive(projectId: Int): LiveData<List<ProjectData>> =
        db.invalidationTracker.createLiveData(arrayOf("projectData"), false, Callable {
            rows("SELECT * FROM projectData WHERE projectId = ? AND active = 1 ORDER BY date", projectId)
        })

    /**
     * Watches project as well, because every reading is paired with its project row, and runs in a
     * transaction so all the per-reading lookups see the same state.
     */
    override fun getAllActiveOfProjectLiveWithProject(projectId: Int): LiveData<List<ProjectDataWithProject>> =
        db.invalidationTracker.createLiveData(arrayOf("projectData", "project"), true, Callable {
            rows("SELECT * FROM projectData WHERE projectId = ? AND active = 1 ORDER BY date", projectId).map(::withProject)
        })

    /**
     * Throws when no reading has the id, and also when its project is missing.
     */
    override suspend fun getWithProject(id: Int): ProjectDataWithProject =
        run(true) { withProject(rows("SELECT * FROM projectData WHERE id = ?", id).first()) }

    /**
     * CONFLICT_REPLACE lets a reading whose id already exists overwrite that row.
     */
    override suspend fun insert(projectData: ProjectData): Long =
        run { Rows.insert(db, "projectData", Rows.projectDataValues(projectData), SQLiteDatabase.CONFLICT_REPLACE) }

    override suspend fun insertAll(projectDatas: List<ProjectData>) {
        // All the inserts run in one transaction.
        run(true) {
            projectDatas.forEach { Rows.insert(db, "projectData", Rows.projectDataValues(it), SQLiteDatabase.CONFLICT_REPLACE) }
        }
    }

    override suspend fun numberOfProjectDatas(): Long =
        run { Rows.long(db, "SELECT COUNT(id) FROM projectData", arrayOf()) }

    override suspend fun updateActive(id: Int, active: Boolean) {
        // Readings switched off remain visible to get and getAll.
        run { Rows.exec(db, "UPDATE projectData SET active = ? WHERE id = ?", arrayOf(active, id)) }
    }

    override suspend fun updateProjectId(id: Int, newProjectId: Int) {
        // The new projectId is not checked here; getWithProject throws afterwards if no project
        // has that id.
        run { Rows.exec(db, "UPDATE projectData SET projectId = ? WHERE id = ?", arrayOf(newProjectId, id)) }
    }

    override suspend fun deleteAllOfProject(projectId: Int) {
        // Removes every reading of the project, active or not.
        run { Rows.exec(db, "DELETE FROM projectData WHERE projectId = ?", arrayOf(projectId)) }
    }

    override suspend fun delete(id: Int) {
        run { Rows.exec(db, "DELETE FROM projectData WHERE id = ?", arrayOf(id)) }
    }
}
