/*
 * Performs one recipe write in a transaction, choosing RecipeDaoImpl's update, upsert, insert or
 * delete adapter according to kind.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.brewing.project.Recipe;
import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables: one write of one recipe in a transaction
 * (kind 0 update, 1 upsert, 2 insert, 3 delete).
 */
final class RecipeCallable implements Callable<Unit> {
    private final RecipeDaoImpl dao;
    private final Recipe recipe;
    private final int kind;

    RecipeCallable(RecipeDaoImpl dao, Recipe recipe, int kind) {
        this.dao = dao;
        this.recipe = recipe;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        // The database and the adapters are reached through RecipeDaoImpl's static accessors.
        RoomDatabase db = RecipeDaoImpl.accessDb(dao);
        db.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    RecipeDaoImpl.accessUpdateAdapter(dao).handle(recipe);
                    break;
                case 1:
                    RecipeDaoImpl.accessUpsertionAdapter(dao).upsert(recipe);
                    break;
                case 2:
                    RecipeDaoImpl.accessInsertionAdapter(dao).insert(recipe);
                    break;
                // Any kind other than 0, 1 or 2 deletes the recipe.
                default:
                    RecipeDaoImpl.accessDeletionAdapter(dao).handle(recipe);
                    break;
            }
            // The transaction is marked successful only after the adapter returns. A write that
            // throws leaves it unmarked, so endTransaction rolls it back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
