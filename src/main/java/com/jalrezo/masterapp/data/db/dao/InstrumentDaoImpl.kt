/*
 * Keeps the account's instruments in `instruments`. List writes run item by item through
 * DaoTransactionCallable inside one transaction. Reads go through InstrumentQueryCallable, whose
 * mode picks a list (0) or a single instrument (2). The adapter and converter fields are what
 * those callables use, and the companion turns the type and aggregate enums to and from their
 * names.
 */
package com.jalrezo.masterapp.data.db.dao

import aggregation.Aggregate
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.remote.Instrument
import com.jalrezo.masterapp.enums.InstrumentType
import converter.MapConverter
import java.util.concurrent.Callable

/**
 * The DAO of the account's instruments (table `instruments`), in the form of Room's generated
 * implementation, over the first commit's adapters and callables (InstrumentInsertionAdapter,
 * InstrumentQueryCallable, DaoTransactionCallable); its members and converters are written from
 * their calls (Room's generated class is merged into app/bridge/MultiCallbackAdapter). The metadata
 * map is stored as JSON, the type and aggregate by name.
 */
class InstrumentDaoImpl(@JvmField val db: RoomDatabase) {

    @JvmField val multiCallbackAdapter = MapConverter()
    /**
     * updateAdapter reuses this instance's bind for placeholders 1 to 11, then binds the key at
     * 12.
     */
    @JvmField val instrumentInsertionAdapter = InstrumentInsertionAdapter(this, db as AppDatabase_Impl, 1)
    @JvmField val updateAdapter = EntityUpdateAdapter(instrumentInsertionAdapter, db)
    /**
     * Kind 5 makes DeleteOrUpdateAdapter delete an instrument by its id.
     */
    @JvmField val deletionAdapter: EntityDeletionOrUpdateAdapter<Any> = DeleteOrUpdateAdapter(db, 5)
    /**
     * The upsertion adapter gets its own insertion instance but shares updateAdapter. The cast
     * widens updateAdapter's type to the Any? that EntityUpsertionAdapter needs here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val upsertionAdapter = EntityUpsertionAdapter(
        InstrumentInsertionAdapter(this, db as AppDatabase_Impl, 1), updateAdapter as EntityDeletionOrUpdateAdapter<Any?>)

    /**
     * All items share one transaction, so one failing item rolls back the rest.
     */
    suspend fun upsert(items: List<Instrument>) {
        CoroutinesRoom.execute(db, true, Callable { db.runInTransaction { items.forEach { DaoTransactionCallable(this, it, 1).call() } } })
    }

    /**
     * The callable's mode decides the result type, so the cast relies on mode 2 yielding one
     * Instrument or null.
     */
    suspend fun getById(id: String): Instrument? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM instruments WHERE id = ?", 1)
        query.bindString(1, id)
        return CoroutinesRoom.execute(db, false, CancellationSignal(), InstrumentQueryCallable(this, query, 2)) as Instrument?
    }

    /**
     * Mode 0 yields the full list, which the cast assumes.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<Instrument> =
        CoroutinesRoom.execute(db, false, CancellationSignal(), InstrumentQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM instruments", 0), 0)) as List<Instrument>

    /**
     * Runs a compiled statement directly, without an adapter; the count of deleted rows is
     * dropped.
     */
    suspend fun deleteAll() {
        CoroutinesRoom.execute(db, true, Callable { db.compileStatement("DELETE FROM instruments").executeUpdateDelete() })
    }

    companion object {
        const val TABLE = "instruments"
        const val CREATE = "CREATE TABLE IF NOT EXISTS `instruments` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`type` TEXT NOT NULL, `metadata` TEXT NOT NULL, `deactivatedAt` INTEGER, `ingestionEndpoint` TEXT NOT NULL, " +
            "`measurementUnit` TEXT, `latestMeasurementReceivedAt` INTEGER NOT NULL, `aggregate` TEXT, " +
            "`createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))"

        /**
         * Enums are stored by name, so renaming a constant breaks rows already saved.
         */
        @JvmStatic fun instrumentTypeToString(type: InstrumentType): String = type.name

        /**
         * valueOf throws IllegalArgumentException for a stored name with no matching constant.
         */
        @JvmStatic fun stringToInstrumentType(dao: InstrumentDaoImpl, value: String): InstrumentType = InstrumentType.valueOf(value)

        @JvmStatic fun aggregateToString(dao: InstrumentDaoImpl, aggregate: Aggregate): String = aggregate.name

        @JvmStatic fun stringToAggregate(dao: InstrumentDaoImpl, value: String): Aggregate = Aggregate.valueOf(value)
    }
}
