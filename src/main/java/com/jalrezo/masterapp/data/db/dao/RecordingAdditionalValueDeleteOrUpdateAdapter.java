/*
 * Builds and binds the DELETE and UPDATE statements Room runs for one RecordingValue row, keyed on
 * its UUID id stored as text. One class serves three uses through its mode. The SQL differs for
 * each mode, but binding splits only two ways: delete binds the id alone, and both update forms
 * bind all four columns plus the key.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import converter.UuidConverter;
import app.brewing.project.RecordingValue;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecordingAdditionalValueDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: delete, 1: update or abort, otherwise plain update used by the upsertion adapter
    public final int mode;
    public final RecordingAdditionalValueDaoImpl dao;

    public RecordingAdditionalValueDeleteOrUpdateAdapter(RecordingAdditionalValueDaoImpl dao, RoomDatabase database, int mode) {
        super(database);
        this.mode = mode;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (mode) {
            case 0:
                return "DELETE FROM `recordingAdditionalValues` WHERE `id` = ?";
            case 1:
                return "UPDATE OR ABORT `recordingAdditionalValues` SET `id` = ?,`typeIdentifier` = ?,`value` = ?,`recordingId` = ? WHERE `id` = ?";
            default:
                return "UPDATE `recordingAdditionalValues` SET `id` = ?,`typeIdentifier` = ?,`value` = ?,`recordingId` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The binding must match the placeholder count in createQuery: mode 0's DELETE has one,
        // and every other mode's UPDATE has five.
        switch (mode) {
            case 0:
                {
                    RecordingValue value = (RecordingValue) entity;
                    String id = UuidConverter.fromUuid(value.getId());
                    // A null id binds NULL, and `id = NULL` matches nothing, so the delete then
                    // removes no row.
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, id);
                    }
                    return;
                }
            default:
                {
                    RecordingValue value = (RecordingValue) entity;
                    String id = UuidConverter.fromUuid(value.getId());
                    if (id == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, id);
                    }
                    // typeIdentifier and value are bound directly with no null branch; value goes
                    // in as a double.
                    statement.bindString(2, value.getTypeIdentifier());
                    statement.bindDouble(3, value.getValue());
                    // A value with no recording gets NULL in recordingId.
                    String recordingId = UuidConverter.fromUuid(value.getRecordingId());
                    if (recordingId == null) {
                        statement.bindNull(4);
                    } else {
                        statement.bindString(4, recordingId);
                    }
                    // WHERE clause
                    String whereId = UuidConverter.fromUuid(value.getId());
                    // Position 5 repeats the id from position 1, so the row is found by the same
                    // id it is rewritten with: for id U the statement becomes SET id = U, … WHERE
                    // id = U.
                    if (whereId == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindString(5, whereId);
                    }
                    return;
                }
        }
    }
}
