package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomSQLiteQuery
import app.brewing.project.ZenmeVanEntity
import java.util.concurrent.Callable

/**
 * The projects' query callable, written by hand over [DataDao_Impl] in place of Room's generated one (the live list of
 * `ProjectRepositoryImpl.query`): every kind reads the rows that the statement selects, again on each change.
 */
class ProjectQueryCallable(
    private val dao: DataDao_Impl,
    private val statement: RoomSQLiteQuery,
    @Suppress("unused") private val kind: Int,
) : Callable<List<ZenmeVanEntity>?> {

    override fun call(): List<ZenmeVanEntity>? = dao.database.query(statement, null).use { cursor ->
        generateSequence { if (cursor.moveToNext()) dao.read(cursor) else null }.toList()
    }
}
