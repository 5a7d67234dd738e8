/*
 * Builds and binds the INSERT statement Room uses to add one RecordingValue row to
 * recordingAdditionalValues, in either the conflict-ignoring form or the plain form chosen by
 * mode. The plain form lets a duplicate id raise a constraint error, which the upsertion adapter
 * relies on.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import converter.UuidConverter;
import app.brewing.project.RecordingValue;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingAdditionalValueInsertAdapter extends EntityInsertionAdapter {
    // 0: INSERT OR IGNORE used by insert(), otherwise plain INSERT used by the upsertion adapter
    public final int mode;
    public final RecordingAdditionalValueDaoImpl dao;

    public RecordingAdditionalValueInsertAdapter(RecordingAdditionalValueDaoImpl dao, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "INSERT OR IGNORE INTO `recordingAdditionalValues` (`id`,`typeIdentifier`,`value`,`recordingId`) VALUES (?,?,?,?)";
            default:
                return "INSERT INTO `recordingAdditionalValues` (`id`,`typeIdentifier`,`value`,`recordingId`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        RecordingValue value = (RecordingValue) entity;
        String id = UuidConverter.fromUuid(value.getId());
        // UUIDs are stored as text through UuidConverter; when the conversion gives null, NULL is
        // bound at position 1 instead of a string.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        statement.bindString(2, value.getTypeIdentifier());
        statement.bindDouble(3, value.getValue());
        String recordingId = UuidConverter.fromUuid(value.getRecordingId());
        // A value without a recording UUID is stored with NULL in recordingId, which the
        // `recordingId = ?` lookup in getAllByRecordingId can never match.
        if (recordingId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, recordingId);
        }
    }
}
