package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.model.local.Device
import java.util.concurrent.Callable

/**
 * The device DAO's query callable, written by hand in place of Room's generated one: its one kind
 * (0, RoomDaoWrapper.get) reads the first matching row, or null, and releases the statement.
 */
class DeviceQueryCallable(
    private val dao: DeviceDao,
    private val statement: RoomSQLiteQuery,
    @Suppress("unused") private val kind: Int,
) : Callable<Device?> {

    override fun call(): Device? = try {
        dao.database.query(statement, null).use { if (it.moveToFirst()) DeviceDao.read(it) else null }
    } finally {
        statement.release()
    }
}
