package com.jalrezo.masterapp.data.db.dao

import androidx.room.RoomDatabase
import app.sync.SyncableDao
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.text
import com.jalrezo.masterapp.data.model.local.Device

/**
 * The device table's DAO, written by hand in place of Room's generated one: the writes of
 * [SyncableDao] on `device`, keyed by address. Its query (one device by address) is
 * RoomDaoWrapper.get with [DeviceQueryCallable].
 */
class DeviceDao(@JvmField val database: RoomDatabase) : SyncableDao<Device> {

    private val rows = TableRows(database, TABLE, listOf("address", "name"), { s, d ->
        s.bindString(1, d.address)
        d.name?.let { s.bindString(2, it) } ?: s.bindNull(2)
    }, ::read) { it.address }

    override suspend fun insert(item: Device) = rows.insert(item)
    override suspend fun insert(items: List<Device>) = rows.insert(items)
    override suspend fun update(item: Device) = rows.update(item)
    override suspend fun update(items: List<Device>) = rows.update(items)
    override suspend fun delete(item: Device) = rows.delete(item)
    override suspend fun delete(items: List<Device>) = rows.delete(items)
    override suspend fun upsert(item: Device) = rows.upsert(item)
    override suspend fun upsert(items: List<Device>) = rows.upsert(items)

    companion object {
        const val TABLE = "device"
        const val CREATE = "CREATE TABLE IF NOT EXISTS `device` (`address` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`address`))"

        @JvmStatic
        fun read(c: android.database.Cursor) = Device(text(c, "address")!!, text(c, "name"))
    }
}
