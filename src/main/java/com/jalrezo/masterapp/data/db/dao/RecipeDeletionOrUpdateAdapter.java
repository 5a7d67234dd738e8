/*
 * Builds the delete and update statements for one Recipe, matching the row by its `id` written as
 * text through the DAO's UUID converter.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.Recipe;

/**
 * Written by hand in place of Room's generated adapters: kind 0 is @Delete, 1 @Update, 2 the update
 * half of @Upsert.
 */
final class RecipeDeletionOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Recipe> {
    private final RecipeDaoImpl dao;
    private final int kind;

    RecipeDeletionOrUpdateAdapter(RecipeDaoImpl dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `recipe` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `recipe` SET " + RecipeColumns.SET + " WHERE `id` = ?";
            default:
                return "UPDATE `recipe` SET " + RecipeColumns.SET + " WHERE `id` = ?";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Recipe entity) {
        String id = RecipeDaoImpl.accessUuidConverter(dao).uuidToString(entity.getId());
        // A delete binds only the id, so the id sits at index 1. The update kinds first fill the
        // SET columns 1 to COUNT, which moves the id to COUNT + 1 for the WHERE.
        int idIndex = 1;
        if (kind != 0) {
            RecipeColumns.bind(dao, statement, entity);
            idIndex = RecipeColumns.COUNT + 1;
        }
        // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is touched.
        if (id == null) {
            statement.bindNull(idIndex);
        } else {
            statement.bindString(idIndex, id);
        }
    }
}
