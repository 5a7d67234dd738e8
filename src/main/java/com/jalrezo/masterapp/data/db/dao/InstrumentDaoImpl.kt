package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.bindAny
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * The DAO of the account's instruments (table `instruments`, the columns of
 * InstrumentInsertionAdapter), written by hand: its generated implementation is merged into
 * app/bridge/MultiCallbackAdapter. The metadata map is stored as JSON, the type by name.
 */
class InstrumentDaoImpl(db: RoomDatabase) {

    private val rows = TableRows(db, TABLE, COLUMNS, ::bind, ::read) { it.id }
    private val metadata = MapSerializer(String.serializer(), String.serializer())

    private fun bind(s: SupportSQLiteStatement, i: Instrument) {
        listOf(i.id, i.name, i.type.name, Json.encodeToString(metadata, i.metadata), i.deactivatedAt, i.ingestionEndpoint,
            i.measurementUnit, i.latestMeasurementReceivedAt, null, i.createdAt, i.updatedAt)
            .forEachIndexed { index, v -> s.bindAny(index + 1, v) }
    }

    private fun read(c: Cursor) = Instrument(
        id = TableRows.text(c, "id")!!,
        name = TableRows.text(c, "name")!!,
        type = InstrumentType.valueOf(TableRows.text(c, "type")!!),
        metadata = Json.decodeFromString(metadata, TableRows.text(c, "metadata")!!),
        deactivatedAt = TableRows.long(c, "deactivatedAt"),
        ingestionEndpoint = TableRows.text(c, "ingestionEndpoint")!!,
        measurementUnit = TableRows.text(c, "measurementUnit"),
        latestMeasurementReceivedAt = TableRows.long(c, "latestMeasurementReceivedAt")!!,
        createdAt = TableRows.long(c, "createdAt")!!,
        updatedAt = TableRows.long(c, "updatedAt")!!,
    )

    suspend fun upsert(items: List<Instrument>) = rows.upsert(items)

    suspend fun getById(id: String): Instrument? = rows.list("SELECT * FROM instruments WHERE id = ?", id).firstOrNull()

    suspend fun getAll(): List<Instrument> = rows.list("SELECT * FROM instruments")

    suspend fun deleteAll() = rows.exec("DELETE FROM instruments")

    companion object {
        const val TABLE = "instruments"
        val COLUMNS = listOf("id", "name", "type", "metadata", "deactivatedAt", "ingestionEndpoint", "measurementUnit",
            "latestMeasurementReceivedAt", "aggregate", "createdAt", "updatedAt")
        const val CREATE = "CREATE TABLE IF NOT EXISTS `instruments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `deactivatedAt` INTEGER, `ingestionEndpoint` TEXT NOT NULL, " +
            "`measurementUnit` TEXT, `latestMeasurementReceivedAt` INTEGER NOT NULL, `aggregate` TEXT, " +
            "`createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    }
}
