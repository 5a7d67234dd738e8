/*
 * Builds the UPDATE that rewrites all four columns of the `recordingCustomValues` row whose
 * apiName equals the entity's.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.LabelEntity;

/** Written by hand in place of Room's generated adapter: kind 0 is @Update, kind 1 the update half of @Upsert. */
final class RecordingCustomValueUpdateAdapter extends EntityDeletionOrUpdateAdapter<LabelEntity> {
    private final RecordingCustomValueDaoImpl dao;
    private final int kind;

    RecordingCustomValueUpdateAdapter(RecordingCustomValueDaoImpl dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 1 is the update half of an upsert, which Room runs only after the insert half
        // failed on the key.
        return (kind == 0 ? "UPDATE OR ABORT" : "UPDATE") + " `recordingCustomValues` SET `apiName` = ?,`name` = ?,`defaultType` = ?,`syncState` = ? WHERE `apiName` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, LabelEntity entity) {
        RecordingCustomValueColumns.bind(dao, statement, entity);
        // Index 5 is the WHERE key. Slot 1 receives the same apiName, so an update never changes a
        // row's apiName.
        statement.bindString(5, entity.getApiName());
    }
}
