/*
 * Gives every projectData row that has a manual value but no manual unit the fixed unit
 * "specificGravity2020Wine", saving and syncing each row.
 */
package app.di

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.brewing.project.ProjectData
import com.jalrezo.masterapp.MasterApp
import com.jalrezo.masterapp.data.db.dao.ProjectDao_Impl
import com.jalrezo.masterapp.data.db.dao.ProjectDataQueryCallable

class ManualGravityMigration(private val masterApp: MasterApp) {
   suspend fun migrate() {
      // Fetch all records that have a manual value but no manual unit assigned
      val dao = masterApp.projectDataRepository.projectDataDao as ProjectDao_Impl
      val query = RoomSQLiteQuery.acquire("SELECT * FROM projectData WHERE (manualValue IS NOT NULL AND manualUnit IS NULL)", 0)
      val signal = CancellationSignal()
      // The query runs outside a transaction, with a cancellation signal. Updated rows no longer
      // match, so rerunning touches only rows still lacking a unit.
      val recordsToMigrate = CoroutinesRoom.execute(dao.db, false, signal, ProjectDataQueryCallable(dao, query, 3)) as Iterable<*>
      
      for (record in recordsToMigrate) {
         record as ProjectData
         record.manualUnit = "specificGravity2020Wine"
         // Rows are saved one at a time. If an update throws, earlier rows keep their new unit and
         // later rows stay unchanged.
         masterApp.projectDataRepository.updateAndSync(record, false)
      }
   }
}
