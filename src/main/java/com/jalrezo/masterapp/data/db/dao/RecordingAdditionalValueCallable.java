package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables: one write of one row in a transaction
 * (kind 0 update, 1 upsert, 2 insert, 3 delete).
 */
@SuppressWarnings("unchecked")
final class RecordingAdditionalValueCallable implements Callable<Unit> {
    private final RecordingAdditionalValueDaoImpl dao;
    private final Object entity;
    private final int kind;

    RecordingAdditionalValueCallable(RecordingAdditionalValueDaoImpl dao, Object entity, int kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        RoomDatabase db = RecordingAdditionalValueDaoImpl.getDb(dao);
        db.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    RecordingAdditionalValueDaoImpl.getUpdateAdapter(dao).handle(entity);
                    break;
                case 1:
                    RecordingAdditionalValueDaoImpl.getUpsertionAdapter(dao).upsert(entity);
                    break;
                case 2:
                    RecordingAdditionalValueDaoImpl.getInsertionAdapter(dao).insert(entity);
                    break;
                default:
                    RecordingAdditionalValueDaoImpl.getDeletionAdapter(dao).handle(entity);
                    break;
            }
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
