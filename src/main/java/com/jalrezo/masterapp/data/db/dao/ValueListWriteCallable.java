/*
 * Applies one batch write to a list of values through the DAO's adapters inside a single
 * transaction and returns Kotlin's Unit. The mode picks the adapter: 0 deletes the items, 1
 * updates them, 2 upserts them, and any other value inserts them. The database and each adapter
 * come from static accessors on RecordingAdditionalValueDaoImpl, and each branch begins a
 * transaction, writes the whole list, marks it successful and ends it in a finally.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ValueListWriteCallable implements Callable {
    // Selects which batch operation call() runs.
    public final int mode;
    public final RecordingAdditionalValueDaoImpl dao;
    /**
     * Raw list; elements must be what the chosen adapter binds, and a wrong element fails the cast
     * inside the transaction, which then rolls back.
     */
    public final List items;

    public ValueListWriteCallable(RecordingAdditionalValueDaoImpl dao, List items, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final List list = this.items;
                // getDb is fetched again below to mark success; the transaction only commits if
                // that call reaches the same database that began it here.
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    // Room's handleMultiple runs the adapter's statement once per item and sums
                    // the affected rows; that count is dropped here.
                    RecordingAdditionalValueDaoImpl.getDeletionAdapter(recordingAdditionalValueDaoImpl).handleMultiple(list);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // endTransaction commits only if setTransactionSuccessful ran; any exception
                    // from the adapter skips that call, so none of the list's rows are kept.
                    database.endTransaction();
                }
            }
            case 1: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final List list = this.items;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    RecordingAdditionalValueDaoImpl.getUpdateAdapter(recordingAdditionalValueDaoImpl).handleMultiple(list);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final List list = this.items;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    // Upsert tries an insert per item and falls back to updating the row on a
                    // unique-constraint conflict.
                    RecordingAdditionalValueDaoImpl.getUpsertionAdapter(recordingAdditionalValueDaoImpl).upsert(list);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                RecordingAdditionalValueDaoImpl recordingAdditionalValueDaoImpl = this.dao;
                final List list = this.items;
                final RoomDatabase database = RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl);
                database.beginTransaction();
                try {
                    RecordingAdditionalValueDaoImpl.getInsertionAdapter(recordingAdditionalValueDaoImpl).insert(list);
                    RecordingAdditionalValueDaoImpl.getDb(recordingAdditionalValueDaoImpl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
