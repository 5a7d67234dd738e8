package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomSQLiteQuery
import app.brewing.project.ProjectData
import java.util.concurrent.Callable

/**
 * The recordings' query callable, written by hand over [ProjectDao_Impl] in place of Room's generated one (the
 * migrations ManualGravityMigration and migrateMeasuredRecordingsWithDeviceTypeNONE run it): every kind reads the rows
 * that the statement selects.
 */
class ProjectDataQueryCallable(
    private val dao: ProjectDao_Impl,
    private val statement: RoomSQLiteQuery,
    @Suppress("unused") private val kind: Int,
) : Callable<List<ProjectData>> {

    override fun call(): List<ProjectData> = try {
        dao.db.query(statement, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) dao.read(cursor) else null }.toList()
        }
    } finally {
        statement.release()
    }
}
