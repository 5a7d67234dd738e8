/*
 * Maps the app's tables to and from their model objects and runs the raw SQL that the DAO
 * implementations issue against a RoomDatabase. Reads go through list or long. Each runs one
 * query, closes the cursor and hands rows to a reader such as project, projectData or zenmeVan.
 * Writes go through exec, insert, update or delete, each wrapping its single statement in a begin,
 * mark-successful and end transaction sequence. The *Values builders produce the ContentValues
 * those writes take. withData assembles a ProjectWithData from four separate queries, and
 * transaction lets a caller group several steps into one unit.
 */
package com.jalrezo.masterapp.database.daos

import android.content.ContentValues
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.withTransaction
import com.jalrezo.masterapp.database.models.Project
import com.jalrezo.masterapp.database.models.ProjectData
import com.jalrezo.masterapp.database.models.ProjectWithData
import com.jalrezo.masterapp.database.models.ZenmeVan
import com.jalrezo.masterapp.enums.ABVBeerStyle
import com.jalrezo.masterapp.enums.FermentationEnum
import com.jalrezo.masterapp.enums.MeasureType
import com.jalrezo.masterapp.enums.ProjectState

/**
 * Row mapping shared by the hand-written DAO implementations of AppDatabase.
 */
internal object Rows {

    /**
     * Maps every row with read, in cursor order. A query with no rows gives an empty list. use
     * closes the cursor even when read throws.
     */
    fun <T> list(db: RoomDatabase, sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> =
        db.query(sql, args).use { c ->
            val result = ArrayList<T>(c.count)
            while (c.moveToNext()) result.add(read(c))
            result
        }

    /**
     * Reads the first column of the first row, as from a COUNT(*) query. A query with no rows
     * gives 0, which a caller can't tell apart from a stored 0.
     */
    fun long(db: RoomDatabase, sql: String, args: Array<Any?>): Long =
        db.query(sql, args).use { c -> if (c.moveToFirst()) c.getLong(0) else 0L }

    /** Runs one write statement in a Room transaction, so observers of the tables are told. */
    fun exec(db: RoomDatabase, sql: String, args: Array<Any?>): Int {
        // If binding or executing throws, setTransactionSuccessful is skipped. The finally block's
        // endTransaction then rolls the write back, and the exception still reaches the caller.
        db.beginTransaction()
        try {
            val statement = db.compileStatement(sql)
            // Placeholders are 1-based, hence i + 1. Double is tested before Number so it keeps
            // its fraction, and Float is widened. Any other Number, such as an Int id of 5, goes
            // through toLong. A Boolean becomes 1 or 0, and anything else is bound as its toString
            // text.
            args.forEachIndexed { i, arg ->
                when (arg) {
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindString(i + 1, arg)
                    is Double -> statement.bindDouble(i + 1, arg)
                    is Float -> statement.bindDouble(i + 1, arg.toDouble())
                    is Number -> statement.bindLong(i + 1, arg.toLong())
                    is Boolean -> statement.bindLong(i + 1, if (arg) 1L else 0L)
                    else -> statement.bindString(i + 1, arg.toString())
                }
            }
            // The leading keyword picks the call, ignoring case and leading whitespace. An INSERT
            // returns the new row's id from executeInsert, as an Int. UPDATE, DELETE and other
            // statements return the number of rows changed.
            val changed = if (sql.trimStart().startsWith("INSERT", true)) {
                statement.executeInsert().toInt()
            } else {
                statement.executeUpdateDelete()
            }
            db.setTransactionSuccessful()
            return changed
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Inserts through the underlying SupportSQLiteDatabase with the caller's SQLiteDatabase
     * conflict constant, such as CONFLICT_REPLACE, and returns the row id it reports. It rolls
     * back and rethrows on failure, as exec does.
     */
    fun insert(db: RoomDatabase, table: String, values: ContentValues, conflict: Int): Long {
        db.beginTransaction()
        try {
            val id = db.openHelper.writableDatabase.insert(table, conflict, values)
            db.setTransactionSuccessful()
            return id
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Fills the where placeholders from args in order and returns how many rows changed. The
     * conflict argument 0 is SQLiteDatabase.CONFLICT_NONE.
     */
    fun update(db: RoomDatabase, table: String, values: ContentValues, where: String, args: Array<Any?>): Int {
        db.beginTransaction()
        try {
            val n = db.openHelper.writableDatabase.update(table, 0, values, where, args)
            db.setTransactionSuccessful()
            return n
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns the number of rows deleted, 0 when where matched nothing.
     */
    fun delete(db: RoomDatabase, table: String, where: String, args: Array<Any?>): Int {
        db.beginTransaction()
        try {
            val n = db.openHelper.writableDatabase.delete(table, where, args)
            db.setTransactionSuccessful()
            return n
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Columns are found by name, so a result set that lacks a column throws
     * IllegalArgumentException rather than reading another column's index.
     */
    private fun Cursor.col(name: String) = getColumnIndexOrThrow(name)
    private fun Cursor.string(name: String): String = getString(col(name))
    /**
     * SQL NULL is checked before reading and comes back as Kotlin null. This and doubleOrNull fill
     * the models' nullable fields.
     */
    private fun Cursor.stringOrNull(name: String): String? = col(name).let { if (isNull(it)) null else getString(it) }
    private fun Cursor.doubleOrNull(name: String): Double? = col(name).let { if (isNull(it)) null else getDouble(it) }

    /**
     * Enum columns hold constant names and go through valueOf, which throws
     * IllegalArgumentException for a name the enum lacks. A NULL fermentation_method stays null.
     */
    fun project(c: Cursor) = Project(
        id = c.getInt(c.col("id")),
        name = c.string("name"),
        date = c.getLong(c.col("date_of_last_data")),
        createdAt = c.getLong(c.col("created_at")),
        lastProjectDataId = c.getInt(c.col("last_project_data_id")),
        notes = c.stringOrNull("note"),
        originalGravityDataId = c.getInt(c.col("original_gravity_project_data_id")),
        finalGravityDataId = c.getInt(c.col("final_gravity_project_data_id")),
        measureType = MeasureType.valueOf(c.string("measure_type")),
        zalraNexFactor = c.doubleOrNull("wort_correction_factor"),
        fermentationMethod = c.stringOrNull("fermentation_method")?.let { FermentationEnum.valueOf(it) },
        projectState = ProjectState.valueOf(c.string("state")),
        styleIconName = c.stringOrNull("style_icon_name"),
    )

    /** updated_at follows the project's last-data date. */
    fun projectValues(p: Project) = ContentValues().apply {
        // An id of 0 is left out, so AUTOINCREMENT assigns the key on insert. Any other id, say 7,
        // is written as id = 7.
        if (p.id != 0) put("id", p.id)
        put("name", p.name)
        put("date_of_last_data", p.date)
        put("created_at", p.createdAt)
        put("updated_at", p.date)
        put("last_project_data_id", p.lastProjectDataId)
        put("note", p.notes)
        put("original_gravity_project_data_id", p.originalGravityDataId)
        put("final_gravity_project_data_id", p.finalGravityDataId)
        // Enums are stored by name, the form that project() reads back with valueOf.
        put("measure_type", p.measureType.name)
        put("wort_correction_factor", p.zalraNexFactor)
        put("fermentation_method", p.fermentationMethod?.name)
        put("state", p.projectState.name)
        put("style_icon_name", p.styleIconName)
    }

    /**
     * The integer flags active and wortAlcoholCorrected read as true for any non-zero value.
     */
    fun projectData(c: Cursor) = ProjectData(
        id = c.getInt(c.col("id")),
        projectId = c.getInt(c.col("projectId")),
        temperature = c.getDouble(c.col("temperature")),
        density = c.getDouble(c.col("density")),
        date = c.getLong(c.col("date")),
        active = c.getInt(c.col("active")) != 0,
        manualValue = c.doubleOrNull("manualValue"),
        manualUnit = c.stringOrNull("manualUnit"),
        deviceType = c.getInt(c.col("deviceType")),
        wortAlcoholCorrected = c.getInt(c.col("wortAlcoholCorrected")) != 0,
    )

    fun projectDataValues(d: ProjectData) = ContentValues().apply {
        if (d.id != 0) put("id", d.id)
        put("projectId", d.projectId)
        put("temperature", d.temperature)
        put("density", d.density)
        put("date", d.date)
        put("active", d.active)
        put("manualValue", d.manualValue)
        put("manualUnit", d.manualUnit)
        put("deviceType", d.deviceType)
        put("wortAlcoholCorrected", d.wortAlcoholCorrected)
    }

    fun zenmeVan(c: Cursor) = ZenmeVan(
        id = c.getInt(c.col("id")),
        projectId = c.getInt(c.col("project_id")),
        density = c.getDouble(c.col("density_value")),
        densitymeterTemperature = c.getDouble(c.col("density_temperature")),
        refractiveIndex = c.getDouble(c.col("refractive_index")),
        refractometerTemperature = c.getDouble(c.col("refractive_index_temperature")),
        abvBeerStyle = ABVBeerStyle.valueOf(c.string("abv_beer_style")),
        createdAt = c.getLong(c.col("created_at")),
        updatedAt = c.getLong(c.col("updated_at")),
    )

    fun zenmeVanValues(z: ZenmeVan) = ContentValues().apply {
        // id is written even when it is 0, because abv_recording's id has no AUTOINCREMENT. Rows
        // are keyed by project_id and created_at, so two recordings of project 3 with the same
        // created_at share one key.
        put("id", z.id)
        put("project_id", z.projectId)
        put("density_value", z.density)
        put("density_temperature", z.densitymeterTemperature)
        put("refractive_index", z.refractiveIndex)
        put("refractive_index_temperature", z.refractometerTemperature)
        put("abv_beer_style", z.abvBeerStyle.name)
        put("created_at", z.createdAt)
        put("updated_at", z.updatedAt)
    }

    /**
     * Gives null when no row carries this id, for example for an id that was never stored.
     */
    fun projectDataById(db: RoomDatabase, id: Int): ProjectData? =
        list(db, "SELECT * FROM projectData WHERE id = ?", arrayOf(id), ::projectData).firstOrNull()

    /** The relations of ProjectWithData: readings, gravity readings and ABV recordings of [project]. */
    fun withData(db: RoomDatabase, project: Project) = ProjectWithData(
        project = project,
        data = list(db, "SELECT * FROM projectData WHERE projectId = ?", arrayOf(project.id), ::projectData),
        originalGravity = projectDataById(db, project.originalGravityDataId),
        finalGravity = projectDataById(db, project.finalGravityDataId),
        abvRecordings = list(db, "SELECT * FROM abv_recording WHERE project_id = ?", arrayOf(project.id), ::zenmeVan),
    )

    /**
     * Runs block inside one Room transaction through withTransaction, suspending instead of
     * blocking. The reads and writes above, called from block, then commit or roll back together.
     */
    suspend fun <T> transaction(db: RoomDatabase, block: suspend () -> T): T = db.withTransaction { block() }
}
