package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomSQLiteQuery
import app.brewing.project.ProjectData
import java.util.concurrent.Callable

/**
 * The recordings' query callable, written by hand over [ProjectDao_Impl] in place of Room's generated one (the
 * migrations ManualGravityMigration and migrateMeasuredRecordingsWithDeviceTypeNONE run it): it reads the rows that
 * the statement selects; the kinds of ProjectDataDaoImpl's single-row queries (9 `get`, 11
 * `findByDeviceProjectAndCreatedAt`, 12 `observeProjectDataById`) answer the first row or null.
 */
class ProjectDataQueryCallable(
    private val dao: ProjectDao_Impl,
    private val statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {

    /** The same over the decompiled recordings DAO's database. */
    constructor(dao: ProjectDataDaoImpl, statement: RoomSQLiteQuery, kind: Int) : this(ProjectDao_Impl(dao.__db), statement, kind)

    override fun call(): Any? = try {
        val rows = dao.db.query(statement, null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) dao.read(cursor) else null }.toList()
        }
        if (kind == 9 || kind == 11 || kind == 12) rows.firstOrNull() else rows
    } finally {
        statement.release()
    }
}
