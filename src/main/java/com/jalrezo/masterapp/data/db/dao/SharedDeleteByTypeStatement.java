package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Written by hand in place of Room's generated prepared statements, shared by the DAOs of the new
 * database and told apart by kind: 15 deletes a batch's recordings of one device type, 16 all of a batch's
 * recordings, 17 sets the device type of a batch's recordings (ProjectDataDaoImpl's, the SQL of ProjectDao_Impl),
 * 18 deletes every recipe, 19 the additional values of one type.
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
            case 15:
                return "DELETE FROM projectData WHERE deviceType = ? AND projectId = ?";
            case 16:
                return "DELETE FROM projectData WHERE projectId = ?";
            case 17:
                return "UPDATE projectData SET deviceType = ? WHERE projectId = ?";
            case 18:
                return "DELETE FROM recipe";
            case 19:
                return "DELETE FROM recordingAdditionalValues WHERE typeIdentifier = ?";
            default:
                throw new IllegalArgumentException("No statement of kind " + kind);
        }
    }
}
