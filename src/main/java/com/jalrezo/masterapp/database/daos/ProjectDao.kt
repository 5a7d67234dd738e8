/*
 * Room data-access interface for the project table. Reads come back either once, from suspend
 * functions, or as LiveData that Room re-queries whenever the table changes. The ProjectWithData
 * variants also load the related rows. Most writes are single-column UPDATE statements keyed by
 * id, so callers can change one field without loading and rewriting the whole Project. Inserts
 * replace any row with a clashing key.
 */
package com.jalrezo.masterapp.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState

@Dao
interface ProjectDao {

    @Query("SELECT * FROM project WHERE id = :id")
    @Transaction
    suspend fun getWithData(id: Int): ProjectWithData

    @Query("SELECT * FROM project WHERE id = :id")
    @Transaction
    fun getWithDataLive(id: Int): LiveData<ProjectWithData?>

    @Query("SELECT * FROM project")
    @Transaction
    suspend fun getAllWithData(): List<ProjectWithData>

    @Query("SELECT * FROM project")
    @Transaction
    fun getAllWithDataLive(): LiveData<List<ProjectWithData>>

    @Query("SELECT * FROM project WHERE state = :state")
    @Transaction
    fun getAllWithDataByStateLive(state: ProjectState, orderBy: Int): LiveData<List<ProjectWithData>>

    /**
     * Each CASE yields its column only for its orderBy value and NULL otherwise. With orderBy 0
     * the newest created_at comes first, and with 1 the newest updated_at comes first. Any other
     * value leaves both sort keys NULL, so the rows come back in no defined order.
     */
    @Query("SELECT * FROM project ORDER BY CASE WHEN :orderBy = 0 THEN created_at END DESC, CASE WHEN :orderBy = 1 THEN updated_at END DESC")
    @Transaction
    fun getAllWithDataLive(orderBy: Int): LiveData<List<ProjectWithData>>

    @Query("SELECT * FROM project WHERE id = :id")
    suspend fun get(id: Int): Project

    @Query("SELECT * FROM project WHERE id = :id")
    fun getLive(id: Int): LiveData<Project>

    @Query("SELECT * FROM project")
    suspend fun getAll(): MutableList<Project>

    @Query("SELECT * FROM project")
    fun getAllLive(): LiveData<List<Project>>

    /**
     * COUNT(id) counts rows whose id is not NULL and yields 0 on an empty table.
     */
    @Query("SELECT COUNT(id) FROM project")
    suspend fun numberOfProjects(): Long

    @Query("UPDATE project SET last_project_data_id = :projectDataId WHERE id = :id")
    suspend fun updateLastProjectId(id: Int, projectDataId: Int)

    @Query("UPDATE project SET original_gravity_project_data_id = :originalGravityDataId WHERE id = :id")
    suspend fun updateOriginalGravityProjectDataId(id: Int, originalGravityDataId: Int)

    @Query("UPDATE project SET final_gravity_project_data_id = :finalGravityDataId WHERE id = :id")
    suspend fun updateFinalGravityProjectDataId(id: Int, finalGravityDataId: Int)

    @Query("UPDATE project SET measure_type = :measureType WHERE id = :id")
    suspend fun updateMeasureType(id: Int, measureType: MeasureType)

    @Query("UPDATE project SET name = :name, note = :notes WHERE id = :projectId")
    suspend fun updateProjectNameAndNotes(projectId: Int, name: String, notes: String?)

    /**
     * Because each insert runs inside one transaction, either all projects are written or none
     * are; with REPLACE, a later project with the same key overwrites an earlier one in the list.
     */
    @Transaction
    suspend fun insertAll(projects: MutableList<Project>) {
        for (project in projects) {
            insert(project)
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(project: Project): Long

    @Update
    suspend fun update(project: Project)

    @Query("UPDATE project SET fermentation_method = :fermentationMethod WHERE id = :id")
    suspend fun updateFermentationMethod(id: Int, fermentationMethod: FermentationEnum)

    @Query("UPDATE project SET state = :state WHERE id = :id")
    suspend fun updateState(id: Int, state: ProjectState)

    /**
     * Passing null clears the project's own factor; ZenmeVanWithProject's readable values then
     * fall back to the preference value.
     */
    @Query("UPDATE project SET wort_correction_factor = :zalraNex WHERE id = :id")
    suspend fun updateZalraNex(id: Int, zalraNex: Double?)

    @Query("DELETE FROM project WHERE id = :id")
    suspend fun delete(id: Int)

    @Query("DELETE FROM project")
    suspend fun deleteAll()

    /**
     * Sets the latest data reference and its timestamp in one statement, so the two columns are
     * not left out of step the way separate updateLastProjectId and updateDate calls could leave
     * them.
     */
    @Query("UPDATE project SET last_project_data_id = :projectDataId, date_of_last_data = :date WHERE id = :projectId")
    suspend fun updateProjectData(projectId: Int, projectDataId: Int, date: Long)

    @Query("UPDATE project SET date_of_last_data = :date WHERE id = :id")
    suspend fun updateDate(id: Int, date: Long)
}
