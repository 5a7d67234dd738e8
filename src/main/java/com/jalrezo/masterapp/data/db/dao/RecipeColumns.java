/*
 * Converts a Recipe to the 24 `recipe` columns and back, for RecipeDaoImpl's adapters and
 * callables. The column, placeholder and SET strings share one column order, and bind follows that
 * order position by position; read looks each column up by name instead. UUIDs and sync states
 * pass through RecipeDaoImpl's converters. Small helpers turn Java nulls into SQL NULL and NULL
 * columns back into null.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrezo.masterapp.data.model.local.SyncState;

import app.brewing.project.Recipe;

/**
 * Written by hand in place of Room's generated code: binds a Recipe to the `recipe` columns and
 * reads one back from a cursor, for the adapters and callables of RecipeDaoImpl.
 */
final class RecipeColumns {
    /**
     * Three views of one column order: the names, one ? per column, and name = ? pairs. Adding a
     * column means extending all three, COUNT and bind.
     */
    static final String COLUMNS = "`id`,`name`,`createdAt`,`updatedAt`,`archivedAt`,`deletedAt`,`projectCount`,`styleName`,`colorSRM`,`styleIcon`,`originalGravitySG`,`finalGravitySG`,`abv`,`bitternessIBU`,`fermentationDays`,`harvestBrix`,`sugarInHoney`,`potentialAlcohol`,`totalAcid`,`phValue`,`residualSugar`,`url`,`notes`,`syncState`";
    static final String VALUES = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
    static final String SET = "`id` = ?,`name` = ?,`createdAt` = ?,`updatedAt` = ?,`archivedAt` = ?,`deletedAt` = ?,`projectCount` = ?,`styleName` = ?,`colorSRM` = ?,`styleIcon` = ?,`originalGravitySG` = ?,`finalGravitySG` = ?,`abv` = ?,`bitternessIBU` = ?,`fermentationDays` = ?,`harvestBrix` = ?,`sugarInHoney` = ?,`potentialAlcohol` = ?,`totalAcid` = ?,`phValue` = ?,`residualSugar` = ?,`url` = ?,`notes` = ?,`syncState` = ?";
    /**
     * The number of columns in each of the strings above.
     */
    static final int COUNT = 24;

    /**
     * Only static helpers; no instances are created.
     */
    private RecipeColumns() {
    }

    /**
     * Parameter i gets the i-th column of COLUMNS. name, createdAt, projectCount and syncState are
     * bound directly with no NULL case, and every other value goes through the null-aware helpers.
     */
    static void bind(RecipeDaoImpl dao, SupportSQLiteStatement s, Recipe r) {
        bindString(s, 1, RecipeDaoImpl.accessUuidConverter(dao).uuidToString(r.getId()));
        s.bindString(2, r.getName());
        s.bindLong(3, r.getCreatedAt());
        bindLong(s, 4, r.getUpdatedAt());
        bindLong(s, 5, r.getArchivedAt());
        bindLong(s, 6, r.getDeletedAt());
        s.bindLong(7, r.getProjectCount());
        bindString(s, 8, r.getStyleName());
        bindDouble(s, 9, r.getColorSRM());
        bindString(s, 10, r.getStyleIcon());
        bindDouble(s, 11, r.getOriginalGravitySG());
        bindDouble(s, 12, r.getFinalGravitySG());
        bindDouble(s, 13, r.getAbv());
        bindDouble(s, 14, r.getBitternessIBU());
        // The Integer day count is widened to long, and null stays NULL.
        bindLong(s, 15, r.getFermentationDays() == null ? null : r.getFermentationDays().longValue());
        bindDouble(s, 16, r.getHarvestBrix());
        bindDouble(s, 17, r.getSugarInHoney());
        bindDouble(s, 18, r.getPotentialAlcohol());
        bindDouble(s, 19, r.getTotalAcid());
        bindDouble(s, 20, r.getPhValue());
        bindDouble(s, 21, r.getResidualSugar());
        bindString(s, 22, r.getUrl());
        bindString(s, 23, r.getNotes());
        s.bindString(24, RecipeDaoImpl.accessSyncStateEnumToString(dao, r.getSyncState()));
    }

    static Recipe read(RecipeDaoImpl dao, Cursor c) {
        // A null result from the UUID converter stops the read with an exception instead of
        // building a recipe without an id.
        java.util.UUID id = RecipeDaoImpl.accessUuidConverter(dao).stringToUuid(string(c, "id"));
        if (id == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
        }
        // Read as Long and narrowed to Integer below, keeping null.
        Long fermentationDays = longOrNull(c, "fermentationDays");
        // Arguments follow the Recipe constructor's order. Each column is found by name, so the
        // cursor's column order does not matter.
        Recipe r = new Recipe(id, string(c, "name"), c.getLong(CursorUtil.getColumnIndexOrThrow(c, "createdAt")),
                longOrNull(c, "updatedAt"), longOrNull(c, "archivedAt"), longOrNull(c, "deletedAt"),
                c.getInt(CursorUtil.getColumnIndexOrThrow(c, "projectCount")), string(c, "styleName"),
                doubleOrNull(c, "colorSRM"), string(c, "styleIcon"), doubleOrNull(c, "originalGravitySG"),
                doubleOrNull(c, "finalGravitySG"), doubleOrNull(c, "abv"), doubleOrNull(c, "bitternessIBU"),
                fermentationDays == null ? null : fermentationDays.intValue(), doubleOrNull(c, "harvestBrix"),
                doubleOrNull(c, "sugarInHoney"), doubleOrNull(c, "potentialAlcohol"), doubleOrNull(c, "totalAcid"),
                doubleOrNull(c, "phValue"), doubleOrNull(c, "residualSugar"), string(c, "url"), string(c, "notes"),
                RecipeDaoImpl.accessSyncStateStringToEnum(dao, string(c, "syncState")));
        return r;
    }

    /**
     * Checks isNull first so that a NULL column comes back as null, not as the cursor's default
     * for that type.
     */
    private static String string(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getString(i);
    }

    private static Long longOrNull(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getLong(i);
    }

    private static Double doubleOrNull(Cursor c, String column) {
        int i = CursorUtil.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getDouble(i);
    }

    /**
     * These helpers bind SQL NULL for a null value and the typed value otherwise.
     */
    private static void bindString(SupportSQLiteStatement s, int i, String v) {
        if (v == null) s.bindNull(i); else s.bindString(i, v);
    }

    private static void bindLong(SupportSQLiteStatement s, int i, Long v) {
        if (v == null) s.bindNull(i); else s.bindLong(i, v);
    }

    private static void bindDouble(SupportSQLiteStatement s, int i, Double v) {
        if (v == null) s.bindNull(i); else s.bindDouble(i, v);
    }
}
