/*
 * Runs one write of a list of recipes through the DAO's adapters inside a single transaction, so
 * the whole list is written or none of it is.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import app.brewing.project.Recipe;
import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables: one write of a list of recipes in a
 * transaction (kind 0 delete, 1 update, 2 updateAll, 3 upsert, 4 insert).
 */
final class RecipeListCallable implements Callable<Unit> {
    private final RecipeDaoImpl dao;
    private final List<? extends Recipe> recipes;
    private final int kind;

    RecipeListCallable(RecipeDaoImpl dao, List<? extends Recipe> recipes, int kind) {
        this.dao = dao;
        this.recipes = recipes;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        RoomDatabase db = RecipeDaoImpl.accessDb(dao);
        db.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    RecipeDaoImpl.accessDeletionAdapter(dao).handleMultiple(recipes);
                    break;
                case 1:
                // Kinds 1 and 2 go through the same update adapter, so they behave alike.
                case 2:
                    RecipeDaoImpl.accessUpdateAdapter(dao).handleMultiple(recipes);
                    break;
                case 3:
                    RecipeDaoImpl.accessUpsertionAdapter(dao).upsert(recipes);
                    break;
                // Kind 4, and any kind above 4, inserts.
                default:
                    RecipeDaoImpl.accessInsertionAdapter(dao).insert(recipes);
                    break;
            }
            // Reached only if the write threw nothing. If it threw, endTransaction in the finally
            // rolls every row of the list back, and the exception reaches the caller.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
