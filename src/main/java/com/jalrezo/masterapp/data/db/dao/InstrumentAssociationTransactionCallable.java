/*
 * Runs a single write of one InstrumentAssociation through Room as a Callable, so it can be handed
 * to an executor or coroutine runner. The mode fixed at construction picks which of the DAO's
 * adapters does the write. Each branch wraps that adapter call in its own transaction on the DAO's
 * database, and then returns Kotlin's Unit so the result fits a suspend DAO method that returns
 * nothing.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import app.brewing.project.InstrumentAssociation;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InstrumentAssociationTransactionCallable implements Callable {
    // 0: insert, 1: delete, 2: update, otherwise upsert
    public final int mode;
    /**
     * The DAO supplies both the database and the adapters, and its fields are read when call()
     * runs rather than in the constructor.
     */
    public final InstrumentAssociationDaoImpl dao;
    public final InstrumentAssociation association;

    public InstrumentAssociationTransactionCallable(InstrumentAssociationDaoImpl dao, InstrumentAssociation association, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.association = association;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    InstrumentAssociationDaoImpl dao = this.dao;
                    // Each branch repeats the same begin, mark-successful, end sequence; only the
                    // adapter call in the middle differs.
                    RoomDatabase database = (AppDatabase_Impl) dao.__db;
                    database.beginTransaction();
                    try {
                        dao.__insertionAdapterOfInstrumentAssociation.insert(association);
                        // This line is reached only if the adapter call returns normally; if it
                        // throws, endTransaction in the finally block rolls the write back and the
                        // exception reaches the caller.
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Unit is returned only after endTransaction, so a caller waiting on this
                    // result sees a finished transaction.
                    return Unit.INSTANCE;
                }
            // Room's handle() binds the entity and executes the DELETE; the affected row count it
            // returns is dropped, so deleting a row that does not exist is not reported.
            case 1:
                {
                    InstrumentAssociationDaoImpl dao = this.dao;
                    RoomDatabase database = (AppDatabase_Impl) dao.__db;
                    database.beginTransaction();
                    try {
                        ((InstrumentAssociationDeleteAdapter) dao.__deletionAdapterOfInstrumentAssociation).handle(association);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            // handle() on the update adapter binds the entity and runs the UPDATE; as with delete,
            // the changed row count is discarded.
            case 2:
                {
                    InstrumentAssociationDaoImpl dao = this.dao;
                    RoomDatabase database = (AppDatabase_Impl) dao.__db;
                    database.beginTransaction();
                    try {
                        ((InstrumentAssociationUpdateAdapter) dao.__updateAdapterOfInstrumentAssociation).handle(association);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
            // Any mode other than 0, 1 or 2 lands here. Room's upsertion adapter tries an insert
            // first and runs an update instead when the insert fails on a unique-key conflict.
            default:
                {
                    InstrumentAssociationDaoImpl dao = this.dao;
                    RoomDatabase database = (AppDatabase_Impl) dao.__db;
                    database.beginTransaction();
                    try {
                        ((EntityUpsertionAdapter) dao.__upsertionAdapterOfInstrumentAssociation).upsert(association);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
