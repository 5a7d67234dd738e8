/*
 * Runs one DAO delete inside a Room transaction as a Callable that returns Unit. The instance
 * holds a kind, the DAO and one string argument. call accepts only kind 5: it binds the argument
 * to RecordingAdditionalValueDaoImpl's shared delete-by-type statement, executes the statement and
 * commits.
 */
package util;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalrezo.masterapp.data.db.dao.RecordingAdditionalValueDaoImpl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables that run a DAO's shared prepared
 * statement with one argument in a transaction, told apart by kind: 5 is
 * RecordingAdditionalValueDaoImpl.deleteByType.
 */
public final class DispatchCallable implements Callable<Unit> {
    private final int kind;
    private final Object dao;
    private final String argument;

    public DispatchCallable(int kind, Object dao, String argument) {
        this.kind = kind;
        this.dao = dao;
        this.argument = argument;
    }

    @Override
    public Unit call() {
        // Any other kind fails here, before a statement is acquired.
        if (kind != 5) {
            throw new IllegalArgumentException("No statement of kind " + kind);
        }
        // A DAO of any other class throws ClassCastException here.
        RecordingAdditionalValueDaoImpl valueDao = (RecordingAdditionalValueDaoImpl) dao;
        SharedSQLiteStatement shared = RecordingAdditionalValueDaoImpl.getDeleteByTypeStatement(valueDao);
        // The shared compiled statement is lent out by acquire; the outer finally gives it back
        // through release, even when the delete or the transaction throws.
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindString(1, argument);
        try {
            // setTransactionSuccessful is reached only when executeUpdateDelete did not throw, so
            // endTransaction commits a successful delete and rolls back a failed one.
            RecordingAdditionalValueDaoImpl.getDb(valueDao).beginTransaction();
            try {
                statement.executeUpdateDelete();
                RecordingAdditionalValueDaoImpl.getDb(valueDao).setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                RecordingAdditionalValueDaoImpl.getDb(valueDao).endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
