package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Written by hand in place of Room's generated callables: one write of a list of rows in a
 * transaction (kind 0 delete, 1 update, 2 upsert, 3 insert).
 */
@SuppressWarnings("unchecked")
final class RecordingCustomValueListCallable implements Callable<Unit> {
    private final RecordingCustomValueDaoImpl dao;
    private final List entities;
    private final int kind;

    RecordingCustomValueListCallable(RecordingCustomValueDaoImpl dao, List entities, int kind) {
        this.dao = dao;
        this.entities = entities;
        this.kind = kind;
    }

    @Override
    public Unit call() {
        RoomDatabase db = RecordingCustomValueDaoImpl.getDb(dao);
        db.beginTransaction();
        try {
            switch (kind) {
                case 0:
                    RecordingCustomValueDaoImpl.getDeletionAdapter(dao).handleMultiple(entities);
                    break;
                case 1:
                    RecordingCustomValueDaoImpl.getUpdateAdapter(dao).handleMultiple(entities);
                    break;
                case 2:
                    RecordingCustomValueDaoImpl.getUpsertionAdapter(dao).upsert(entities);
                    break;
                default:
                    RecordingCustomValueDaoImpl.getInsertionAdapter(dao).insert(entities);
                    break;
            }
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }
    }
}
