/*
 * Supplies the concrete database behind AppDatabase: it creates every table on a new file, tracks
 * changes for observed queries, empties the tables on request and hands out the DAOs.
 * Room.databaseBuilder calls createOpenHelper, and the RoomOpenHelper returned runs
 * createAllTables when the file is new and onOpen on every open. Flow and LiveData queries see
 * writes only after onOpen has run. TABLES drives dropping, clearing and the invalidation tracker
 * while CREATE_STATEMENTS drives creation, so the two must name the same tables.
 */
package com.jalrezo.masterapp.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.jalrezo.masterapp.data.db.dao.AppDaoImpl
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao_Impl
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.DataDao_Impl
import com.jalrezo.masterapp.data.db.dao.DeviceDao
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.LazyViewModel
import com.jalrezo.masterapp.data.db.dao.LocalDataDao
import com.jalrezo.masterapp.data.db.dao.LocalDataDao_Impl
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.ProjectDao_Impl
import com.jalrezo.masterapp.data.db.dao.LabelDao
import com.jalrezo.masterapp.data.db.dao.LabelDao_Impl
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDaoImpl
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDaoImpl

/**
 * Written by hand in place of Room's generated implementation: the tables of [AppDatabase] with
 * the columns its entities declare (the column names its DAOs' SQL uses).
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still build one DAO;
     * each DAO receives this database to run its statements on.
     */
    private val recipeDao by lazy { RecipeDaoImpl(this) }
    private val recordingAdditionalValueDao by lazy { RecordingAdditionalValueDaoImpl(this) }
    private val recordingCustomValueDao by lazy { RecordingCustomValueDaoImpl(this) }
    private val labelDao by lazy { LabelDao_Impl(this) }
    private val dataDao by lazy { DataDao_Impl(this) }
    private val connectionPreferenceDao by lazy { ConnectionPreferenceDao_Impl(this) }
    private val projectDao by lazy { ProjectDao_Impl(this) }
    private val localDataDao by lazy { LocalDataDao_Impl(this) }
    private val instrumentAssociationDao by lazy { InstrumentAssociationDaoImpl(this) }
    private val instrumentDao by lazy { InstrumentDaoImpl(this) }
    private val styleDao by lazy { LazyViewModel(this) }
    private val deviceDao by lazy { DeviceDao(this) }
    private val feedDao by lazy { FeedDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // VERSION and IDENTITY_HASH go to RoomOpenHelper, which stores the version in the file and
        // compares the stored hash with the one given here on each open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Every statement is CREATE TABLE IF NOT EXISTS, so running them on a file that
                // already has some of the tables leaves those tables and their rows as they are.
                CREATE_STATEMENTS.forEach { db.execSQL(it) }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps the master table at a single row holding the current
                // hash, which is the row RoomOpenHelper reads back on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            // Drops only the names in TABLES; room_master_table stays, and a table that is created
            // but missing from TABLES would survive.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                // As Room's generated code: without it the database counts as closed, its invalidation
                // tracker installs no triggers and no LiveData or Flow of a query sees a later write.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            // Reports every schema as valid, so a column set that differs from what the DAOs' SQL
            // expects is not caught on open; it shows up only when a statement fails.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        // The open helper comes from the factory in the configuration and uses the file name Room
        // was built with; a null name gives an in-memory database.
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(callback)
                .build()
        )
    }

    /**
     * The tracker knows only the tables in TABLES, so any table that a Flow or LiveData query
     * watches must be listed there, or adding its observer throws.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // The rows of every table are deleted in one transaction: if any DELETE throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back all of them.
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs whether or not the deletes succeeded. The FULL checkpoint copies the
            // write-ahead log into the main file, and its cursor is closed at once because only
            // the side effect is wanted.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // on this connection is still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Each override answers the lazily built field of the same role; the FeedDao field is handed
     * out under the name unitDao.
     */
    override fun recipeDao(): RecipeDao = recipeDao

    override fun recordingAdditionalValueDao(): RecordingAdditionalValueDao = recordingAdditionalValueDao

    override fun recordingCustomValueDao(): RecordingCustomValueDao = recordingCustomValueDao

    override fun labelDao(): LabelDao = labelDao

    override fun dataDao(): DataDao = dataDao

    override fun connectionPreferenceDao(): ConnectionPreferenceDao = connectionPreferenceDao

    override fun projectDao(): ProjectDao = projectDao

    override fun localDataDao(): LocalDataDao = localDataDao

    override fun instrumentAssociationDao(): InstrumentAssociationDaoImpl = instrumentAssociationDao

    override fun instrumentDao(): InstrumentDaoImpl = instrumentDao

    override fun styleDao(): LazyViewModel = styleDao

    override fun deviceDao(): DeviceDao = deviceDao

    override fun unitDao(): FeedDao = feedDao

    companion object {
        private const val VERSION = 1
        private const val IDENTITY_HASH = "8d2b6c1e0f3a4b5c9d7e6f1a2b3c4d5e"
        /**
         * Fourteen entries: seven written here and seven taken from the DAO classes, each of which
         * also supplies its CREATE statement below.
         */
        private val TABLES = arrayOf("recipe", "style", "project", "recordingAdditionalValues", "recordingCustomValues", "recordingLabels", "connectionLog",
            ProjectDao_Impl.TABLE, LocalDataDao_Impl.TABLE, InstrumentAssociationDaoImpl.TABLE, InstrumentDaoImpl.TABLE, DeviceDao.TABLE, FeedDao.TABLE, AppDaoImpl.TABLE)
        /**
         * Run in list order by createAllTables. In the statements written here, ids are TEXT
         * primary keys except in `connectionLog`, whose INTEGER key is assigned by AUTOINCREMENT
         * when an insert binds NULL. `style` is keyed by its name, and the two value-definition
         * tables by `apiName`.
         */
        private val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `recipe` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER, `archivedAt` INTEGER, `deletedAt` INTEGER, `projectCount` INTEGER NOT NULL, " +
                "`styleName` TEXT, `colorSRM` REAL, `styleIcon` TEXT, `originalGravitySG` REAL, `finalGravitySG` REAL, " +
                "`abv` REAL, `bitternessIBU` REAL, `fermentationDays` INTEGER, `harvestBrix` REAL, `sugarInHoney` REAL, " +
                "`potentialAlcohol` REAL, `totalAcid` REAL, `phValue` REAL, `residualSugar` REAL, `url` TEXT, `notes` TEXT, " +
                "`syncState` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `style` (`name` TEXT NOT NULL, `category` TEXT, `group` TEXT, `styleIcon` TEXT, " +
                "`lastUsedAt` INTEGER, `minOriginalGravitySG` REAL, `maxOriginalGravitySG` REAL, `minFinalGravitySG` REAL, " +
                "`maxFinalGravitySG` REAL, `minBitternessIBU` INTEGER, `maxBitternessIBU` INTEGER, `minColorSRM` INTEGER, " +
                "`maxColorSRM` INTEGER, `minABV` REAL, `maxABV` REAL, `minHarvestBrix` REAL, `maxHarvestBrix` REAL, " +
                "`minSugarInHoney` REAL, `maxSugarInHoney` REAL, `minPotentialAlcohol` REAL, `maxPotentialAlcohol` REAL, " +
                "`minTotalAcid` REAL, `maxTotalAcid` REAL, `minPHValue` REAL, `maxPHValue` REAL, `minResidualSugar` REAL, " +
                "`maxResidualSugar` REAL, `colorImpression` TEXT, `clarityImpression` TEXT, `perceivedMaltAromaAndFlavor` TEXT, " +
                "`perceivedHopAromaAndFlavor` TEXT, `perceivedBitterness` TEXT, `fermentation` TEXT, `body` TEXT, `notes` TEXT, " +
                "PRIMARY KEY(`name`))",
            "CREATE TABLE IF NOT EXISTS `project` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `notes` TEXT, " +
                "`originalGravityDataId` TEXT, `finalGravityDataId` TEXT, `measureType` TEXT NOT NULL, `zalraNexFactor` REAL, " +
                "`fermentationMethod` TEXT, `projectState` TEXT NOT NULL, `styleIconName` TEXT, `barcode` TEXT, " +
                "`recordingsLastSyncedAt` INTEGER, `abvRecordingsLastSyncedAt` INTEGER, `recipeId` TEXT, `createdAt` INTEGER NOT NULL, " +
                "`updatedAt` INTEGER, `deletedAt` INTEGER, `archivedAt` INTEGER, `rating` INTEGER, `syncState` TEXT NOT NULL, " +
                "PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `recordingAdditionalValues` (`id` TEXT NOT NULL, `typeIdentifier` TEXT NOT NULL, " +
                "`value` REAL NOT NULL, `recordingId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `recordingCustomValues` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, " +
                "`syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))",
            "CREATE TABLE IF NOT EXISTS `connectionLog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logTime` INTEGER NOT NULL, " +
                "`message` TEXT NOT NULL, `logLevel` TEXT NOT NULL, `deviceType` INTEGER NOT NULL, `module` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `recordingLabels` (`apiName` TEXT NOT NULL, `name` TEXT, `defaultType` INTEGER, " +
                "`syncState` TEXT NOT NULL, PRIMARY KEY(`apiName`))",
            ProjectDao_Impl.CREATE,
            LocalDataDao_Impl.CREATE,
            InstrumentAssociationDaoImpl.CREATE,
            InstrumentDaoImpl.CREATE,
            DeviceDao.CREATE,
            FeedDao.CREATE,
            AppDaoImpl.CREATE,
        )
    }
}
