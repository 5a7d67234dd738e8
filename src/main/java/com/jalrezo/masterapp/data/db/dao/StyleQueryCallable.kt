package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.model.local.Style
import java.util.concurrent.Callable

/**
 * The style DAO's query callable, written by hand in place of Room's generated one: its one kind
 * (3, the observed list of RoomDaoWrapper.observeStyles) reads every row again on each change.
 */
class StyleQueryCallable(
    private val dao: LazyViewModel,
    private val statement: RoomSQLiteQuery,
    @Suppress("unused") private val kind: Int,
) : Callable<MutableList<Style>> {

    override fun call(): MutableList<Style> = dao.database.query(statement, null).use { cursor ->
        generateSequence { if (cursor.moveToNext()) LazyViewModel.read(cursor) else null }.toMutableList()
    }
}
