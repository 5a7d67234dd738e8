/*
 * Runs one label SELECT and reads every row through RecordingCustomValueColumns.read. It hands
 * back the list, or for kind 1 the list's first row.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.brewing.project.LabelEntity;

/**
 * Written by hand in place of Room's generated query callables of RecordingCustomValueDaoImpl:
 * kind 0 getAll, 1 get, 2 getAllLive, 3 getSyncable. The suspend kinds release their statement
 * after the one run.
 */
@SuppressWarnings("unchecked")
final class RecordingCustomValueQueryCallable<T> implements Callable<T> {
    private final RecordingCustomValueDaoImpl dao;
    private final RoomSQLiteQuery statement;
    private final int kind;

    RecordingCustomValueQueryCallable(RecordingCustomValueDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public T call() {
        Cursor cursor = DBUtil.query(RecordingCustomValueDaoImpl.getDb(dao), statement, false, null);
        try {
            // The list is built for every kind, the single-row kind included.
            List<LabelEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(RecordingCustomValueColumns.read(dao, cursor));
            }
            if (kind == 1) {
                // No matching row gives null rather than an exception.
                return (T) (result.isEmpty() ? null : result.get(0));
            }
            return (T) result;
        } finally {
            cursor.close();
            // Kind 2 keeps its statement because the same query runs again on each change. Every
            // other kind releases it once the cursor is closed.
            if (kind != 2) {
                statement.release();
            }
        }
    }
}
