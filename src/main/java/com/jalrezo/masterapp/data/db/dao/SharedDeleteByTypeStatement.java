package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Written by hand in place of Room's generated prepared statements, shared by the DAOs of the new
 * database and told apart by kind: 18 deletes every recipe, 19 the additional values of one type.
 */
public final class SharedDeleteByTypeStatement extends SharedSQLiteStatement {
    private final int kind;

    public SharedDeleteByTypeStatement(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 18:
                return "DELETE FROM recipe";
            case 19:
                return "DELETE FROM recordingAdditionalValues WHERE typeIdentifier = ?";
            default:
                throw new IllegalArgumentException("No statement of kind " + kind);
        }
    }
}
