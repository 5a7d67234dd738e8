/*
 * Runs a prepared Room query whose result carries the instruments columns and maps the cursor rows
 * into Instrument objects. The index given at construction fixes the result shape: 2 returns the
 * first row or null, while 0, 1 and any other value return every row as an ArrayList. Which rows
 * come back is set only by the SQL and arguments the caller bound into the query. Each branch
 * looks up eleven columns by name, converts type, metadata and aggregate through the owning
 * InstrumentDaoImpl, then closes the cursor and releases the query whatever happens, so each
 * instance serves a single call().
 */
package com.jalrezo.masterapp.data.db.dao;

import android.database.Cursor;

import aggregation.Aggregate;
import androidx.room.RoomSQLiteQuery;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.enums.InstrumentType;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.jalrezo.masterapp.data.model.remote.Instrument;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

public final class InstrumentQueryCallable implements Callable {
    public final int caseIndex;
    /**
     * Owned by this callable once constructed: each branch releases it in its finally block,
     * returning it to RoomSQLiteQuery's shared pool, after which it must not be run again.
     */
    public final RoomSQLiteQuery statement;
    public final InstrumentDaoImpl dao;

    public InstrumentQueryCallable(InstrumentDaoImpl instrumentDaoImpl, RoomSQLiteQuery query, int index) {
        this.caseIndex = index;
        this.dao = instrumentDaoImpl;
        this.statement = query;
    }

    // case 2 reads a single row, the others read every row into a list
    @Override
    public final Object call() {
        // Assigned only in case 2, where it stays null when the cursor has no rows.
        Instrument instrument;
        switch (this.caseIndex) {
            case 0:
                // DBUtil.query runs the bound statement on the dao's database and hands back a
                // cursor that the finally block must close.
                Cursor cursor = DBUtil.query((AppDatabase_Impl) this.dao.db, this.statement, false);
                try {
                    // Columns are found by name, not position, so a SELECT with another column
                    // order still maps correctly; a missing column throws IllegalArgumentException
                    // before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "deactivatedAt");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "ingestionEndpoint");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "measurementUnit");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "latestMeasurementReceivedAt");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "aggregate");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // Sized from getCount so adding rows never regrows the list; with zero rows
                    // the result is an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row once;
                    // three matching rows give a list of three Instruments in cursor order.
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(columnIndexOrThrow);
                        String string2 = cursor.getString(columnIndexOrThrow2);
                        // Reverses InstrumentDaoImpl.instrumentTypeToString, which
                        // InstrumentInsertionAdapter uses when writing, so both must agree on the
                        // text for each type.
                        InstrumentType instrumentType = InstrumentDaoImpl.stringToInstrumentType(this.dao, cursor.getString(columnIndexOrThrow3));
                        Map mapDeserializeMap = this.dao.multiCallbackAdapter.deserializeMap(cursor.getString(columnIndexOrThrow4));
                        // A null map aborts the whole read with IllegalStateException; the finally
                        // block still closes the cursor and releases the query.
                        if (mapDeserializeMap == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
                        }
                        // Only deactivatedAt and measurementUnit are tested with isNull, matching
                        // the two fields the insertion adapter may bind as NULL; the other columns
                        // are read as stored.
                        Long l = cursor.isNull(columnIndexOrThrow5) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow5));
                        String string3 = cursor.getString(columnIndexOrThrow6);
                        String string4 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                        long j = cursor.getLong(columnIndexOrThrow8);
                        // Reverses InstrumentDaoImpl.aggregateToString, which the insertion
                        // adapter uses for column 9.
                        Aggregate aggregate = InstrumentDaoImpl.stringToAggregate(this.dao, cursor.getString(columnIndexOrThrow9));
                        long j2 = cursor.getLong(columnIndexOrThrow10);
                        // Constructor arguments follow the insert's column order: id, name, type,
                        // metadata, deactivatedAt, ingestionEndpoint, measurementUnit,
                        // latestMeasurementReceivedAt, aggregate, createdAt, updatedAt.
                        arrayList.add(new Instrument(string, string2, instrumentType, mapDeserializeMap, l, string3, string4, j, aggregate, j2, cursor.getLong(columnIndexOrThrow11)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released, on normal return and also
                    // when a converter or the metadata check throws.
                    cursor.close();
                    this.statement.release();
                }
            case 1:
                // Maps rows exactly as case 0 does; what it returns depends only on the query the
                // caller bound.
                Cursor cursor2 = DBUtil.query((AppDatabase_Impl) this.dao.db, this.statement, false);
                try {
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor2, "name");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor2, "type");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor2, "metadata");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor2, "deactivatedAt");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor2, "ingestionEndpoint");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor2, "measurementUnit");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor2, "latestMeasurementReceivedAt");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor2, "aggregate");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor2, "createdAt");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor2, "updatedAt");
                    ArrayList arrayList2 = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        String string5 = cursor2.getString(columnIndexOrThrow12);
                        String string6 = cursor2.getString(columnIndexOrThrow13);
                        InstrumentType instrumentType2 = InstrumentDaoImpl.stringToInstrumentType(this.dao, cursor2.getString(columnIndexOrThrow14));
                        Map mapDeserializeMap2 = this.dao.multiCallbackAdapter.deserializeMap(cursor2.getString(columnIndexOrThrow15));
                        if (mapDeserializeMap2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
                        }
                        Long l2 = cursor2.isNull(columnIndexOrThrow16) ? null : Long.valueOf(cursor2.getLong(columnIndexOrThrow16));
                        String string7 = cursor2.getString(columnIndexOrThrow17);
                        String string8 = cursor2.isNull(columnIndexOrThrow18) ? null : cursor2.getString(columnIndexOrThrow18);
                        long j3 = cursor2.getLong(columnIndexOrThrow19);
                        Aggregate aggregate2 = InstrumentDaoImpl.stringToAggregate(this.dao, cursor2.getString(columnIndexOrThrow20));
                        long j4 = cursor2.getLong(columnIndexOrThrow21);
                        arrayList2.add(new Instrument(string5, string6, instrumentType2, mapDeserializeMap2, l2, string7, string8, j3, aggregate2, j4, cursor2.getLong(columnIndexOrThrow22)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                    this.statement.release();
                }
            case 2:
                // Returns one Instrument or null instead of a list.
                Cursor cursor3 = DBUtil.query((AppDatabase_Impl) this.dao.db, this.statement, false);
                try {
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor3, "id");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor3, "name");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor3, "type");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor3, "metadata");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor3, "deactivatedAt");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor3, "ingestionEndpoint");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor3, "measurementUnit");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor3, "latestMeasurementReceivedAt");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor3, "aggregate");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(cursor3, "createdAt");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(cursor3, "updatedAt");
                    // Only the first row is mapped: if the query matches several rows the rest are
                    // ignored, and an empty result gives null.
                    if (cursor3.moveToFirst()) {
                        String string9 = cursor3.getString(columnIndexOrThrow23);
                        String string10 = cursor3.getString(columnIndexOrThrow24);
                        InstrumentType instrumentType3 = InstrumentDaoImpl.stringToInstrumentType(this.dao, cursor3.getString(columnIndexOrThrow25));
                        Map mapDeserializeMap3 = this.dao.multiCallbackAdapter.deserializeMap(cursor3.getString(columnIndexOrThrow26));
                        if (mapDeserializeMap3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
                        }
                        Long l3 = cursor3.isNull(columnIndexOrThrow27) ? null : Long.valueOf(cursor3.getLong(columnIndexOrThrow27));
                        String string11 = cursor3.getString(columnIndexOrThrow28);
                        String string12 = cursor3.isNull(columnIndexOrThrow29) ? null : cursor3.getString(columnIndexOrThrow29);
                        // Builds the Instrument inline with the same argument order as the list
                        // branches.
                        instrument = new Instrument(string9, string10, instrumentType3, mapDeserializeMap3, l3, string11, string12, cursor3.getLong(columnIndexOrThrow30), InstrumentDaoImpl.stringToAggregate(this.dao, cursor3.getString(columnIndexOrThrow31)), cursor3.getLong(columnIndexOrThrow32), cursor3.getLong(columnIndexOrThrow33));
                    } else {
                        instrument = null;
                    }
                    return instrument;
                } finally {
                    cursor3.close();
                    // Released here just as in the list branches, so a null result still returns
                    // the query to the pool.
                    this.statement.release();
                }
            default:
                // Any index other than 0, 1 and 2 reaches this branch and gets the full list
                // mapping, so an unexpected index never fails.
                Cursor cursor4 = DBUtil.query((AppDatabase_Impl) this.dao.db, this.statement, false);
                try {
                    int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(cursor4, "id");
                    int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(cursor4, "name");
                    int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(cursor4, "type");
                    int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(cursor4, "metadata");
                    int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(cursor4, "deactivatedAt");
                    int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(cursor4, "ingestionEndpoint");
                    int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(cursor4, "measurementUnit");
                    int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(cursor4, "latestMeasurementReceivedAt");
                    int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(cursor4, "aggregate");
                    int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(cursor4, "createdAt");
                    int columnIndexOrThrow44 = CursorUtil.getColumnIndexOrThrow(cursor4, "updatedAt");
                    ArrayList arrayList3 = new ArrayList(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        String string13 = cursor4.getString(columnIndexOrThrow34);
                        String string14 = cursor4.getString(columnIndexOrThrow35);
                        InstrumentType instrumentType4 = InstrumentDaoImpl.stringToInstrumentType(this.dao, cursor4.getString(columnIndexOrThrow36));
                        Map mapDeserializeMap4 = this.dao.multiCallbackAdapter.deserializeMap(cursor4.getString(columnIndexOrThrow37));
                        // The check runs per row, so one row with bad metadata discards the rows
                        // already collected and throws.
                        if (mapDeserializeMap4 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Map<java.lang.String, java.lang.String>', but it was NULL.");
                        }
                        Long l4 = cursor4.isNull(columnIndexOrThrow38) ? null : Long.valueOf(cursor4.getLong(columnIndexOrThrow38));
                        String string15 = cursor4.getString(columnIndexOrThrow39);
                        String string16 = cursor4.isNull(columnIndexOrThrow40) ? null : cursor4.getString(columnIndexOrThrow40);
                        long j5 = cursor4.getLong(columnIndexOrThrow41);
                        Aggregate aggregate3 = InstrumentDaoImpl.stringToAggregate(this.dao, cursor4.getString(columnIndexOrThrow42));
                        long j6 = cursor4.getLong(columnIndexOrThrow43);
                        arrayList3.add(new Instrument(string13, string14, instrumentType4, mapDeserializeMap4, l4, string15, string16, j5, aggregate3, j6, cursor4.getLong(columnIndexOrThrow44)));
                    }
                    return arrayList3;
                } finally {
                    // Runs even when the loop throws partway through the rows, so no cursor or
                    // pooled query is left behind.
                    cursor4.close();
                    this.statement.release();
                }
        }
    }
}
