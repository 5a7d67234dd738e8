/*
 * Holds the statements for the `zenmeVan` table of ABV recordings: its CREATE text, an update, a
 * delete and an upsert built from ZenmeVanInsertAdapter. The update and the upsert reuse the
 * insert adapter's binding, so all three must keep the same twelve-column order as CREATE. Enum
 * fields are stored by name.
 */
package com.jalrezo.masterapp.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.jalrezo.masterapp.data.db.AppDatabase_Impl
import com.jalrezo.masterapp.data.model.local.SyncState
import com.jalrezo.masterapp.enums.ABVCalculationMethod
import entity.AbvRecordingEntity

/**
 * The DAO of the table `zenmeVan` (AbvRecordingEntity), in the form of Room's generated class: the
 * adapters its first-commit callables (EntityTransactionCallable, ListTransactionCallable) write
 * with and the converters of ZenmeVanInsertAdapter, written from their calls. Enums are stored by name.
 */
class AppDaoImpl(@JvmField val database: RoomDatabase) {
    @JvmField val typeConverters: Any? = null
    /**
     * Built with this DAO and the database cast to AppDatabase_Impl; the cast throws if the DAO is
     * created over any other RoomDatabase.
     */
    @JvmField val insertAdapter = ZenmeVanInsertAdapter(this, database as AppDatabase_Impl, 1)

    @JvmField val updateAdapter: EntityDeletionOrUpdateAdapter<AbvRecordingEntity> = object : EntityDeletionOrUpdateAdapter<AbvRecordingEntity>(database) {
        override fun createQuery() = "UPDATE OR ABORT `zenmeVan` SET `id` = ?,`projectId` = ?,`density` = ?,`densitymeterTemperature` = ?," +
            "`refractiveIndex` = ?,`refractometerTemperature` = ?,`abvCalculationMethod` = ?,`createdAt` = ?,`updatedAt` = ?," +
            "`deletedAt` = ?,`archivedAt` = ?,`syncState` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: AbvRecordingEntity) {
            // Relies on the insert adapter binding positions 1 to 12 in the SET order above.
            // Position 13 then repeats the id for the WHERE clause, so the row updated is the one
            // whose id the entity carries.
            insertAdapter.bind(statement, entity)
            statement.bindString(13, entity.id.toString())
        }
    }

    @JvmField val deleteAdapter: EntityDeletionOrUpdateAdapter<AbvRecordingEntity> = object : EntityDeletionOrUpdateAdapter<AbvRecordingEntity>(database) {
        override fun createQuery() = "DELETE FROM `zenmeVan` WHERE `id` = ?"

        // Binds only the id, in the same string form the update's WHERE uses, so the entity's
        // other fields do not matter.
        override fun bind(statement: SupportSQLiteStatement, entity: AbvRecordingEntity) = statement.bindString(1, entity.id.toString())
    }

    /**
     * EntityUpsertionAdapter inserts first and, when the insert hits a unique-key conflict, runs
     * the update adapter instead; it is given its own ZenmeVanInsertAdapter.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val upsertAdapter = EntityUpsertionAdapter(
        ZenmeVanInsertAdapter(this, database as AppDatabase_Impl, 1), updateAdapter as EntityDeletionOrUpdateAdapter<Any?>)

    companion object {
        const val TABLE = "zenmeVan"
        const val CREATE = "CREATE TABLE IF NOT EXISTS `zenmeVan` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, " +
            "`density` REAL NOT NULL, `densitymeterTemperature` REAL NOT NULL, `refractiveIndex` REAL NOT NULL, " +
            "`refractometerTemperature` REAL NOT NULL, `abvCalculationMethod` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, " +
            "`updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `syncState` TEXT NOT NULL, PRIMARY KEY(`id`))"

        // Both converters store the constant's name, so renaming an enum constant leaves existing
        // rows holding a name that no longer matches.
        @JvmStatic fun abvMethodToString(dao: AppDaoImpl, method: ABVCalculationMethod): String = method.name

        @JvmStatic fun syncStateToString(dao: AppDaoImpl, state: SyncState): String = state.name
    }
}
