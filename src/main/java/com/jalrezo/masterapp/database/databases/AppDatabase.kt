/*
 * Builds the app's Room database from six entities, their DAOs, type converters and a chain of
 * schema migrations from version 10 up to 21. create opens the main file through the private
 * invoke builder and then runs mergeDatabases. mergeDatabases opens four older files with the same
 * class and schema, copies their project, projectData, log and error rows into the main database,
 * empties each source after its copy, and closes them. Room runs the migrations in version order.
 * Each migration catches exceptions from its SQL, and only the 20 to 21 step logs them.
 * Main-thread queries are allowed, so the merge and all DAO calls can run synchronously.
 */
package com.jalrezo.masterapp.database.databases

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalrezo.masterapp.database.daos.ZenmeVanDao
import com.jalrezo.masterapp.database.daos.EasyDensDao
import com.jalrezo.masterapp.database.daos.ErrorDao
import com.jalrezo.masterapp.database.daos.LogDao
import com.jalrezo.masterapp.database.daos.ProjectDao
import com.jalrezo.masterapp.database.daos.ProjectDataDao
import com.jalrezo.masterapp.database.typeconverters.ProjectStateConverter
import com.jalrezo.masterapp.database.models.DBError as Error
import com.jalrezo.masterapp.database.models.EasyDens
import com.jalrezo.masterapp.database.models.Log as LogEvent
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState
import java.util.Date
import kotlinx.coroutines.runBlocking

/**
 * Version must equal the end of the newest migration (21). Changing the entity list or any
 * entity's columns means raising it and adding a matching migration.
 */
@Database(
    entities = [Project::class, ProjectData::class, Error::class, LogEvent::class, ZenmeVan::class, EasyDens::class],
    version = 21
)
/**
 * ListConverter, DateConverter and MeasureTypeConverter are not imported, so Kotlin resolves them
 * from this same package. ProjectStateConverter comes from the typeconverters package.
 */
@TypeConverters(
    ListConverter::class,
    DateConverter::class,
    MeasureTypeConverter::class,
    ProjectStateConverter::class
)
/**
 * Room generates the implementation of this class and of each abstract DAO accessor below.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun projectDao(): ProjectDao
    abstract fun projectDataDao(): ProjectDataDao
    abstract fun errorDao(): ErrorDao
    abstract fun logDao(): LogDao
    abstract fun zenmeVanDao(): ZenmeVanDao
    abstract fun easyDensDao(): EasyDensDao

    companion object {
        /**
         * As an operator invoke, this lets the companion be called as AppDatabase(context, name).
         * It appends ".db" to the name, so "project" opens project.db. Every file opened this way
         * gets the same entities, version 21 and migration list, so the old files are brought up
         * to the current schema before they are read.
         */
        private operator fun invoke(context: Context, name: String): AppDatabase = Room
            .databaseBuilder(context, AppDatabase::class.java, "$name.db")
            .addMigrations(
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                migrationFrom20To21
            )
            .allowMainThreadQueries()
            .build()

        /**
         * Every call re-runs the merge. Sources that were emptied on an earlier run have nothing
         * left to copy, so repeat calls copy no further rows.
         */
        fun create(context: Context): AppDatabase {
            val appDb = invoke(context, "database") //this will be the newest version of DB
            mergeDatabases(appDb, context)

            return appDb
        }

        // Moves the content of the former separate database files into the main database
        private fun mergeDatabases(db: AppDatabase, context: Context) {
            // runBlocking holds the calling thread until all copies and closes finish, so create
            // returns only after the merge.
            runBlocking {
                //old log database
                val oldDb = AppDatabase(context, "logEvent") //log is now logEvent

                //old project databases
                val oldProjectDb = AppDatabase(context, "project")
                val oldProjectDataDb = AppDatabase(context, "projectData")
                val oldErrorDb = AppDatabase(context, "error")

                // Project and projectData copies are not wrapped. An exception here leaves create
                // before any source is cleared, so no rows are lost.
                db.projectDao().insertAll(oldProjectDb.projectDao().getAll())
                db.projectDataDao().insertAll(oldProjectDataDb.projectDataDao().getAll())

                // The sources are cleared only after both inserts above have returned, so the same
                // rows are not merged again on the next create.
                oldProjectDb.clearAllTables()
                oldProjectDataDb.clearAllTables()

                // runCatching keeps a failure in the log copy from stopping the rest. The clear
                // sits in the same block, so if the insert fails, the old log rows stay for a
                // later run.
                runCatching {
                    db.logDao().insertAll(oldDb.logDao().getAll())
                    oldDb.clearAllTables()
                }

                // Same pattern as the log copy: the error rows are cleared only if their insert
                // succeeded.
                runCatching {
                    db.errorDao().insertAll(oldErrorDb.errorDao().getAll())
                    oldErrorDb.clearAllTables()
                }

                // All four source connections are closed, including those whose copy failed inside
                // runCatching.
                oldDb.close()
                oldProjectDb.close()
                oldProjectDataDb.close()
                oldErrorDb.close()

                db
            }
        }

        /**
         * Adds two columns to easyDens. Existing rows get version 0 from the default.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 10 to 11")

                try {
                    database.execSQL("ALTER TABLE easyDens ADD COLUMN assemblySerialNumber TEXT NOT NULL")
                    database.execSQL("ALTER TABLE easyDens ADD COLUMN easyDensVersion INTEGER NOT NULL DEFAULT 0")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * A default of 0 makes 0 mean that no gravity reading is linked. The 19 to 20 step relies
         * on this when it derives projectState.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 11 to 12")

                try {
                    database.execSQL("ALTER TABLE project ADD COLUMN originalGravityDataId INTEGER NOT NULL DEFAULT 0")
                    database.execSQL("ALTER TABLE project ADD COLUMN finalGravityDataId INTEGER NOT NULL DEFAULT 0")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Creates the logEvent table with an autoincrement id, text and a date stored as an
         * integer.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 12 to 13")

                try {
                    database.execSQL("CREATE TABLE logEvent (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT NOT NULL, date INTEGER NOT NULL);")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * The manual value and unit columns are nullable, so existing measurements keep null in
         * both.
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 13 to 14")

                try {
                    database.execSQL("ALTER TABLE projectData ADD COLUMN manualValue REAL")
                    database.execSQL("ALTER TABLE projectData ADD COLUMN manualUnit TEXT")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Renames the older log table to the name the log entity now uses.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 14 to 15")

                try {
                    database.execSQL("ALTER TABLE log RENAME TO logEvent")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Existing measurement rows get deviceType 0.
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 15 to 16")

                try {
                    database.execSQL("ALTER TABLE projectData ADD COLUMN deviceType INTEGER NOT NULL DEFAULT 0")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Rebuilds project and projectData with exact column definitions by creating a temp table,
         * copying the rows, dropping the original and renaming the temp. The copy must run before
         * the drop, and the rename must come after the drop so the name is free.
         */
        val MIGRATION_16_17 = object : Migration(16,17) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 16 to 17")

                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS projectsTemp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `date` INTEGER NOT NULL, `lastProjectDataId` INTEGER NOT NULL, `notes` TEXT, `originalGravityDataId` INTEGER NOT NULL, `finalGravityDataId` INTEGER NOT NULL)")

                    database.execSQL("INSERT INTO projectsTemp (id, name, date, lastProjectDataId, notes, originalGravityDataId, finalGravityDataId) SELECT id, name, date, lastProjectDataId, notes, originalGravityDataId, finalGravityDataId FROM project")

                    database.execSQL("DROP TABLE project")

                    database.execSQL("ALTER TABLE projectsTemp RENAME TO project")

                    database.execSQL("CREATE TABLE IF NOT EXISTS projectDataTemp (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `temperature` REAL NOT NULL, `density` REAL NOT NULL, `date` INTEGER NOT NULL, `active` INTEGER NOT NULL, `manualValue` REAL, `manualUnit` TEXT, `deviceType` INTEGER NOT NULL)")

                    database.execSQL("INSERT INTO projectDataTemp (id, projectId, temperature, density, date, active, manualValue, manualUnit, deviceType) SELECT id, projectId, temperature, density, date, active, manualValue, manualUnit, deviceType FROM projectData")

                    database.execSQL("DROP TABLE projectData")

                    database.execSQL("ALTER TABLE projectDataTemp RENAME TO projectData")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * The default stores the enum constant's name, so existing projects read back as
         * MeasureType.densitymeter.
         */
        val MIGRATION_17_18 = object : Migration(17,18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 17 to 18")

                try {
                    database.execSQL("ALTER TABLE project ADD COLUMN measureType TEXT NOT NULL DEFAULT '${MeasureType.densitymeter.name}'")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Both new project columns are nullable, so existing projects get null.
         */
        val MIGRATION_18_19 = object : Migration(18,19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 18 to 19")

                try {
                    database.execSQL("ALTER TABLE project ADD COLUMN zalraNexFactor REAL")
                    database.execSQL("ALTER TABLE project ADD COLUMN fermentationMethod TEXT")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Adds the lifecycle columns, then derives each existing project's state from the gravity
         * ids, adds the icon column and creates the zenmeVan table.
         */
        val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 19 to 20")

                try {
                    database.execSQL("ALTER TABLE project ADD COLUMN projectState TEXT NOT NULL DEFAULT '${ProjectState.planned.name}'")
                    // The default is computed when the migration runs, so every existing project
                    // gets that same timestamp as createdAt.
                    database.execSQL("ALTER TABLE project ADD COLUMN createdAt INTEGER NOT NULL DEFAULT '${Date().time}'")

                    // Example: originalGravityDataId 5 with finalGravityDataId 0 becomes
                    // fermenting. Both non-zero (5 and 9) becomes completed, and both 0 keeps the
                    // planned default.
                    database.execSQL("UPDATE project SET projectState = '${ProjectState.fermenting.name}' WHERE originalGravityDataId != 0 AND finalGravityDataId == 0")
                    database.execSQL("UPDATE project SET projectState = '${ProjectState.completed.name}' WHERE originalGravityDataId != 0 AND finalGravityDataId != 0")

                    database.execSQL("ALTER TABLE project ADD COLUMN styleIconName TEXT")

                    // zenmeVan rows hang off a project through projectId and store both density
                    // and refractometer readings with their temperatures.
                    database.execSQL("CREATE TABLE IF NOT EXISTS zenmeVan (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectId` INTEGER NOT NULL, `density` REAL NOT NULL, `densitymeterTemperature` REAL NOT NULL, `refractiveIndex` REAL NOT NULL, `refractometerTemperature` REAL NOT NULL, `abvBeerStyle` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)")
                } catch (e: Exception) {
                }
            }
        }

        /**
         * This is the only private migration, and the only one that logs a failure.
         */
        private val migrationFrom20To21 = object : Migration(20, 21) {
            override fun migrate(database: SupportSQLiteDatabase) {
                Log.d("ROOMDB", "Migration from 20 to 21")

                try {
                    // Existing measurement rows get 0 in the new column.
                    database.execSQL("ALTER TABLE projectData ADD COLUMN wortAlcoholCorrected INTEGER NOT NULL DEFAULT 0")
                } catch (e: Exception) {
                    Log.e("ROOMDB", "failed migrating from 20 to 21")
                }
            }
        }
    }
}
