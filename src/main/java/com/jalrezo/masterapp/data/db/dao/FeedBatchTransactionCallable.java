/*
 * Runs one batch write against the feed DAO's database inside a single transaction and returns
 * Kotlin's Unit. The mode chosen at construction picks the adapter: 0 updates the items, 1 upserts
 * them, 2 inserts them through the feed insert adapter, and any other value inserts them through
 * the DAO's instrumentAssociationInsertAdapter. Every branch follows the same begin, write,
 * mark-successful, end sequence, so a failure part way through the list rolls back the whole
 * batch.
 */
package com.jalrezo.masterapp.data.db.dao;

import androidx.room.RoomDatabase;

import com.jalrezo.masterapp.data.db.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class FeedBatchTransactionCallable implements Callable {
    // Selects which batch operation call() runs.
    public final int mode;
    public final FeedDao dao;
    /**
     * Untyped list; each element must be the type the chosen adapter binds, or the cast inside the
     * adapter fails and the batch rolls back.
     */
    public final List items;

    public FeedBatchTransactionCallable(FeedDao dao, List items, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                FeedDao appDaos = this.dao;
                final List list = this.items;
                final RoomDatabase database = (AppDatabase_Impl) appDaos.database;
                database.beginTransaction();
                try {
                    appDaos.feedUpdateAdapter.handleMultiple(list);
                    // Only reached when the whole list was written; without it the endTransaction
                    // in the finally rolls every row back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 1: {
                FeedDao appDaos = this.dao;
                final List list = this.items;
                final RoomDatabase database = (AppDatabase_Impl) appDaos.database;
                database.beginTransaction();
                try {
                    ((androidx.room.EntityUpsertionAdapter) appDaos.feedUpsertionAdapter).upsert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                FeedDao appDaos = this.dao;
                final List list = this.items;
                final RoomDatabase database = (AppDatabase_Impl) appDaos.database;
                database.beginTransaction();
                try {
                    appDaos.feedInsertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                FeedDao appDaos = this.dao;
                final List list = this.items;
                final RoomDatabase database = (AppDatabase_Impl) appDaos.database;
                database.beginTransaction();
                try {
                    appDaos.instrumentAssociationInsertAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
