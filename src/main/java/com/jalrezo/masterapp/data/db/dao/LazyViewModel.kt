/*
 * Stores Style objects in the `style` table for the generic sync writes. Each write is handed to a
 * TableRows helper built with the table name, the column list, this file's binder and reader, and
 * a key function. The binder and COLUMNS list the same 35 fields in the same order, while the
 * reader rebuilds a Style by looking each column up by name. The reader sits in the companion as a
 * static method, so it can be called without a DAO instance.
 */
package com.jalrezo.masterapp.data.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.sync.SyncableDao
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.bindAny
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.double
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.long
import com.jalrezo.masterapp.data.db.dao.TableRows.Companion.text
import com.jalrezo.masterapp.data.model.local.Style

/**
 * The style table's DAO (the merged name under which RoomDaoWrapper casts it), written by hand in
 * place of Room's generated one: the writes of [SyncableDao] on `style`, keyed by name. Its query
 * (every style by category and name) is RoomDaoWrapper.observeStyles with [StyleQueryCallable].
 */
class LazyViewModel(@JvmField val database: RoomDatabase) : SyncableDao<Style> {

    /**
     * The last lambda gives a style's key as text, which is its name.
     */
    private val rows = TableRows(database, "style", COLUMNS, ::bind, ::read) { it.name }

    /**
     * Values are bound in COLUMNS order at 1-based SQLite parameter positions. For example, name
     * goes to parameter 1 and notes, the 35th value, goes to parameter 35. Adding a field means
     * adding it here, to COLUMNS and to read, each at the same place.
     */
    private fun bind(statement: SupportSQLiteStatement, s: Style) {
        listOf(s.name, s.category, s.group, s.styleIcon, s.lastUsedAt, s.minOriginalGravitySG, s.maxOriginalGravitySG,
            s.minFinalGravitySG, s.maxFinalGravitySG, s.minBitternessIBU, s.maxBitternessIBU, s.minColorSRM, s.maxColorSRM,
            s.minABV, s.maxABV, s.minHarvestBrix, s.maxHarvestBrix, s.minSugarInHoney, s.maxSugarInHoney,
            s.minPotentialAlcohol, s.maxPotentialAlcohol, s.minTotalAcid, s.maxTotalAcid, s.minPhValue, s.maxPhValue,
            s.minResidualSugar, s.maxResidualSugar, s.colorImpression, s.clarityImpression, s.perceivedMaltAromaAndFlavor,
            s.perceivedHopAromaAndFlavor, s.perceivedBitterness, s.fermentation, s.body, s.notes)
            .forEachIndexed { index, value -> statement.bindAny(index + 1, value) }
    }

    override suspend fun insert(item: Style) = rows.insert(item)
    override suspend fun insert(items: List<Style>) = rows.insert(items)
    override suspend fun update(item: Style) = rows.update(item)
    override suspend fun update(items: List<Style>) = rows.update(items)
    override suspend fun delete(item: Style) = rows.delete(item)
    override suspend fun delete(items: List<Style>) = rows.delete(items)
    override suspend fun upsert(item: Style) = rows.upsert(item)
    override suspend fun upsert(items: List<Style>) = rows.upsert(items)

    companion object {
        // Column names, position for position with the values that bind lists.
        val COLUMNS = listOf(
            "name", "category", "group", "styleIcon", "lastUsedAt", "minOriginalGravitySG", "maxOriginalGravitySG",
            "minFinalGravitySG", "maxFinalGravitySG", "minBitternessIBU", "maxBitternessIBU", "minColorSRM", "maxColorSRM",
            "minABV", "maxABV", "minHarvestBrix", "maxHarvestBrix", "minSugarInHoney", "maxSugarInHoney",
            "minPotentialAlcohol", "maxPotentialAlcohol", "minTotalAcid", "maxTotalAcid", "minPHValue", "maxPHValue",
            "minResidualSugar", "maxResidualSugar", "colorImpression", "clarityImpression", "perceivedMaltAromaAndFlavor",
            "perceivedHopAromaAndFlavor", "perceivedBitterness", "fermentation", "body", "notes",
        )

        /** One style row of [c], read by column name. */
        @JvmStatic
        fun read(c: Cursor): Style {
            // IBU and SRM bounds are read as Long and narrowed to Int; a NULL column stays null.
            fun int(name: String) = long(c, name)?.toInt()
            // Arguments are positional, in Style's constructor order. The name must be present,
            // since !! throws on a NULL name.
            return Style(
                text(c, "name")!!, text(c, "category"), text(c, "group"), text(c, "styleIcon"), long(c, "lastUsedAt"),
                double(c, "minOriginalGravitySG"), double(c, "maxOriginalGravitySG"), double(c, "minFinalGravitySG"),
                double(c, "maxFinalGravitySG"), int("minBitternessIBU"), int("maxBitternessIBU"), int("minColorSRM"),
                int("maxColorSRM"), double(c, "minABV"), double(c, "maxABV"), double(c, "minHarvestBrix"),
                double(c, "maxHarvestBrix"), double(c, "minSugarInHoney"), double(c, "maxSugarInHoney"),
                double(c, "minPotentialAlcohol"), double(c, "maxPotentialAlcohol"), double(c, "minTotalAcid"),
                double(c, "maxTotalAcid"), double(c, "minPHValue"), double(c, "maxPHValue"), double(c, "minResidualSugar"),
                double(c, "maxResidualSugar"), text(c, "colorImpression"), text(c, "clarityImpression"),
                text(c, "perceivedMaltAromaAndFlavor"), text(c, "perceivedHopAromaAndFlavor"), text(c, "perceivedBitterness"),
                text(c, "fermentation"), text(c, "body"), text(c, "notes"),
            )
        }
    }
}
