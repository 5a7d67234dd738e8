package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.brewing.project.RecordingValue;
import converter.UuidConverter;

/**
 * Written by hand in place of Room's generated query callables of RecordingAdditionalValueDaoImpl:
 * kind 0 getAll, 1 getAllLive, 2 getAllByRecordingId. The suspend kinds release their statement
 * after the one run.
 */
@SuppressWarnings("unchecked")
final class RecordingAdditionalValueQueryCallable<T> implements Callable<T> {
    private final RecordingAdditionalValueDaoImpl dao;
    private final RoomSQLiteQuery statement;
    private final int kind;

    RecordingAdditionalValueQueryCallable(RecordingAdditionalValueDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public T call() {
        Cursor cursor = DBUtil.query(RecordingAdditionalValueDaoImpl.getDb(dao), statement, false, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
            int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int recordingId = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
            List<RecordingValue> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UUID uuid = UuidConverter.toUuid(cursor.isNull(id) ? null : cursor.getString(id));
                UUID recording = UuidConverter.toUuid(cursor.isNull(recordingId) ? null : cursor.getString(recordingId));
                if (uuid == null || recording == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                result.add(new RecordingValue(uuid, cursor.getString(type), cursor.getDouble(value), recording));
            }
            return (T) result;
        } finally {
            cursor.close();
            if (kind != 1) {
                statement.release();
            }
        }
    }
}
