/*
 * Runs one of the recipe DAO's SELECTs and turns its cursor into what the method returns: one
 * Recipe or null, a list, a row count, or recipes joined to their style and projects. call only
 * casts what result builds, so each kind must be paired with the matching T. The joined form reads
 * the recipes first and then fills related rows through the DAO's relationship loaders.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalrezo.masterapp.data.model.local.Style;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.brewing.project.Recipe;
import app.brewing.project.RecipeState;
import app.brewing.project.ZenmeVanEntity;

/**
 * Written by hand in place of Room's generated query callables of RecipeDaoImpl, told apart by
 * kind: 0 get, 1 getLiveWithStyle, 2 getWithStyle, 3 getLive, 4 getAll, 5 getAllSyncable,
 * 6 getAllLive, 7 getAllLiveWithData, 8 numberOfRecipes. The suspend kinds (0, 2, 4, 5, 8)
 * release their statement after the one run; the LiveData kinds run again on each change.
 */
@SuppressWarnings("unchecked")
final class RecipeQueryCallable<T> implements Callable<T> {
    private final RecipeDaoImpl dao;
    private final RoomSQLiteQuery statement;
    private final int kind;

    RecipeQueryCallable(RecipeDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public T call() {
        return (T) result();
    }

    private Object result() {
        try {
            switch (kind) {
                case 0:
                case 3:
                    // Single-row kinds read every row and keep the first, so an id with no row
                    // gives null.
                    List<Recipe> one = recipes();
                    return one.isEmpty() ? null : one.get(0);
                case 4:
                case 5:
                case 6:
                    return recipes();
                case 8:
                    Cursor count = DBUtil.query(RecipeDaoImpl.accessDb(dao), statement, false, null);
                    try {
                        // An empty result or a NULL first column counts as zero: a cursor with no
                        // row returns 0L instead of throwing.
                        return count.moveToFirst() && !count.isNull(0) ? count.getLong(0) : 0L;
                    } finally {
                        count.close();
                    }
                case 1:
                case 2:
                    List<RecipeState> states = states();
                    return states.isEmpty() ? null : states.get(0);
                default:
                    return states();
            }
        } finally {
            // Only the one-shot kinds release here; a LiveData kind keeps its statement held so
            // the next run can use it.
            if (kind == 0 || kind == 2 || kind == 4 || kind == 5 || kind == 8) {
                statement.release();
            }
        }
    }

    private List<Recipe> recipes() {
        Cursor cursor = DBUtil.query(RecipeDaoImpl.accessDb(dao), statement, false, null);
        try {
            // The cursor's count only sizes the list up front.
            List<Recipe> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(RecipeColumns.read(dao, cursor));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /** The recipes with their style and projects, read in one transaction as Room reads relations. */
    private List<RecipeState> states() {
        RoomDatabase db = RecipeDaoImpl.accessDb(dao);
        // The recipe rows and the later loads of projects and styles run in one transaction, so
        // they all see the same state of the database.
        db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(db, statement, true, null);
            try {
                ArrayMap<String, ArrayList<ZenmeVanEntity>> projects = new ArrayMap<>();
                ArrayMap<String, Style> styles = new ArrayMap<>();
                List<Recipe> recipes = new ArrayList<>(cursor.getCount());
                // Looked up once, before the loop. The query must return a `styleName` column or
                // this throws.
                int styleNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleName");
                while (cursor.moveToNext()) {
                    Recipe recipe = RecipeColumns.read(dao, cursor);
                    recipes.add(recipe);
                    String id = recipe.getId().toString();
                    // Each recipe id gets an empty list before the loads, which gives the projects
                    // loader its keys. A repeated id keeps its first list.
                    if (!projects.containsKey(id)) {
                        projects.put(id, new ArrayList<>());
                    }
                    if (!cursor.isNull(styleNameIndex)) {
                        // Only keys go in here, with null values for the styles loader to fill. A
                        // name shared by many recipes is a single key in the map.
                        styles.put(cursor.getString(styleNameIndex), null);
                    }
                }
                RecipeDaoImpl.accessFetchRelationshipProjects(dao, projects);
                RecipeDaoImpl.accessFetchRelationshipStyles(dao, styles);
                List<RecipeState> result = new ArrayList<>(recipes.size());
                for (Recipe recipe : recipes) {
                    // A recipe without a style name gets a null style and no lookup.
                    Style style = recipe.getStyleName() == null ? null : styles.get(recipe.getStyleName());
                    result.add(new RecipeState(recipe, style, projects.get(recipe.getId().toString())));
                }
                db.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }
}
