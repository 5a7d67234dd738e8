/*
 * Applies one batch write to a list of rows through AppDaoImpl's adapters, as a Callable whose
 * call() returns Unit.INSTANCE. The operation codes map the same way as in
 * EntityTransactionCallable, but each adapter receives the whole list at once. The whole batch
 * runs in one transaction, so an exception partway through leaves none of the list committed.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListTransactionCallable implements Callable {
    public final int operation;
    public final AppDaoImpl dao;
    /**
     * Raw List held by reference and passed unchanged to the adapter methods, so changes made to
     * it before call() runs are seen by the write.
     */
    public final List items;

    public ListTransactionCallable(AppDaoImpl dao, List items, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.items = items;
    }

    // Each operation runs one adapter call on the list inside a database transaction.
    @Override
    public final Object call() {
        // The case values match EntityTransactionCallable, not ListWriteCallable, which maps 0 to
        // insert and treats unknown codes as upsert.
        switch (this.operation) {
            case 0: {
                AppDaoImpl dao = this.dao;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) dao.updateAdapter).handleMultiple(this.items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AppDaoImpl dao = this.dao;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handleMultiple(this.items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AppDaoImpl dao = this.dao;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityUpsertionAdapter) dao.upsertAdapter).upsert(this.items);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
            default: {
                AppDaoImpl dao = this.dao;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityInsertionAdapter) dao.insertAdapter).insert(this.items);
                    // Reached only if insert returns without throwing; otherwise the finally block
                    // rolls back the entire batch.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
