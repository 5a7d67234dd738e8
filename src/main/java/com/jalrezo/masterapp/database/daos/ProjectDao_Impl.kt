/*
 * Implements ProjectDao by hand over the project table, using Room only for its coroutine executor
 * and invalidation tracker and doing all row mapping through Rows. One-shot reads and writes go
 * through run, observed reads through live. Queries that need a project with its related data go
 * through withData, which loads the project rows first and then calls Rows.withData for each one.
 * Those loads issue several statements, so they run in a transaction, and their LiveData watches
 * project, projectData and abv_recording.
 */
package com.jalrezo.masterapp.database.daos

import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.concurrent.Callable

/** Hand-written in place of Room's generated ProjectDao implementation; the SQL is ProjectDao's. */
class ProjectDao_Impl(private val db: RoomDatabase) : ProjectDao {

    /**
     * Every live query that builds ProjectWithData watches these three tables, so a change in any
     * one of them re-runs it.
     */
    private val relationTables = arrayOf("project", "projectData", "abv_recording")

    /**
     * Wraps a block in CoroutinesRoom.execute; callers pass true where one call issues several
     * reads that must see the same state.
     */
    private suspend fun <T> run(inTransaction: Boolean = false, block: () -> T): T =
        CoroutinesRoom.execute(db, inTransaction, Callable { block() })

    /**
     * Live queries always pass true, so a load of a project plus its related data runs in one
     * transaction and sees one consistent state.
     */
    private fun <T> live(tables: Array<String>, block: () -> T): LiveData<T> =
        db.invalidationTracker.createLiveData(tables, true, Callable { block() })

    /**
     * Maps the project rows first, then calls Rows.withData once per project, so n projects cost
     * one query plus n further loads.
     */
    private fun withData(sql: String, args: Array<Any?>): List<ProjectWithData> =
        Rows.list(db, sql, args, Rows::project).map { Rows.withData(db, it) }

    /**
     * first() throws NoSuchElementException when no project has the id; getWithDataLive yields
     * null in that case instead.
     */
    override suspend fun getWithData(id: Int): ProjectWithData =
        run(true) { withData("SELECT * FROM project WHERE id = ?", arrayOf(id)).first() }

    override fun getWithDataLive(id: Int): LiveData<ProjectWithData?> =
        live(relationTables) { withData("SELECT * FROM project WHERE id = ?", arrayOf(id)).firstOrNull() }

    override suspend fun getAllWithData(): List<ProjectWithData> =
        run(true) { withData("SELECT * FROM project", arrayOf()) }

    override fun getAllWithDataLive(): LiveData<List<ProjectWithData>> =
        live(relationTables) { withData("SELECT * FROM project", arrayOf()) }

    /**
     * Matches state by its enum name, which is how updateState writes the column.
     */
    override fun getAllWithDataByStateLive(state: ProjectState, orderBy: Int): LiveData<List<ProjectWithData>> =
        live(relationTables) { withData("SELECT * FROM project WHERE state = ?", arrayOf(state.name)) }

    /**
     * orderBy chooses the sort: for 0 the second CASE is NULL on every row, so rows go newest
     * created_at first; for 1 the first CASE is NULL everywhere, so they go newest updated_at
     * first. Any other value makes both keys NULL and leaves the rows in the table's own order.
     */
    override fun getAllWithDataLive(orderBy: Int): LiveData<List<ProjectWithData>> =
        live(relationTables) {
            withData(
                "SELECT * FROM project ORDER BY CASE WHEN ? = 0 THEN created_at END DESC, CASE WHEN ? = 1 THEN updated_at END DESC",
                arrayOf(orderBy, orderBy)
            )
        }

    /**
     * Throws when no row matches, unlike getLive.
     */
    override suspend fun get(id: Int): Project =
        run { Rows.list(db, "SELECT * FROM project WHERE id = ?", arrayOf(id), Rows::project).first() }

    /** Holds null while no project has the id, as Room's generated code does. */
    @Suppress("UNCHECKED_CAST")
    override fun getLive(id: Int): LiveData<Project> =
        live(arrayOf("project")) { Rows.list(db, "SELECT * FROM project WHERE id = ?", arrayOf(id), Rows::project).firstOrNull() } as LiveData<Project>

    override suspend fun getAll(): MutableList<Project> =
        run { Rows.list(db, "SELECT * FROM project", arrayOf(), Rows::project).toMutableList() }

    override fun getAllLive(): LiveData<List<Project>> =
        live(arrayOf("project")) { Rows.list(db, "SELECT * FROM project", arrayOf(), Rows::project) }

    /**
     * COUNT(id) counts only rows whose id is not null.
     */
    override suspend fun numberOfProjects(): Long =
        run { Rows.long(db, "SELECT COUNT(id) FROM project", arrayOf()) }

    override suspend fun updateLastProjectId(id: Int, projectDataId: Int) {
        // Moves only the pointer to the last reading; updateProjectData also stamps the date of
        // last data.
        run { Rows.exec(db, "UPDATE project SET last_project_data_id = ? WHERE id = ?", arrayOf(projectDataId, id)) }
    }

    override suspend fun updateOriginalGravityProjectDataId(id: Int, originalGravityDataId: Int) {
        run { Rows.exec(db, "UPDATE project SET original_gravity_project_data_id = ? WHERE id = ?", arrayOf(originalGravityDataId, id)) }
    }

    override suspend fun updateFinalGravityProjectDataId(id: Int, finalGravityDataId: Int) {
        run { Rows.exec(db, "UPDATE project SET final_gravity_project_data_id = ? WHERE id = ?", arrayOf(finalGravityDataId, id)) }
    }

    override suspend fun updateMeasureType(id: Int, measureType: MeasureType) {
        run { Rows.exec(db, "UPDATE project SET measure_type = ? WHERE id = ?", arrayOf(measureType.name, id)) }
    }

    override suspend fun updateProjectNameAndNotes(projectId: Int, name: String, notes: String?) {
        run { Rows.exec(db, "UPDATE project SET name = ?, note = ? WHERE id = ?", arrayOf(name, notes, projectId)) }
    }

    override suspend fun insertAll(projects: MutableList<Project>) {
        // Runs ProjectDao's own insertAll inside Rows.transaction, not through run.
        Rows.transaction(db) { super.insertAll(projects) }
    }

    /**
     * CONFLICT_REPLACE: a project whose id already exists replaces that row. The returned value is
     * the row id from Rows.insert.
     */
    override suspend fun insert(project: Project): Long =
        run { Rows.insert(db, "project", Rows.projectValues(project), SQLiteDatabase.CONFLICT_REPLACE) }

    override suspend fun update(project: Project) {
        // Rewrites every column from projectValues on the row with the matching id; if no row has
        // that id, nothing is created.
        run { Rows.update(db, "project", Rows.projectValues(project), "id = ?", arrayOf(project.id)) }
    }

    override suspend fun updateFermentationMethod(id: Int, fermentationMethod: FermentationEnum) {
        run { Rows.exec(db, "UPDATE project SET fermentation_method = ? WHERE id = ?", arrayOf(fermentationMethod.name, id)) }
    }

    override suspend fun updateState(id: Int, state: ProjectState) {
        run { Rows.exec(db, "UPDATE project SET state = ? WHERE id = ?", arrayOf(state.name, id)) }
    }

    override suspend fun updateZalraNex(id: Int, zalraNex: Double?) {
        // The zalraNex value is kept in the wort_correction_factor column, and null clears it.
        run { Rows.exec(db, "UPDATE project SET wort_correction_factor = ? WHERE id = ?", arrayOf(zalraNex, id)) }
    }

    override suspend fun delete(id: Int) {
        // This statement deletes only from project; rows in projectData are not touched by it.
        run { Rows.exec(db, "DELETE FROM project WHERE id = ?", arrayOf(id)) }
    }

    override suspend fun deleteAll() {
        run { Rows.exec(db, "DELETE FROM project", arrayOf()) }
    }

    override suspend fun updateProjectData(projectId: Int, projectDataId: Int, date: Long) {
        // Sets the last reading and its date in one statement, so the two are written together.
        run { Rows.exec(db, "UPDATE project SET last_project_data_id = ?, date_of_last_data = ? WHERE id = ?", arrayOf(projectDataId, date, projectId)) }
    }

    override suspend fun updateDate(id: Int, date: Long) {
        run { Rows.exec(db, "UPDATE project SET date_of_last_data = ? WHERE id = ?", arrayOf(date, id)) }
    }
}
