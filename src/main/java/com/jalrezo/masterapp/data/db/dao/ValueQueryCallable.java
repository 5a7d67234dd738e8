/*
 * Runs a prepared Room query against the recording-value DAO's database and maps every row into a
 * RecordingValue list. All three branches read the same four columns (id, typeIdentifier, value,
 * recordingId) and convert both id columns from text to UUID through UuidConverter; they differ
 * only in when the query is released. Mode 0 and any value other than 1 release it in the finally
 * of call(), while mode 1 keeps it across calls and releases it in finalize(). A row whose id or
 * recordingId comes out null aborts the read with IllegalStateException.
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

import app.brewing.project.RecordingValue;
import converter.UuidConverter;

public final class ValueQueryCallable implements Callable {
    // Selects which query call() runs; mode 1 releases the query in finalize().
    public final int mode;
    public final RecordingAdditionalValueDaoImpl dao;
    /**
     * Prepared query with its arguments bound; only mode 1 leaves it unreleased after call().
     */
    public final RoomSQLiteQuery query;

    public ValueQueryCallable(RecordingAdditionalValueDaoImpl dao, RoomSQLiteQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                final RecordingAdditionalValueDaoImpl dao = this.dao;
                // DBUtil.query runs the query on the DAO's database and returns a cursor that this
                // branch must close.
                final Cursor cursor = DBUtil.query(RecordingAdditionalValueDaoImpl.getDb(dao), this.query, false);
                try {
                    // getColumnIndexOrThrow fails with IllegalArgumentException if the result
                    // lacks any of the four columns, before any row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
                    final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    final int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                    // Presized to the row count; with no rows the method returns an empty list.
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rawId;
                        // A SQL NULL id is passed to the converter as a Java null instead of
                        // calling getString on it.
                        if (cursor.isNull(idIndex)) {
                            rawId = null;
                        } else {
                            rawId = cursor.getString(idIndex);
                        }
                        // getClass() on the DAO's converter throws NullPointerException if the DAO
                        // holds none; the conversion itself goes through the static toUuid.
                        RecordingAdditionalValueDaoImpl.getUuidConverter(dao).getClass();
                        final UUID id = UuidConverter.toUuid(rawId);
                        // A null UUID here is not skipped: the else branch throws, so one bad row
                        // discards the rows already mapped, and the cursor is still closed by the
                        // finally.
                        if (id != null) {
                            // typeIdentifier is read with getString and no null check; value is
                            // read as a double.
                            final String typeIdentifier = cursor.getString(typeIdentifierIndex);
                            final double value = cursor.getDouble(valueIndex);
                            String rawRecordingId;
                            if (cursor.isNull(recordingIdIndex)) {
                                rawRecordingId = null;
                            } else {
                                rawRecordingId = cursor.getString(recordingIdIndex);
                            }
                            RecordingAdditionalValueDaoImpl.getUuidConverter(dao).getClass();
                            final UUID recordingId = UuidConverter.toUuid(rawRecordingId);
                            // Both UUIDs must be non-null before the RecordingValue is built;
                            // continue moves to the next row, so the throw below is only reached
                            // on a null recordingId.
                            if (recordingId != null) {
                                list.add(new RecordingValue(id, typeIdentifier, value, recordingId));
                                continue;
                            }
                            // Reached when recordingId converts to null; the message names the
                            // expected UUID type, not the column.
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    // Rows come back in cursor order, so any ORDER BY in the query is kept.
                    return list;
                } finally {
                    cursor.close();
                    // Mode 0 releases the query right after its single run, so finalize() has
                    // nothing to do for it.
                    this.query.release();
                }
            }
            case 1: {
                final RecordingAdditionalValueDaoImpl dao = this.dao;
                final Cursor cursor = DBUtil.query(RecordingAdditionalValueDaoImpl.getDb(dao), this.query, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
                    final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    final int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rawId;
                        if (cursor.isNull(idIndex)) {
                            rawId = null;
                        } else {
                            rawId = cursor.getString(idIndex);
                        }
                        RecordingAdditionalValueDaoImpl.getUuidConverter(dao).getClass();
                        final UUID id = UuidConverter.toUuid(rawId);
                        if (id != null) {
                            final String typeIdentifier = cursor.getString(typeIdentifierIndex);
                            final double value = cursor.getDouble(valueIndex);
                            String rawRecordingId;
                            if (cursor.isNull(recordingIdIndex)) {
                                rawRecordingId = null;
                            } else {
                                rawRecordingId = cursor.getString(recordingIdIndex);
                            }
                            RecordingAdditionalValueDaoImpl.getUuidConverter(dao).getClass();
                            final UUID recordingId = UuidConverter.toUuid(rawRecordingId);
                            if (recordingId != null) {
                                list.add(new RecordingValue(id, typeIdentifier, value, recordingId));
                                continue;
                            }
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return list;
                } finally {
                    // Mode 1 only closes the cursor here; the query stays held for further calls
                    // until finalize() releases it.
                    cursor.close();
                }
            }
            default: {
                final RecordingAdditionalValueDaoImpl dao = this.dao;
                final Cursor cursor = DBUtil.query(RecordingAdditionalValueDaoImpl.getDb(dao), this.query, false);
                try {
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int typeIdentifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeIdentifier");
                    final int valueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "value");
                    final int recordingIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recordingId");
                    final ArrayList list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String rawId;
                        if (cursor.isNull(idIndex)) {
                            rawId = null;
                        } else {
                            rawId = cursor.getString(idIndex);
                        }
                        RecordingAdditionalValueDaoImpl.getUuidConverter(dao).getClass();
                        final UUID id = UuidConverter.toUuid(rawId);
                        if (id != null) {
                            final String typeIdentifier = cursor.getString(typeIdentifierIndex);
                            final double value = cursor.getDouble(valueIndex);
                            String rawRecordingId;
                            if (cursor.isNull(recordingIdIndex)) {
                                rawRecordingId = null;
                            } else {
                                rawRecordingId = cursor.getString(recordingIdIndex);
                            }
                            RecordingAdditionalValueDaoImpl.getUuidConverter(dao).getClass();
                            final UUID recordingId = UuidConverter.toUuid(rawRecordingId);
                            if (recordingId != null) {
                                list.add(new RecordingValue(id, typeIdentifier, value, recordingId));
                                continue;
                            }
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                        else {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                        }
                    }
                    return list;
                } finally {
                    cursor.close();
                    // Any mode other than 0 and 1 also releases the query in finally, matching
                    // mode 0.
                    this.query.release();
                }
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.mode) {
            case 1: {
                this.query.release();
                break;
            }
            default: {
                super.finalize();
                break;
            }
        }
    }
}
