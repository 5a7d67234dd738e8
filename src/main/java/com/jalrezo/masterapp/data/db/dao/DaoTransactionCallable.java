/*
 * Performs one write of a single Instrument through one of the adapters held by an
 * InstrumentDaoImpl, each inside its own database transaction. The index given at construction
 * picks the adapter: 0 updates, 1 upserts, 2 inserts, and any other value deletes. call() reads
 * the dao's db and adapter fields when it runs, so the dao must be fully built by then. It returns
 * Kotlin's Unit rather than null.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import com.jalrezo.masterapp.data.db.AppDatabase_Impl;
import com.jalrezo.masterapp.data.model.remote.Instrument;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DaoTransactionCallable implements Callable {
    public final int caseIndex;
    public final InstrumentDaoImpl dao;
    public final Instrument entity;

    public DaoTransactionCallable(InstrumentDaoImpl instrumentDaoImpl, Instrument instrument, int index) {
        this.caseIndex = index;
        this.dao = instrumentDaoImpl;
        this.entity = instrument;
    }

    // caseIndex selects which adapter writes the entity inside the transaction
    @Override
    public final Object call() {
        switch (this.caseIndex) {
            case 0:
                // The cast throws ClassCastException if the dao's db is not an AppDatabase_Impl;
                // the same cast is repeated in every branch.
                RoomDatabase db = (AppDatabase_Impl) this.dao.db;
                db.beginTransaction();
                try {
                    ((EntityUpdateAdapter) this.dao.updateAdapter).handle(this.entity);
                    // Reached only when the adapter returns normally; if it throws, endTransaction
                    // runs without the success mark, so Room rolls the write back.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            case 1:
                RoomDatabase db2 = (AppDatabase_Impl) this.dao.db;
                db2.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) this.dao.upsertionAdapter).upsert(this.entity);
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
            case 2:
                RoomDatabase db3 = (AppDatabase_Impl) this.dao.db;
                db3.beginTransaction();
                try {
                    ((InstrumentInsertionAdapter) this.dao.instrumentInsertionAdapter).insert(this.entity);
                    db3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db3.endTransaction();
                }
            // Every index other than 0, 1 and 2 lands here, so an unexpected index deletes the
            // entity instead of failing.
            default:
                RoomDatabase db4 = (AppDatabase_Impl) this.dao.db;
                db4.beginTransaction();
                try {
                    ((DeleteOrUpdateAdapter) this.dao.deletionAdapter).handle(this.entity);
                    db4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db4.endTransaction();
                }
        }
    }
}
