package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.LabelEntity;

/**
 * Written by hand in place of Room's generated delete adapters that bind only the key, told apart
 * by kind: 4 deletes a custom value by its apiName, 5 an instrument by its id.
 */
final class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    private final int kind;

    DeleteOrUpdateAdapter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind == 5) {
            return "DELETE FROM `instruments` WHERE `id` = ?";
        }
        if (kind != 4) {
            throw new IllegalArgumentException("No adapter of kind " + kind);
        }
        return "DELETE FROM `recordingCustomValues` WHERE `apiName` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindString(1, kind == 5 ? ((com.jalrezo.masterapp.data.model.remote.Instrument) entity).id : ((LabelEntity) entity).getApiName());
    }
}
