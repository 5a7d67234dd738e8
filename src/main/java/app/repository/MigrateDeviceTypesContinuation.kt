/*
 * Assigns device types to the project data rows that have deviceType 99 and are neither archived
 * nor deleted. It runs a raw query on the DAO implementation, picks a type for each row, then
 * upserts the rows and logs how many there were.
 */
package app.repository

import android.os.CancellationSignal
import android.util.Log
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.db.dao.ProjectDao_Impl
import com.jalrezo.masterapp.data.db.dao.ProjectDataQueryCallable
import com.jalrezo.masterapp.enums.DeviceType
import app.brewing.project.ProjectData
import kotlinx.coroutines.CoroutineScope

suspend fun ProjectDataRepositoryImpl.migrateMeasuredRecordingsWithDeviceTypeNONE(
    scope: CoroutineScope,
) {
    val projectDataDaoImpl = projectDataDao as ProjectDao_Impl
    val query = RoomSQLiteQuery.acquire(
        "SELECT * FROM projectData WHERE archivedAt IS NULL AND deletedAt IS NULL AND deviceType = 99",
        0
    )
    @Suppress("UNCHECKED_CAST")
    val projectDatas = CoroutinesRoom.execute(
        projectDataDaoImpl.db,
        false,
        CancellationSignal(),
        ProjectDataQueryCallable(projectDataDaoImpl, query, 1)
    ) as List<ProjectData>

    projectDatas.forEach {
        // A measured value above 1.3 gives SMARTREF1, and any other value gives ED2: 1.5 gives
        // SMARTREF1, while 1.3 itself gives ED2.
        it.measuredValue?.let { measuredValue ->
            it.deviceType = if (measuredValue.toDouble() > 1.3) {
                DeviceType.SMARTREF1.type
            } else {
                DeviceType.ED2.type
            }
        }
        // This rule runs second, so a manual unit overrides the measured-value choice with its
        // measure type's default device type.
        it.getManualUnitEnum()?.let { unitEnum ->
            it.deviceType = unitEnum.measureType.defaultDeviceType.type
        }
    }

    if(projectDatas.isEmpty()) {
        return
    }

    projectDataDaoImpl.upsert(projectDatas)

    Log.d(
        scope::class.java.simpleName,
        "migrateMeasuredRecordingsWithDeviceTypeNONE: ${projectDatas.size}"
    )
}
