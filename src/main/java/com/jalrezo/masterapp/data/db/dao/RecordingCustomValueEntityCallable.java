/*
 * Applies one LabelEntity write through the matching adapter of RecordingCustomValueDaoImpl inside
 * its own transaction.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables: one write of one row in a transaction
 * (kind 0 update, 1 upsert, 2 insert, 3 delete).
 */
@SuppressWarnings("unchecked")
final class RecordingCustomValueEntityCallable implements Callable<Unit> {
    private final RecordingCustomValueDaoImpl dao;
    /**
     * Held as Object and passed to the adapters unchecked, so the caller must hand in a
     * LabelEntity or the adapter fails with a cast error.
     */
    private final Object entity;
    private final int kind;

    RecordingCustomValueEntityCallable(RecordingCustomValueDaoImpl dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        RoomDatabase db = RecordingCustomValueDaoImpl.getDb(dao);
        db.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    RecordingCustomValueDaoImpl.getUpdateAdapter(dao).handle(entity);
                    break;
                case 1:
                    RecordingCustomValueDaoImpl.getUpsertionAdapter(dao).upsert(entity);
                    break;
                case 2:
                    RecordingCustomValueDaoImpl.getInsertionAdapter(dao).insert(entity);
                    break;
                // Kind 3, and every kind not listed above, deletes.
                default:
                    RecordingCustomValueDaoImpl.getDeletionAdapter(dao).handle(entity);
                    break;
            }
            // Reached only when the adapter threw nothing; otherwise endTransaction rolls the
            // write back.
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
