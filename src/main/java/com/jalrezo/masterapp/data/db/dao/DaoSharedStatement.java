package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Written by hand in place of Room's generated prepared statements, told apart by kind: 20 deletes
 * the user's own custom values (those without a default type).
 */
final class DaoSharedStatement extends SharedSQLiteStatement {
    private final int kind;

    DaoSharedStatement(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        if (kind != 20) {
            throw new IllegalArgumentException("No statement of kind " + kind);
        }
        return "DELETE FROM recordingCustomValues WHERE defaultType IS NULL";
    }
}
