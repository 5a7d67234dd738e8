/*
 * Supplies AppDatabase's open helper, invalidation tracker, table clearing and DAO instances.
 * createOpenHelper wraps a RoomOpenHelper delegate. On a new database, the delegate creates the
 * tables from CREATE_STATEMENTS. On each open, it stores the connection and starts the
 * invalidation tracker that the DAOs' LiveData queries depend on. TABLES is the one list of table
 * names shared by dropping, clearing and change tracking.
 */
package com.jalrezo.masterapp.database.databases

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.jalrezo.masterapp.database.daos.EasyDensDao
import com.jalrezo.masterapp.database.daos.EasyDensDao_Impl
import com.jalrezo.masterapp.database.daos.ErrorDao
import com.jalrezo.masterapp.database.daos.ErrorDao_Impl
import com.jalrezo.masterapp.database.daos.LogDao
import com.jalrezo.masterapp.database.daos.LogDao_Impl
import com.jalrezo.masterapp.database.daos.ProjectDao
import com.jalrezo.masterapp.database.daos.ProjectDao_Impl
import com.jalrezo.masterapp.database.daos.ProjectDataDao
import com.jalrezo.masterapp.database.daos.ProjectDataDao_Impl
import com.jalrezo.masterapp.database.daos.ZenmeVanDao
import com.jalrezo.masterapp.database.daos.ZenmeVanDao_Impl

/**
 * Written by hand in place of Room's generated implementation: the schema of [AppDatabase] as its
 * DAOs' SQL names the columns (project, abv_recording) and as the migrations name them
 * (projectData, logEvent, error, easyDens).
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Each DAO is built on first request and then reused. All but easyDensDao are given this
     * database.
     */
    private val projectDao by lazy { ProjectDao_Impl(this) }
    private val projectDataDao by lazy { ProjectDataDao_Impl(this) }
    private val errorDao by lazy { ErrorDao_Impl(this) }
    private val logDao by lazy { LogDao_Impl(this) }
    private val zenmeVanDao by lazy { ZenmeVanDao_Impl(this) }
    private val easyDensDao by lazy { EasyDensDao_Impl() }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // VERSION is the schema version that Room compares with the one stored in the file when
        // deciding whether migrations run.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                CREATE_STATEMENTS.forEach { db.execSQL(it) }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores IDENTITY_HASH in room_master_table, where RoomOpenHelper looks for the
                // hash it was given on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Only tables named in TABLES are dropped.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Both steps are needed: without them the tracker isn't set up for this
                // connection, and LiveData observers are never told of writes.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // Builds the helper from the configuration's factory and database name, with the callback
        // above handling creation and opening.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    /**
     * Only tables named here can be observed. DAOs must pass these same names to createLiveData,
     * for example abv_recording.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            // All the DELETEs share one transaction, so a failure leaves every table as it was.
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            // The checkpoint and VACUUM run after endTransaction. VACUUM runs only when no outer
            // transaction is still open, because SQLite refuses VACUUM inside a transaction.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun projectDao(): ProjectDao = projectDao
    override fun projectDataDao(): ProjectDataDao = projectDataDao
    override fun errorDao(): ErrorDao = errorDao
    override fun logDao(): LogDao = logDao
    override fun zenmeVanDao(): ZenmeVanDao = zenmeVanDao
    override fun easyDensDao(): EasyDensDao = easyDensDao

    companion object {
        private const val VERSION = 21
        private const val IDENTITY_HASH = "5f1c0f7a3c2e4b6d8a9e0b1c2d3e4f50"
        /**
         * Used by dropAllTables, clearAllTables and the invalidation tracker, so a new table must
         * be added here as well as to CREATE_STATEMENTS.
         */
        private val TABLES = arrayOf("project", "projectData", "error", "logEvent", "abv_recording", "easyDens")
        /**
         * abv_recording is keyed by the pair (project_id, created_at), not by id, which is why
         * ZenmeVanDao_Impl updates and deletes by those two columns. wortAlcoholCorrected and
         * easyDensVersion default to 0 when an insert omits them.
         */
        private val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `project` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, " +
                "`date_of_last_data` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, " +
                "`last_project_data_id` INTEGER NOT NULL, `note` TEXT, `original_gravity_project_data_id` INTEGER NOT NULL, " +
                "`final_gravity_project_data_id` INTEGER NOT NULL, `measure_type` TEXT NOT NULL, `wort_correction_factor` REAL, " +
                "`fermentation_method` TEXT, `state` TEXT NOT NULL, `style_icon_name` TEXT)",
            "CREATE TABLE IF NOT EXISTS `projectData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, " +
                "`temperature` REAL NOT NULL, `density` REAL NOT NULL, `date` INTEGER NOT NULL, `active` INTEGER NOT NULL, " +
                "`manualValue` REAL, `manualUnit` TEXT, `deviceType` INTEGER NOT NULL, `wortAlcoholCorrected` INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS `error` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `logEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `date` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `abv_recording` (`id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `density_value` REAL NOT NULL, " +
                "`density_temperature` REAL NOT NULL, `refractive_index` REAL NOT NULL, `refractive_index_temperature` REAL NOT NULL, " +
                "`abv_beer_style` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, " +
                "PRIMARY KEY(`project_id`, `created_at`))",
            "CREATE INDEX IF NOT EXISTS `index_abv_recording_project_id_created_at` ON `abv_recording` (`project_id`, `created_at`)",
            "CREATE TABLE IF NOT EXISTS `easyDens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assemblySerialNumber` TEXT NOT NULL, " +
                "`easyDensVersion` INTEGER NOT NULL DEFAULT 0)",
        )
    }
}
