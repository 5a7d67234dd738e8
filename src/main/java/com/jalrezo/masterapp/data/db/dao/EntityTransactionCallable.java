/*
 * Wraps one write of a single AbvRecordingEntity on an AppDaoImpl as a Callable whose call()
 * returns Kotlin's Unit.INSTANCE. The constructor fixes the dao, the entity and an operation code.
 * call() uses that code to pick one of the dao's four adapters and runs it between
 * beginTransaction, setTransactionSuccessful and endTransaction on the dao's database.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import entity.AbvRecordingEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs one write for a single AbvRecordingEntity in AppDaoImpl. The codes differ from
 * ListWriteCallable: 0 is update, 1 delete, 2 upsert, and any other value insert.
 */
public final class EntityTransactionCallable implements Callable {
    /**
     * Only 0, 1 and 2 are matched in call(), so any negative or larger code takes the insert
     * branch.
     */
    public final int operation;
    public final AppDaoImpl dao;
    /**
     * Passed unchanged to whichever adapter runs; this class does not check it for null.
     */
    public final AbvRecordingEntity entity;

    public EntityTransactionCallable(AppDaoImpl dao, AbvRecordingEntity entity, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.entity = entity;
    }

    // Each operation runs one adapter call on the entity inside a database transaction.
    @Override
    public final Object call() {
        // Every branch repeats the same transaction shape, so a new code needs its own case above
        // default or it will run as an insert.
        switch (this.operation) {
            case 0: {
                AppDaoImpl dao = this.dao;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) dao.updateAdapter).handle(this.entity);
                    // Marks the transaction for commit only after handle returns; if the adapter
                    // throws, this line is skipped and endTransaction rolls the write back.
                    database.setTransactionSuccessful();
                } finally {
                    // Being in finally, endTransaction closes the transaction on both success and
                    // failure, and any exception from the adapter still reaches the caller.
                    database.endTransaction();
                }
                // No row count is returned; callers learn only that the write finished without an
                // exception.
                return Unit.INSTANCE;
            }
            case 1: {
                AppDaoImpl dao = this.dao;
                RoomDatabase database = (AppDatabase_Impl) dao.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityDeletionOrUpdateAdapter) dao.deleteAdapter).handle(this.entity);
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
                    ((androidx.room.EntityUpsertionAdapter) dao.upsertAdapter).upsert(this.entity);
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
                    ((androidx.room.EntityInsertionAdapter) dao.insertAdapter).insert(this.entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
