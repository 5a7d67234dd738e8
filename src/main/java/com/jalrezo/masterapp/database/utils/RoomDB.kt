/*
 * Holds the app's single AppDatabase and exposes its DAOs through five nested objects: projects,
 * project data, errors, logs and zenmeVan recordings. init must run before any other call, because
 * db is lateinit and every method reads it; an earlier call throws
 * UninitializedPropertyAccessException. Nearly every method forwards to one DAO call, suspend ones
 * for one-shot queries and LiveData ones for observed results. Log is the exception: it buffers
 * messages in memory and writes them in batches through saveCurrentLogs.
 */
package com.jalrezo.masterapp.database.utils

import android.content.Context
import androidx.lifecycle.LiveData
import com.jalrezo.masterapp.database.databases.AppDatabase
import com.jalrezo.masterapp.database.models.DBError
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import com.jalrezo.masterapp.enums.ProjectsSortType
import java.util.Date
import com.jalrezo.masterapp.database.models.ZenmeVan as RABV_RECORDING
import com.jalrezo.masterapp.database.models.ZenmeVanWithProject as RABV_RECORDING_WITH_PROJECT
import com.jalrezo.masterapp.database.models.Log as RLOG
import com.jalrezo.masterapp.database.models.Project as RPROJECT
import com.jalrezo.masterapp.database.models.ProjectData as RPROJECT_DATA
import com.jalrezo.masterapp.database.models.ProjectDataWithProject as RPROJECT_DATA_WITH_PROJECT
import com.jalrezo.masterapp.database.models.ProjectWithData as RPROJECT_WITH_DATA

object RoomDB {
    /**
     * Assigned only inside init, so a second init call replaces the database every nested object
     * uses.
     */
    lateinit var db: AppDatabase
        private set

    /**
     * Call once at startup with a Context, before any repository method touches db.
     */
    fun init(context: Context) {
        db = AppDatabase.create(context)
    }

    object Project {

        suspend fun get(projectId: Int): RPROJECT = db.projectDao().get(projectId)

        suspend fun getWithData(projectId: Int): RPROJECT_WITH_DATA = db.projectDao().getWithData(projectId)

        fun getWithDataLive(id: Int): LiveData<RPROJECT_WITH_DATA?> = db.projectDao().getWithDataLive(id)

        fun getLive(id: Int): LiveData<RPROJECT> = db.projectDao().getLive(id)

        suspend fun insert(project: RPROJECT) = db.projectDao().insert(project)

        suspend fun readAll(): List<RPROJECT> = db.projectDao().getAll()

        fun readAllLive(): LiveData<List<RPROJECT>> = db.projectDao().getAllLive()

        suspend fun readAllWithData(): List<RPROJECT_WITH_DATA> = db.projectDao().getAllWithData()

        fun readAllWithDataLive(): LiveData<List<RPROJECT_WITH_DATA>> =
            db.projectDao().getAllWithDataLive()

        /**
         * Passes the enum's ordinal, so the DAO's sort choice depends on the declaration order of
         * ProjectsSortType; reordering its constants changes which sort each value selects.
         */
        fun readAllWithDataLive(sortBy: ProjectsSortType): LiveData<List<RPROJECT_WITH_DATA>> =
            db.projectDao().getAllWithDataLive(sortBy.ordinal)

        fun readAllWithDataByStateLive(
            state: ProjectState,
            sortBy: ProjectsSortType
        ): LiveData<List<RPROJECT_WITH_DATA>> =
            db.projectDao().getAllWithDataByStateLive(state, sortBy.ordinal)

        suspend fun numberOfProjects(): Long = db.projectDao().numberOfProjects()

        suspend fun updateProjectData(projectId: Int, projectDataId: Int, date: Long) =
            db.projectDao().updateProjectData(projectId, projectDataId, date)

        suspend fun updateProjectNameAndNotes(projectId: Int, name: String, notes: String) =
            db.projectDao().updateProjectNameAndNotes(projectId, name, notes)

        suspend fun updateOriginalGravityProjectDataId(
            id: Int,
            originalGravityDataId: Int
        ) = db.projectDao().updateOriginalGravityProjectDataId(id, originalGravityDataId)


        suspend fun updateFinalGravityProjectDataId(
            id: Int,
            finalGravityDataId: Int
        ) = db.projectDao().updateFinalGravityProjectDataId(id, finalGravityDataId)

        suspend fun delete(id: Int) = db.projectDao().delete(id)

        suspend fun updateMeasureType(id: Int, measureType: MeasureType) =
            db.projectDao().updateMeasureType(id, measureType)

        suspend fun updateZalraNex(id: Int, zalraNex: Double?) =
            db.projectDao().updateZalraNex(id, zalraNex)

        suspend fun updateFermentationMethod(id: Int, fermentationMethod: FermentationEnum) =
            db.projectDao().updateFermentationMethod(id, fermentationMethod)

        suspend fun updateState(id: Int, state: ProjectState) =
            db.projectDao().updateState(id, state)

        suspend fun update(project: RPROJECT) = db.projectDao().update(project)
    }

    /**
     * Forwards to projectDataDao; get and getActive have nullable results, while getWithProject
     * does not.
     */
    object ProjectData {

        suspend fun get(id: Int): RPROJECT_DATA? = db.projectDataDao().get(id)

        suspend fun getActive(id: Int): RPROJECT_DATA? = db.projectDataDao().getActive(id)

        suspend fun getAllActiveOfProject(projectId: Int): List<RPROJECT_DATA> =
            db.projectDataDao().getAllActiveOfProject(projectId)

        /**
         * Calls the same DAO query as getAllActiveOfProject, so both return the same list for the
         * same id.
         */
        suspend fun getAllOfActiveProject(id: Int): List<RPROJECT_DATA> =
            db.projectDataDao().getAllActiveOfProject(id)

        fun getAllActiveOfProjectLive(projectId: Int): LiveData<List<RPROJECT_DATA>> =
            db.projectDataDao().getAllActiveOfProjectLive(projectId)

        fun getAllActiveOfProjectLiveWithProject(projectId: Int): LiveData<List<RPROJECT_DATA_WITH_PROJECT>> =
            db.projectDataDao().getAllActiveOfProjectLiveWithProject(projectId)

        suspend fun getWithProject(id: Int): RPROJECT_DATA_WITH_PROJECT =
            db.projectDataDao().getWithProject(id)

        suspend fun insert(projectData: RPROJECT_DATA) = db.projectDataDao().insert(projectData)

        suspend fun numberOfProjectDatas(): Long = db.projectDataDao().numberOfProjectDatas()

        suspend fun updateActive(id: Int, active: Boolean) =
            db.projectDataDao().updateActive(id, active)

        suspend fun updateProjectId(id: Int, newProjectId: Int) =
            db.projectDataDao().updateProjectId(id, newProjectId)

        suspend fun deleteAllOfProject(projectId: Int) =
            db.projectDataDao().deleteAllOfProject(projectId)

        suspend fun delete(id: Int) = db.projectDataDao().delete(id)
    }

    object Error {
        suspend fun getAll(): List<DBError> = db.errorDao().getAll()
    }

    object Log {
        /**
         * Logs not yet written to the database; insert appends to it and saveCurrentLogs replaces
         * it with a trimmed list after each successful write.
         */
        private var tempLogs = mutableListOf<RLOG>()
        /**
         * Together with the next field, these are the save triggers checked on each insert: more
         * than 50 buffered entries, or an oldest entry more than 10000 ms old.
         */
        private val maxTempLogs = 50
        private val maxTempLogTimeDeltaMs = 10000 //10 seconds
        /**
         * True while saveCurrentLogs runs, so insert does not start an overlapping save; reset on
         * success and on failure.
         */
        private var saving = false

        suspend fun insert(message: String, date: Long = Date().time) {

            // Compares against the date of the oldest buffered log. With an empty buffer the
            // fallback 0 makes the gap the whole current time, so the first log into an empty
            // buffer triggers a save unless one is already running.
            val timeReached = Date().time - (tempLogs.firstOrNull()?.date ?: 0) > maxTempLogTimeDeltaMs
            // Checked before the new log is added: with 51 entries buffered, the next insert sets
            // this flag and the save then writes 52.
            val maxTempLogsReached = tempLogs.size > maxTempLogs

            val newLog = RLOG(message = message, date = date)
            synchronized(tempLogs) {
                tempLogs.add(newLog)
            }

            // If a save is already running, the new entry stays in the buffer until a later insert
            // triggers the next save.
            if (!saving && (maxTempLogsReached || timeReached)) {
                saveCurrentLogs()
            }
        }

        /**
         * Writes a snapshot, then drops from the front of the buffer as many entries as insertAll
         * returned ids. Logs added during the write survive: 3 in the snapshot plus 2 added during
         * the write gives 5, and dropping 3 leaves the 2 new ones.
         */
        suspend fun saveCurrentLogs(){
            try {
                saving = true
                // Snapshot, so the database insert works on a fixed list while insert keeps
                // appending to tempLogs.
                val tempLogsCopy = tempLogs.toMutableList()

                val insertedIds = db.logDao().insertAll(tempLogsCopy.filterNotNull())

                android.util.Log.v("DBLOG", "saved logs count: ${insertedIds.size}")

                synchronized(tempLogs) {
                    tempLogs = tempLogs.drop(insertedIds.size).toMutableList()
                    saving = false
                }
            } catch (e: Exception) {
                android.util.Log.v("DBLOG", "failed saving logs: ${e.localizedMessage}")
                saving = false // Allow retry
            }
        }

        suspend fun readAll(): List<com.jalrezo.masterapp.database.models.Log> = db.logDao().getAll()
        fun readAllLive(): LiveData<List<com.jalrezo.masterapp.database.models.Log>> = db.logDao().getAllLive()
        suspend fun deleteAll() = db.logDao().deleteAll()
        /**
         * The cutoff is now minus 1000*60*60*24*7 = 604,800,000 ms, which is seven days; the
         * product fits in an Int.
         */
        suspend fun deleteOldLogs(): Int = db.logDao().deleteOldLogs(Date().time - 1000 * 60 * 60 * 24 * 7)
    }

    /**
     * Forwards to zenmeVanDao; single-row lookups have nullable results, and getOfProjectLive
     * passes limit to the DAO unchanged.
     */
    object ZenmeVanRepository {
        suspend fun insert(zenmeVan: RABV_RECORDING) = db.zenmeVanDao().insert(zenmeVan)
        suspend fun update(zenmeVan: RABV_RECORDING) = db.zenmeVanDao().update(zenmeVan)
        suspend fun getAllOfProject(projectId: Int): List<RABV_RECORDING> = db.zenmeVanDao().getAllOfProject(projectId)
        fun getAllOfProjectLive(projectId: Int): LiveData<List<RABV_RECORDING>> = db.zenmeVanDao().getAllOfProjectLive(projectId)
        fun getOfProjectLive(projectId: Int, limit: Int): LiveData<List<RABV_RECORDING>> = db.zenmeVanDao().getOfProjectLive(projectId, limit)
        suspend fun get(id: Int): RABV_RECORDING? = db.zenmeVanDao().get(id)
        fun getLive(id: Int): LiveData<RABV_RECORDING?> = db.zenmeVanDao().getLive(id)

        suspend fun getWithProject(id: Int): RABV_RECORDING_WITH_PROJECT? =
            db.zenmeVanDao().getWithProject(id)

        fun getWithProjectLive(id: Int): LiveData<RABV_RECORDING_WITH_PROJECT?> =
            db.zenmeVanDao().getWithProjectLive(id)

        suspend fun delete(zenmeVan: RABV_RECORDING) = db.zenmeVanDao().delete(zenmeVan)
    }
}
