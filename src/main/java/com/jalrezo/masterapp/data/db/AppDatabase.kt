/*
 * Declares the Room database of eleven entity classes, the DAOs it hands out and one shared
 * instance per process. Room.databaseBuilder builds the class named AppDatabase_Impl in this
 * package, so that class supplies the tables and the DAO object behind each abstract getter.
 * getInstance is the one place that opens the file.
 */
package com.jalrezo.masterapp.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.brewing.project.AbvReading
import app.brewing.project.InstrumentAssociation
import app.brewing.project.LabelEntity
import app.brewing.project.ProjectData
import app.brewing.project.Recipe
import app.brewing.project.RecordingValue
import app.brewing.project.ZenmeVanEntity
import app.repository.ConnectionLog
import com.jalrezo.masterapp.data.db.dao.ConnectionPreferenceDao
import com.jalrezo.masterapp.data.db.dao.DataDao
import com.jalrezo.masterapp.data.db.dao.InstrumentAssociationDaoImpl
import com.jalrezo.masterapp.data.db.dao.InstrumentDaoImpl
import com.jalrezo.masterapp.data.db.dao.DeviceDao
import com.jalrezo.masterapp.data.db.dao.FeedDao
import com.jalrezo.masterapp.data.db.dao.LazyViewModel
import com.jalrezo.masterapp.data.db.dao.LocalDataDao
import com.jalrezo.masterapp.data.db.dao.ProjectDao
import com.jalrezo.masterapp.data.db.dao.LabelDao
import com.jalrezo.masterapp.data.db.dao.RecipeDao
import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDao
import com.jalrezo.masterapp.data.db.dao.RecordingCustomValueDao
import com.jalrezo.masterapp.data.model.local.Device
import com.jalrezo.masterapp.data.model.local.RecordingLabel
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The Room database of the new generation (UUID ids, sync state), beside the old RoomDB. Its
 * generated implementation is written by hand in AppDatabase_Impl; DAOs are added as they come in.
 */
@Database(entities = [Recipe::class, Style::class, ZenmeVanEntity::class, RecordingValue::class, LabelEntity::class, RecordingLabel::class, ConnectionLog::class, ProjectData::class, AbvReading::class, InstrumentAssociation::class, Device::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter answers the same DAO object on every call, because AppDatabase_Impl keeps one
     * lazily built instance per getter.
     */
    abstract fun recipeDao(): RecipeDao

    abstract fun recordingAdditionalValueDao(): RecordingAdditionalValueDao

    abstract fun recordingCustomValueDao(): RecordingCustomValueDao

    abstract fun labelDao(): LabelDao

    abstract fun dataDao(): DataDao

    abstract fun connectionPreferenceDao(): ConnectionPreferenceDao

    abstract fun projectDao(): ProjectDao

    abstract fun localDataDao(): LocalDataDao

    abstract fun instrumentAssociationDao(): InstrumentAssociationDaoImpl

    abstract fun instrumentDao(): InstrumentDaoImpl

    abstract fun styleDao(): LazyViewModel

    abstract fun deviceDao(): DeviceDao

    /** The feed's DAO, as the object graph names it (AppContainer.provideDocumentRepository). */
    abstract fun unitDao(): FeedDao

    companion object {
        /**
         * File name of the database in the app's database folder; changing it opens a new, empty
         * file and leaves the old data behind.
         */
        const val NAME = "masterapp_data.db"

        /**
         * Volatile so that a thread which skips the lock still sees a fully built instance written
         * by another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /** One database per process, opened on first use. */
        fun getInstance(context: Context): AppDatabase? =
            instance ?: synchronized(this) {
                // Checked again under the lock, because two threads that both saw null on the
                // first read would otherwise each build a database. The application context is
                // passed so the shared instance holds no Activity.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                    .build()
                    .also { instance = it }
            }
    }
}
