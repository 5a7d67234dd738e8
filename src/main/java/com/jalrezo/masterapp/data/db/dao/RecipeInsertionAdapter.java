package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.Recipe;

/** Written by hand in place of Room's generated adapter: kind 0 is @Insert, kind 1 the insert half of @Upsert. */
final class RecipeInsertionAdapter extends EntityInsertionAdapter<Recipe> {
    private final RecipeDaoImpl dao;
    private final int kind;

    RecipeInsertionAdapter(RecipeDaoImpl dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return (kind == 0 ? "INSERT OR ABORT INTO" : "INSERT INTO") + " `recipe` (" + RecipeColumns.COLUMNS + ") VALUES (" + RecipeColumns.VALUES + ")";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Recipe entity) {
        RecipeColumns.bind(dao, statement, entity);
    }
}
