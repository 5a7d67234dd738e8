/*
 * Runs a shared prepared statement of a RecipeDaoImpl inside a database transaction and answers
 * Unit. Any kind other than 9 throws before a statement is taken.
 */
package measurement;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrezo.masterapp.data.db.dao.RecipeDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables that run a DAO's shared prepared
 * statement in a transaction, told apart by kind: 9 is RecipeDaoImpl.deleteAll.
 */
public final class SyncRunnable implements Callable<Unit> {
    private final Object dao;
    private final int kind;

    public SyncRunnable(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        // The kind is checked first, so an unsupported kind throws before anything is acquired and
        // nothing needs releasing.
        if (kind != 9) {
            throw new IllegalArgumentException("No statement of kind " + kind);
        }
        RecipeDaoImpl recipeDao = (RecipeDaoImpl) dao;
        SharedSQLiteStatement shared = RecipeDaoImpl.accessPreparedStmtOfDeleteAll(recipeDao);
        // The outer finally returns this shared statement to the DAO even when the transaction
        // fails, so later calls can reuse it.
        SupportSQLiteStatement statement = shared.acquire();
        try {
            RecipeDaoImpl.accessDb(recipeDao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                // This is reached only after the update returns; if executeUpdateDelete throws,
                // endTransaction ends the transaction without this mark and the delete is rolled
                // back.
                RecipeDaoImpl.accessDb(recipeDao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                RecipeDaoImpl.accessDb(recipeDao).endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
