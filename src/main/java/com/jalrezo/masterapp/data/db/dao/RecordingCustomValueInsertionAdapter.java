/*
 * Builds the INSERT for one `recordingCustomValues` row and fills its four placeholders through
 * RecordingCustomValueColumns.bind, whose order matches the column list here.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.brewing.project.LabelEntity;

/** Written by hand in place of Room's generated adapter: kind 0 is @Insert, kind 1 the insert half of @Upsert. */
final class RecordingCustomValueInsertionAdapter extends EntityInsertionAdapter<LabelEntity> {
    private final RecordingCustomValueDaoImpl dao;
    private final int kind;

    RecordingCustomValueInsertionAdapter(RecordingCustomValueDaoImpl dao, RoomDatabase db, int kind) {
        super(db);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kind 0 uses OR ABORT, so a clash on the key fails the insert. Kind 1 uses a plain
        // INSERT, the statement that an upsert tries first.
        return (kind == 0 ? "INSERT OR ABORT INTO" : "INSERT INTO") + " `recordingCustomValues` (`apiName`,`name`,`defaultType`,`syncState`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, LabelEntity entity) {
        RecordingCustomValueColumns.bind(dao, statement, entity);
    }
}
