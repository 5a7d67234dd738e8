/*
 * Maps a LabelEntity to and from the four `recordingCustomValues` columns, so the insert, update
 * and query code of RecordingCustomValueDaoImpl share one column order.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.LabelEntity;

/**
 * Written by hand in place of Room's generated code: binds a LabelEntity to the
 * `recordingCustomValues` columns and reads one back, for RecordingCustomValueDaoImpl.
 */
final class RecordingCustomValueColumns {
    private RecordingCustomValueColumns() {
    }

    /**
     * Binds indexes 1 to 4 as apiName, name, defaultType, syncState, the order of the adapters'
     * column lists. The update adapter adds the key at index 5.
     */
    static void bind(RecordingCustomValueDaoImpl dao, SupportSQLiteStatement s, LabelEntity value) {
        s.bindString(1, value.getApiName());
        if (value.getName() == null) s.bindNull(2); else s.bindString(2, value.getName());
        Integer defaultType = RecordingCustomValueDaoImpl.getDefaultTypeConverter(dao).fromDefaultType(value.getDefaultType());
        // The converter may give null for a default type, which is stored as NULL.
        if (defaultType == null) s.bindNull(3); else s.bindLong(3, defaultType);
        s.bindString(4, RecordingCustomValueDaoImpl.syncStateToString(dao, value.getSyncState()));
    }

    static LabelEntity read(RecordingCustomValueDaoImpl dao, Cursor c) {
        // apiName goes into the constructor and is read with no null check; the other fields are
        // set afterwards.
        LabelEntity value = new LabelEntity(c.getString(CursorUtil.getColumnIndexOrThrow(c, "apiName")));
        int name = CursorUtil.getColumnIndexOrThrow(c, "name");
        value.setName(c.isNull(name) ? null : c.getString(name));
        int defaultType = CursorUtil.getColumnIndexOrThrow(c, "defaultType");
        value.setDefaultType(RecordingCustomValueDaoImpl.getDefaultTypeConverter(dao).toDefaultType(c.isNull(defaultType) ? null : c.getInt(defaultType)));
        value.setSyncState(RecordingCustomValueDaoImpl.stringToSyncState(dao, c.getString(CursorUtil.getColumnIndexOrThrow(c, "syncState"))));
        return value;
    }
}
