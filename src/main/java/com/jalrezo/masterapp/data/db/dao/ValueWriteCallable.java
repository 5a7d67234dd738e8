/*
 * Applies one write for a single RecordingValue through the DAO's adapters inside its own
 * transaction and returns Kotlin's Unit. The mode picks the adapter: 0 updates the value, 1
 * upserts it, 2 inserts it, and any other value deletes it. Each branch gets the database from the
 * DAO, begins a transaction, makes the one call, marks success and ends the transaction in a
 * finally, so a failing write leaves the table unchanged.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.brewing.project.RecordingValue;

public final class ValueWriteCallable implements Callable {
    // Selects which write operation call() runs.
    public final int mode;
    public final RecordingAdditionalValueDaoImpl dao;
    /**
     * The single value to write; no null check is done before it reaches the adapter.
     */
    public final RecordingValue value;

    public ValueWriteCallable(RecordingAdditionalValueDaoImpl dao, RecordingValue value, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.value = value;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final RecordingValue recordingAdditionalValue = this.value;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    // handle returns the number of rows affected, which is discarded here, so a
                    // value with no matching row is not reported.
                    RecordingAdditionalValueDaoImpl.getUpdateAdapter(recordingAdditionalValueDaoImpl).handle(recordingAdditionalValue);
                    // Only reached if the write returned normally; without it, endTransaction
                    // rolls the change back.
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final RecordingValue recordingAdditionalValue = this.value;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    // Upsert inserts the value, or updates the existing row when the insert hits a
                    // unique-constraint conflict.
                    RecordingAdditionalValueDaoImpl.getUpsertionAdapter(recordingAdditionalValueDaoImpl).upsert(recordingAdditionalValue);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final RecordingValue recordingAdditionalValue = this.value;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    // Any exception from the insert skips setTransactionSuccessful, so the
                    // transaction is rolled back in the finally.
                    RecordingAdditionalValueDaoImpl.getInsertionAdapter(recordingAdditionalValueDaoImpl).insert(recordingAdditionalValue);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            // Any mode outside 0 to 2, for example 3 or -1, lands here and deletes the value.
            default: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final RecordingValue recordingAdditionalValue = this.value;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    RecordingAdditionalValueDaoImpl.getDeletionAdapter(recordingAdditionalValueDaoImpl).handle(recordingAdditionalValue);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
